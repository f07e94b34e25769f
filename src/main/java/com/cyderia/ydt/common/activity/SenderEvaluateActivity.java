/*
 * Shows a screen where one party rates another on six categories, each a horizontal row of five
 * star items, plus a free-text comment and an anonymity checkbox. onCreate reads the identifiers
 * from the launching Intent, attaches one adapter per row, fills every row through loadStarItems,
 * and then registers the tap listeners. Each tap stores a 1–5 score in that category's field,
 * picks a label and a star image type, and redraws the row through applyStars. Confirm reads those
 * score fields together with the comment. When type is non-zero it sends them through
 * orderCore.addReceipterAppraise, and submitListener closes the screen on success or shows the
 * error message.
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
import com.cyderia.ydt.common.adapter.EvaluateDrawableAdapterE;
import com.cyderia.ydt.common.adapter.EvaluateStarAdapterG;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.jyt.wlhy_client.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布方评价接单方
 **/
public class SenderEvaluateActivity extends BaseFinderActivity<SenderEvaluateViewFinder> {
    /**
     * Read from the Intent extra "type", which defaults to 0. Zero hides the timeliness and
     * compliance rows and reads wccyunId and senderId. Any other value shows those rows and reads
     * boxId, receiptId and tableName, and only that case sends a request on confirm.
     */
    private int type;
    private String wccyunId;
    private String senderId;//发布方Id
    private String boxId;
    private String receiptId;
    private String tableName;//表名
    private String msgId;
    private String sequenceNo;
    private String msgdbName;
    /**
     * Set to 1 when the checkbox is checked and 0 otherwise. Both the checkbox listener and the
     * confirm handler write it.
     */
    private int anonymous;
    /**
     * Every score starts at 5, which matches the top-tier labels set in onCreate, so a user who
     * taps no star still submits 5 for each category.
     */
    private int des1Score = 5;
    private int des2Score = 5;
    private int safetyScore = 5;
    private int timelinessScore = 5;//准时率
    private int complianceScore = 5;//遵守规则
    private int overallScore = 5;//综合评分
    //适配器
    private EvaluateStarAdapterG overallAdapter;
    private EvaluateDrawableAdapter des1Adapter;
    private EvaluateDrawableAdapterB des2Adapter;
    private EvaluateDrawableAdapterC safetyAdapter;
    private EvaluateDrawableAdapterD timelinessAdapter;
    private EvaluateDrawableAdapterE complianceAdapter;
    //数据
    private List<EvaluateDrawableMode> overallItems = new ArrayList<>();
    private List<EvaluateDrawableMode> des1Items = new ArrayList<>();
    private List<EvaluateDrawableMode> des2Items = new ArrayList<>();
    private List<EvaluateDrawableMode> safetyItems = new ArrayList<>();
    private List<EvaluateDrawableMode> timelinessItems = new ArrayList<>();
    private List<EvaluateDrawableMode> complianceItems = new ArrayList<>();
    /**
     * Its length fixes how many star items each row gets: five entries give five stars, so the
     * scores range from 1 to 5.
     */
    private int starOffResIds[] = {
            R.drawable.start0,
            R.drawable.start0,
            R.drawable.start0,
            R.drawable.start0,
            R.drawable.start0
    };
    private int starOnResIds[] = {
            R.drawable.start1,
            R.drawable.start1,
            R.drawable.start1,
            R.drawable.start1,
            R.drawable.start1
    };

    @AutoCreate
    public OrderCore orderCore;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sender_evaluate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewFinder.titleView.setText("评价");
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {

            viewFinder.layoutZs.setVisibility(View.GONE);
            viewFinder.layoutGz.setVisibility(View.GONE);
            wccyunId = getIntent().getStringExtra("wccyunId");
            senderId = getIntent().getStringExtra("senderId");
        } else {//接单方

            viewFinder.layoutZs.setVisibility(View.VISIBLE);
            viewFinder.layoutGz.setVisibility(View.VISIBLE);
            boxId = getIntent().getStringExtra("boxId");
            receiptId = getIntent().getStringExtra("receiptId");
            tableName = getIntent().getStringExtra("tableName");
        }
        msgId = getIntent().getStringExtra("msgId");
        sequenceNo = getIntent().getStringExtra("sequenceNo");
        msgdbName = getIntent().getStringExtra("msgdbName");
        // Each RecyclerView gets its own LinearLayoutManager because a layout manager can be
        // attached to only one RecyclerView at a time. All six managers are horizontal so the
        // stars lie in a row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewFinder.recyclerZonghe.setLayoutManager(layoutManager);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewFinder.recycler1.setLayoutManager(layoutManager1);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewFinder.recycler2.setLayoutManager(layoutManager2);

