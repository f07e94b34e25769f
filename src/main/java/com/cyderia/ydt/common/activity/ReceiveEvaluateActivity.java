/*
 * Shows a rating screen with five horizontal rows of five icons each, plus a text box and an
 * anonymous checkbox, and submits the result through OrderCore.addSenderAppraise. onCreate reads
 * the record identifiers from the launching Intent, wires one adapter per row, fills the rows
 * through initData, then registers the listeners. A tap on item position p sets that row's score
 * to p + 1, updates the row's text label, and calls updateScores to restyle the row. The confirm
 * button sends all five scores, the anonymous flag and the trimmed text. evaluateListener closes
 * the screen on success.
 */
package com.cyderia.ydt.common.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyderia.core.OrderCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.EvaluateDrawableMode;
import com.cyderia.ydt.common.adapter.EvaluateDrawableAdapter;
import com.cyderia.ydt.common.adapter.EvaluateDrawableAdapterB;
import com.cyderia.ydt.common.adapter.EvaluateDrawableAdapterC;
import com.cyderia.ydt.common.adapter.EvaluateDrawableAdapterD;
import com.cyderia.ydt.common.adapter.EvaluateStarAdapterG;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.jyt.wlhy_client.R;

import java.util.ArrayList;
import java.util.List;

public class ReceiveEvaluateActivity extends BaseFinderActivity<EvaluateViewFinder> implements View.OnClickListener {


    @AutoCreate
    public OrderCore orderCore;
    /**
     * One adapter per row. updateScores refreshes the arrangement row with setItems and the other
     * four rows with setData.
     */
    private EvaluateStarAdapterG arrangeAdapter;
    private EvaluateDrawableAdapter comfortAdapter;
    private EvaluateDrawableAdapterB serviceAdapter;
    private EvaluateDrawableAdapterC safetyAdapter;
    private EvaluateDrawableAdapterD zsAdapter;

    /**
     * Every score starts at 5. This matches newItem, which gives every item image type 3, the top
     * band. Submitting without tapping anything sends 5 for each row.
     */
    private int arrangeScore = 5;
    private int comfortScore = 5;
    private int serviceScore = 5;
    private int safetyScore = 5;
    private int zsScore = 5;
    /**
     * 0 means not anonymous and 1 means anonymous. It is written by the checkbox listener and
     * written again from the checkbox state when confirm is pressed.
     */
    private int anonymousFlag;
    /**
     * Filled from Intent extras in onCreate. getStringExtra yields null for a missing extra, and
     * the values go unchanged to addSenderAppraise.
     */
    private String senderId;
    private String boxId,msgId,tableName,sequenceNo,dbName;
    /**
     * Each row owns its own list and its own model objects, so restyling one row never changes
     * another.
     */
    private List<EvaluateDrawableMode> arrangeItems = new ArrayList<>();
    private List<EvaluateDrawableMode> comfortItems = new ArrayList<>();
    private List<EvaluateDrawableMode> serviceItems = new ArrayList<>();
    private List<EvaluateDrawableMode> safetyItems = new ArrayList<>();
    private List<EvaluateDrawableMode> zsItems = new ArrayList<>();
    private List<EvaluateDrawableMode> gzItems = new ArrayList<>();
    /**
     * Five entries give five items per row, so positions 0 to 4 map to scores 1 to 5. All entries
     * use the same drawable; the per-item image type carries the selection state.
     */
    private int[] starIcons = new int[]{R.drawable.start0, R.drawable.start0, R.drawable.start0, R.drawable.start0, R.drawable.start0};


    @Override
    protected int getLayoutId() {
        return R.layout.activity_receive_evaluate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The things layout is shown and the gz layout is hidden.
        viewFinder.titleView.setText("评价");
        viewFinder.layoutThings.setVisibility(View.VISIBLE);
        viewFinder.layoutGz.setVisibility(View.GONE);
        senderId = getIntent().getStringExtra("senderId");
        boxId = getIntent().getStringExtra("boxId");
        tableName = getIntent().getStringExtra("tableName");
        msgId = getIntent().getStringExtra("msgId");
        sequenceNo = getIntent().getStringExtra("sequenceNo");
        dbName = getIntent().getStringExtra("dbName");
        //创建布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(this);
        //设置横向
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        //给RecyclerView设置布局管理器
        viewFinder.recycler.setLayoutManager(manager);


        // Each RecyclerView needs its own LinearLayoutManager, because one manager can be attached
        // to only a single RecyclerView.
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        //设置横向
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        //给RecyclerView设置布局管理器
        viewFinder.recycler1.setLayoutManager(manager1);


        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        //设置横向
        manager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        //给RecyclerView设置布局管理器
        viewFinder.recycler2.setLayoutManager(manager2);


        LinearLayoutManager manager3 = new LinearLayoutManager(this);
        //设置横向
        manager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        //给RecyclerView设置布局管理器
        viewFinder.recycler3.setLayoutManager(manager3);


        LinearLayoutManager manager4 = new LinearLayoutManager(this);
        //设置横向
        manager4.setOrientation(LinearLayoutManager.HORIZONTAL);
        //给RecyclerView设置布局管理器
        viewFinder.recycleZs.setLayoutManager(manager4);


        //创建适配器
        arrangeAdapter = new EvaluateStarAdapterG(R.layout.layout_evaluate_item, null);
        // Adapters start without data and get their items in initData, which must therefore run
        // after these constructors.
        comfortAdapter = new EvaluateDrawableAdapter(R.layout.layout_evaluate_item, null);
        serviceAdapter = new EvaluateDrawableAdapterB(R.layout.layout_evaluate_item, null);
        safetyAdapter = new EvaluateDrawableAdapterC(R.layout.layout_evaluate_item, null);
        zsAdapter = new EvaluateDrawableAdapterD(R.layout.layout_evaluate_item, null);
        //给recyclerView设置适配器
        viewFinder.recycler.setAdapter(arrangeAdapter);
        viewFinder.recycler1.setAdapter(comfortAdapter);
        viewFinder.recycler2.setAdapter(serviceAdapter);
        viewFinder.recycler3.setAdapter(safetyAdapter);
        viewFinder.recycleZs.setAdapter(zsAdapter);
        // The starting labels are the top-band texts for each row, matching the default score of
        // 5.
        viewFinder.tvEvaluateDes3.setText("安全");
        viewFinder.tvEvaluateDes2.setText("很好");
        viewFinder.tvEvaluateDes1.setText("很好");
        viewFinder.tvEvaluateDes.setText("安排合理");
        viewFinder.tvZsDes.setText("很好");
        // Must run after the adapters are created, because it calls addData on each one, and
        // before any tap can reach a listener.
        initData();
        //设置item监听
        zsAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                List<EvaluateDrawableMode> items = adapter.getData();
                for (int i = 0; i < items.size(); i++) {
                    EvaluateDrawableMode mode = (EvaluateDrawableMode) items.get(position);

                    // The zs row uses its own mapping from score to image type: 1 gives type 1, 2
                    // to 4 give type 2, and 5 gives type 3. Score 2 therefore gets type 2 here but
                    // type 1 in the other rows.
                    zsScore = position + 1;
                    if (zsScore == 1) {
                        viewFinder.tvZsDes.setText("差");
                        // The last argument, 5, makes updateScores refresh zsAdapter.
                        updateScores(position + 1, 1, items,5);
                    } else if (zsScore == 2) {
                        viewFinder.tvZsDes.setText("差");
                        updateScores(position + 1, 2, items,5);
                    } else if (zsScore == 3) {
                        viewFinder.tvZsDes.setText("一般");
                        updateScores(position + 1, 2, items,5);
                    } else if (zsScore == 4) {
                        viewFinder.tvZsDes.setText("一般");
                        updateScores(position + 1, 2, items,5);
                    } else  {
                        viewFinder.tvZsDes.setText("很好");
                        updateScores(position + 1, 3, items,5);
                    }
                }
            }
        });
        //设置item监听
        arrangeAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                List<EvaluateDrawableMode> items = adapter.getData();
                for (int i = 0; i < items.size(); i++) {
                    EvaluateDrawableMode mode = (EvaluateDrawableMode) items.get(position);

                    // The tapped position becomes the score. For example, position 0 gives a score
                    // of 1.
                    arrangeScore = position + 1;

                    // Bands: 1–2 give type 1 with the "not reasonable" text, 3–4 give type 2, and
                    // 5 gives type 3. Tapping position 3 sets score 4, so items 0–3 get type 2 and
                    // item 4 gets type 0.
                    if (arrangeScore <= 2) {
                        viewFinder.tvEvaluateDes.setText("安排不合理");
                        updateScores(position + 1, 1, items,1);
                    } else if (arrangeScore <= 4) {
                        viewFinder.tvEvaluateDes.setText("安排一般");
                        updateScores(position + 1, 2, items,1);
                    } else {
                        viewFinder.tvEvaluateDes.setText("安排合理");
                        updateScores(position + 1, 3, items,1);
                    }
                }
            }
        });
        //设置item监听
        comfortAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                List<EvaluateDrawableMode> items = adapter.getData();
                for (int i = 0; i < items.size(); i++) {
                    EvaluateDrawableMode mode = (EvaluateDrawableMode) items.get(position);

                    comfortScore = position + 1;
                    // Same bands as the arrangement row. Tapping position 2 gives comfortScore 3,
                    // which is at most 4, so the label becomes 一般 and updateScores(3, 2, items, 2)
                    // marks items 0–2.
                    if (comfortScore <= 2) {
                        viewFinder.tvEvaluateDes1.setText("差");
                        updateScores(position + 1, 1, items,2);
                    } else if (comfortScore <= 4) {
                        viewFinder.tvEvaluateDes1.setText("一般");
                        updateScores(position + 1, 2, items,2);
                    } else {
                        viewFinder.tvEvaluateDes1.setText("很好");
                        updateScores(position + 1, 3, items,2);
                    }
                }
            }
        });

        //设置item监听
        serviceAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                List<EvaluateDrawableMode> items = adapter.getData();
                for (int i = 0; i < items.size(); i++) {
                    EvaluateDrawableMode mode = (EvaluateDrawableMode) items.get(position);

                    serviceScore = position + 1;
                    // Uses the same three bands as the comfort row and refreshes through f = 3.
                    if (serviceScore <= 2) {
                        viewFinder.tvEvaluateDes2.setText("差");
                        updateScores(position + 1, 1, items,3);
                    } else if (serviceScore <= 4) {
                        viewFinder.tvEvaluateDes2.setText("一般");
                        updateScores(position + 1, 2, items,3);
                    } else {
                        viewFinder.tvEvaluateDes2.setText("很好");
                        updateScores(position + 1, 3, items,3);
                    }
                }
            }
        });

        //设置item监听
        safetyAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                List<EvaluateDrawableMode> items = adapter.getData();
                for (int i = 0; i < items.size(); i++) {
                    EvaluateDrawableMode mode = (EvaluateDrawableMode) items.get(position);

                    safetyScore = position + 1;
                    // The safety row has only two bands: 1–2 give type 1 with 不安全, and 3–5 give
                    // type 3 with 安全. Type 2 is never used here.
                    if (safetyScore <= 2) {
                        viewFinder.tvEvaluateDes3.setText("不安全");
                        updateScores(position + 1, 1, items,4);
                    } else if (safetyScore <= 5) {
                        viewFinder.tvEvaluateDes3.setText("安全");
                        updateScores(position + 1, 3, items,4);
                    }
                }
            }
        });

        //监听更改内容
        viewFinder.etDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the trimmed text. Past 200 characters it shows a toast on every further
                // edit; this listener does not change the text.
                int len = viewFinder.etDes.getText().toString().trim().length();
                if (len > 200) {
                    showToast("最多只能输入200个字");
                }
            }
        });
        //确认
        viewFinder.tvCofirm.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After toString().trim() the text is never null, so only the empty check decides.
                // Text made only of spaces counts as empty.
                String content = viewFinder.etDes.getText().toString().trim();
                if (content == null || "".equals(content)) {
                    showToast("请输入评价内容");
                } else {
                    // Reads the checkbox again here, so the flag sent always matches what is on
                    // screen, whatever the change listener did.
                    if (viewFinder.checkbox.isChecked()) {
                        anonymousFlag = 1;
                    } else {
                        anonymousFlag = 0;
                    }
                    // The loading indicator is hidden again in both callbacks of evaluateListener.
                    showLoading();
                    // Sends the identifiers from the Intent, the five scores in the order arrange,
                    // comfort, service, safety, then anonymousFlag, zsScore and the text.
                    orderCore.addSenderAppraise(msgId, sequenceNo, dbName, tableName, boxId, senderId, arrangeScore, comfortScore, serviceScore, safetyScore, anonymousFlag, zsScore,content, evaluateListener);
                }
            }
        });

        //监听选择
        viewFinder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    anonymousFlag = 1;
                } else {
                    anonymousFlag = 0;
                }
            }
        });
    }

    /**
     * Restyles one row in place. Items before index get the band type; the rest get 0. For
     * example, index 3 with type 2 on five items gives types 2,2,2,0,0. The items are the
     * adapter's own data list, so the loop changes the adapter's models directly. f then picks
     * which adapter to refresh.
     */
    private void updateScores(int index, int type, List<EvaluateDrawableMode> items, int f) {
        for (int i = 0; i < items.size(); i++) {
            EvaluateDrawableMode item = items.get(i);
            // 选中的
            if (i < index) {
                item.setImageType(type);
            } else {
                // 不选中的
                item.setImageType(0);
            }
        }
        // 加载数据
        if (f == 1) {
            arrangeAdapter.setItems(items);
        } else if (f == 2) {
            comfortAdapter.setData(items);
        } else if (f == 3) {
            serviceAdapter.setData(items);
        } else if (f == 4) {
            safetyAdapter.setData(items);
        }else if (f == 5) {
            zsAdapter.setData(items);
        }
    }

    /**
     * Empty. The confirm button uses its own listener, set in onCreate.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * Builds, for each row, one item per entry of starIcons, each with image type 3, then hands
     * each row's list to its adapter.
     */
    private void initData() {
        // Runs once per starIcons entry and adds a separate new model to each of the five row
        // lists.
        for (int i = 0; i < starIcons.length; i++) {
            arrangeItems.add(newItem(starIcons[i]));
            comfortItems.add(newItem(starIcons[i]));
            serviceItems.add(newItem(starIcons[i]));
            safetyItems.add(newItem(starIcons[i]));
            zsItems.add(newItem(starIcons[i]));
        }
        // 加载数据
        arrangeAdapter.addData(arrangeItems);
        comfortAdapter.addData(comfortItems);
        serviceAdapter.addData(serviceItems);
        safetyAdapter.addData(safetyItems);
        zsAdapter.addData(zsItems);
    }

    /**
     * Image type 3 is the top band, so a new row shows all five items selected, consistent with
     * the default score of 5.
     */
    private EvaluateDrawableMode newItem(int resourceId) {
        EvaluateDrawableMode item = new EvaluateDrawableMode();
        item.setResourceId(resourceId);
        item.setImageType(3);
        return item;
    }

    /**
     * Shared by every submit. Both callbacks hide the loading indicator; only success closes the
     * screen.
     */
    private ActionListener<List> evaluateListener = new ActionListener<List
            >() {

        @Override
        public void onSuccess(List list) {
            hideLoading();
            showToast("评价成功");
            finish();
        }

        @Override
        public void onError(int errorCode, String errorMessage) {
            // On error the screen stays open with its scores and text, so the user can press
            // confirm again.
            hideLoading();
            showToast(errorMessage);
        }
    };
}