        LinearLayoutManager layoutManager3 = new LinearLayoutManager(this);
        layoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewFinder.recycler3.setLayoutManager(layoutManager3);

        LinearLayoutManager layoutManager4 = new LinearLayoutManager(this);
        layoutManager4.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewFinder.recycleZs.setLayoutManager(layoutManager4);

        LinearLayoutManager layoutManager5 = new LinearLayoutManager(this);
        layoutManager5.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewFinder.recyclerGz.setLayoutManager(layoutManager5);

        // The adapters are created with null data. loadStarItems fills them later, so it must run
        // after this block.
        overallAdapter = new EvaluateStarAdapterG(R.layout.layout_evaluate_sender_item, null);
        des1Adapter = new EvaluateDrawableAdapter(R.layout.layout_evaluate_sender_item, null);
        des2Adapter = new EvaluateDrawableAdapterB(R.layout.layout_evaluate_sender_item, null);
        safetyAdapter = new EvaluateDrawableAdapterC(R.layout.layout_evaluate_sender_item, null);
        timelinessAdapter = new EvaluateDrawableAdapterD(R.layout.layout_evaluate_sender_item, null);
        complianceAdapter = new EvaluateDrawableAdapterE(R.layout.layout_evaluate_sender_item, null);

        viewFinder.recyclerZonghe.setAdapter(overallAdapter);
        viewFinder.recycler1.setAdapter(des1Adapter);
        viewFinder.recycler2.setAdapter(des2Adapter);
        viewFinder.recycler3.setAdapter(safetyAdapter);
        viewFinder.recycleZs.setAdapter(timelinessAdapter);
        viewFinder.recyclerGz.setAdapter(complianceAdapter);
        // These starting labels are the texts the tap handlers show for the highest score,
        // matching the default score of 5 in every category.
        viewFinder.tvEvaluateDes3.setText("安全");
        viewFinder.tvEvaluateDes2.setText("很好");
        viewFinder.tvEvaluateDes1.setText("很好");
        viewFinder.tvEvaluateZonghe.setText("很好");
        viewFinder.tvGzDes.setText("遵守规则");
        viewFinder.tvZsDes.setText(" 非常准时");
        // This call comes before the listeners are registered, so each row already holds its five
        // items when a tap arrives.
        loadStarItems();
        timelinessAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int i) {
                // items is the adapter's own data list. applyStars edits these objects in place
                // and then passes the same list back to the adapter.
                List<EvaluateDrawableMode> items = adapter.getData();
                // The loop body never reads j, so each pass sets the same score and the same stars
                // again. The end state is the same as running the body once.
                for (int j = 0; j < items.size(); j++) {
                    EvaluateDrawableMode item = items.get(i);
                    // i is the tapped position, counted from 0. Tapping the third star (i = 2)
                    // gives a score of 3, the label "准时", and image type 2 on stars 0–2, while
                    // stars 3–4 get type 0.
                    timelinessScore = i + 1;
                    // Positions 0–1 (scores 1–2) use image type 1, positions 2–3 (scores 3–4) use
                    // type 2, and position 4 (score 5) uses type 3.
                    if (i < 2) {
                        viewFinder.tvZsDes.setText("不准时 ");
                        applyStars(timelinessScore, 1, items, 5);
                    } else if (i < 4) {
                        viewFinder.tvZsDes.setText("准时");
                        applyStars(timelinessScore, 2, items, 5);
                    } else {
                        viewFinder.tvZsDes.setText(" 非常准时");
                        applyStars(timelinessScore, 3, items, 5);
                    }
                }

            }
        });
        complianceAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int i) {
                List<EvaluateDrawableMode> items = adapter.getData();
                for (int j = 0; j < items.size(); j++) {
                    EvaluateDrawableMode item = items.get(i);
                    // This uses the same tiers as timeliness. Score 2 (i = 1) gives "不遵守" and
                    // image type 1 on the first two stars.
                    complianceScore = i + 1;
                    if (i < 2) {
                        viewFinder.tvGzDes.setText("不遵守");
                        applyStars(complianceScore, 1, items, 6);
                    } else if (i < 4) {
                        viewFinder.tvGzDes.setText("基本遵守 ");
                        applyStars(complianceScore, 2, items, 6);
                    } else {
                        viewFinder.tvGzDes.setText("遵守规则");
                        applyStars(complianceScore, 3, items, 6);
                    }
                }

            }
        });
        overallAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int i) {
                List<EvaluateDrawableMode> items = adapter.getData();
                for (int j = 0; j < items.size(); j++) {
                    EvaluateDrawableMode item = items.get(i);
                    overallScore = i + 1;
                    // The overall row has its own label for each score, but scores 3 and 4 share
                    // "还不错". Image type 1 is used for score 1, type 2 for scores 2–4, and type 3
                    // for score 5.
                    if (overallScore == 1) {
                        viewFinder.tvEvaluateZonghe.setText("差");
                        applyStars(overallScore, 1, items, 1);
                    } else if (overallScore == 2) {
                        viewFinder.tvEvaluateZonghe.setText("一般");
                        applyStars(overallScore, 2, items, 1);
                    } else if (overallScore == 3) {
                        viewFinder.tvEvaluateZonghe.setText("还不错");
                        applyStars(overallScore, 2, items, 1);
                    } else if (overallScore == 4) {
                        viewFinder.tvEvaluateZonghe.setText("还不错");
                        applyStars(overallScore, 2, items, 1);
                    } else {
                        viewFinder.tvEvaluateZonghe.setText("很好");
                        applyStars(overallScore, 3, items, 1);
                    }
                }

            }
        });
        des1Adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int i) {
                List<EvaluateDrawableMode> items = adapter.getData();
                for (int j = 0; j < items.size(); j++) {
                    EvaluateDrawableMode item = items.get(i);
                    des1Score = i + 1;
                    // The first description row uses the same three tiers as timeliness, with the
                    // labels "差", "一般" and "很好".
                    if (i < 2) {
                        viewFinder.tvEvaluateDes1.setText("差");
                        applyStars(des1Score, 1, items, 2);
                    } else if (i < 4) {
                        viewFinder.tvEvaluateDes1.setText("一般");
                        applyStars(des1Score, 2, items, 2);
                    } else {
                        viewFinder.tvEvaluateDes1.setText("很好");
                        applyStars(des1Score, 3, items, 2);
                    }
                }

            }
        });
        des2Adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int i) {
                List<EvaluateDrawableMode> items = adapter.getData();
                for (int j = 0; j < items.size(); j++) {
                    EvaluateDrawableMode item = items.get(i);
                    des2Score = i + 1;
                    // The second description row uses the same tiers and labels as the first. Only
                    // the score field, the label view and the category number 3 differ.
                    if (i < 2) {
                        viewFinder.tvEvaluateDes2.setText("差");
                        applyStars(des2Score, 1, items, 3);
                    } else if (i < 4) {
                        viewFinder.tvEvaluateDes2.setText("一般");
                        applyStars(des2Score, 2, items, 3);
                    } else {
                        viewFinder.tvEvaluateDes2.setText("很好");
                        applyStars(des2Score, 3, items, 3);
                    }
                }

            }
        });
        safetyAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int i) {
                List<EvaluateDrawableMode> items = adapter.getData();
                for (int j = 0; j < items.size(); j++) {
                    EvaluateDrawableMode item = items.get(i);
                    safetyScore = i + 1;
                    // Safety has two tiers only. Scores 1–3 give "不安全" and image type 1, while
                    // scores 4–5 give "安全" and type 3, so type 2 never appears in this row. For
                    // example, tapping i = 3 gives a score of 4 and lights four stars with type 3.
                    if (i < 3) {
                        viewFinder.tvEvaluateDes3.setText("不安全");
                        applyStars(safetyScore, 1, items, 4);
                    } else {
                        viewFinder.tvEvaluateDes3.setText("安全");
                        applyStars(safetyScore, 3, items, 4);
                    }
                }

            }
        });
        viewFinder.etDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Over 200 trimmed characters only triggers a toast. The text is left as typed,
                // and the confirm handler does not check the length.
                if (viewFinder.etDes.getText().toString().trim().length() > 200) {
                    showToast("最多只能输入200个字");
                }
            }
        });
        viewFinder.tvCofirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed before the empty check, so a comment made only of whitespace
                // is treated as missing.
                String content = viewFinder.etDes.getText().toString().trim();
                if (content == null || "".equals(content)) {
                    showToast("请输入评价内容");
                } else {
                    // The anonymous value is read again from the checkbox here, so the request
                    // carries the checkbox state shown at the moment confirm is tapped.
                    if (viewFinder.checkbox.isChecked()) {
                        anonymous = 1;
                    } else anonymous = 0;
                    // The loading indicator shown here is hidden only by submitListener, in either
                    // onSuccess or onError.
                    showLoading();
                    if (type != 0) {
                        // The scores are passed in the order timeliness, compliance, des1, des2
                        // and safety, followed by anonymous, the overall score, the comment and
                        // the callback.
                        orderCore.addReceipterAppraise(msgId, sequenceNo, msgdbName,
                                tableName, boxId, receiptId, timelinessScore, complianceScore,
                                des1Score, des2Score, safetyScore, anonymous,
                                overallScore, content, submitListener);

                    }

                }

            }
        });
        // Keeps anonymous in step with the checkbox between submissions. The confirm handler also
        // sets it before sending.
        viewFinder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    anonymous = 1;
                } else {
                    anonymous = 0;
                }
            }
        });
    }

    /**
     * 设置星星的图片类型并刷新对应的适配器
     *
     * @param xingxingdeshu 选中的星星数
     * @param tupianleixing 选中星星的图片类型
     * @param items
     * @param leibie        评价的种类 1综合 2、3 描述 4安全 5准时率 6遵守规则
     */
    private void applyStars(int xingxingdeshu, int tupianleixing, List<EvaluateDrawableMode> items, int leibie) {
        // Stars at positions below the count get the chosen image type, and the rest get 0. A
        // count of 2 with type 1 on five items gives the types 1, 1, 0, 0, 0.
        for (int i = 0; i < items.size(); i++) {
            EvaluateDrawableMode item = items.get(i);
            if (i < xingxingdeshu) {
                item.setImageType(tupianleixing);
            } else {
                item.setImageType(0);
            }
        }

        // The category number picks which adapter is refreshed. Any value other than 1–5 falls
        // through to the compliance adapter.
        if (leibie == 1) {
            // setList is handed the same list the adapter already holds, so its job here is to
            // make the adapter redraw the changed image types.
            overallAdapter.setList(items);
        } else if (leibie == 2) {
            des1Adapter.setList(items);
        } else if (leibie == 3) {
            des2Adapter.setList(items);
        } else if (leibie == 4) {
            safetyAdapter.setList(items);
        } else if (leibie == 5) {
            timelinessAdapter.setList(items);
        } else {
            complianceAdapter.setList(items);
        }
    }

    /**
     * Builds five items per category from starOffResIds, all starting at image type 1. Each list
     * holds its own five item objects, so an image type set on an item through one list is not
     * seen through the other five lists. This must run after the adapters are created, since it
     * calls setNewInstance() on each of them.
     */
    private void loadStarItems() {
        // Each loop pass builds six separate item objects from the same resource id, one per
        // category list.
        for (int i = 0; i < starOffResIds.length; i++) {
            overallItems.add(newStarItem(starOffResIds[i]));
            des1Items.add(newStarItem(starOffResIds[i]));
            des2Items.add(newStarItem(starOffResIds[i]));
            safetyItems.add(newStarItem(starOffResIds[i]));
            timelinessItems.add(newStarItem(starOffResIds[i]));
            complianceItems.add(newStarItem(starOffResIds[i]));
        }

        // setNewInstance hands each list to its adapter as that adapter's data. That is why
        // adapter.getData() in the tap handlers returns these same lists.
        overallAdapter.setNewInstance(overallItems);
        des1Adapter.setNewInstance(des1Items);
        des2Adapter.setNewInstance(des2Items);
        safetyAdapter.setNewInstance(safetyItems);
        timelinessAdapter.setNewInstance(timelinessItems);
        complianceAdapter.setNewInstance(complianceItems);
    }

    /**
     * Builds one star item with the given drawable and image type 1. Every row therefore starts
     * with all five stars at type 1 until one of them is tapped.
     */
    private EvaluateDrawableMode newStarItem(int resId) {
        EvaluateDrawableMode item = new EvaluateDrawableMode();
        item.setResourceId(resId);
        item.setImageType(1);
        return item;
    }

    /**
     * Created as a field initializer, so it already exists when the confirm handler passes it to
     * orderCore.
     */
    private ActionListener<List> submitListener = new ActionListener<List>() {
        @Override
        public void onSuccess(List obj) {
            hideLoading();
            showToast("评价成功");
            // RESULT_OK lets the launching screen see that the rating was saved before this one
            // closes.
            setResult(RESULT_OK);
            finish();
        }

        @Override
        public void onError(int errNo, String errMsg) {
            hideLoading();
            // On failure the screen stays open with the entered scores and comment kept, so the
            // user can tap confirm again.
            showToast(errMsg);
        }
    };
}
