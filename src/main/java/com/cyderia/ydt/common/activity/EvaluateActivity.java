/*
 * Shows a rating form whose sections depend on the intent extra "type": 0 shows the vehicle-use
 * rows (arrangement, quality, service, safety) and any other value shows the receipt rows,
 * punctuality and compliance. Six horizontal star rows each get their own adapter and list of five
 * icon items; tapping a star stores a 1–5 score in a field, sets a caption and restyles the row
 * through applyRating. Five face icons set an overall level through onClick. The confirm button
 * sends the comment text, scores, level and anonymous flag through orderCore, and submitListener
 * closes the screen with RESULT_OK on success.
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
import com.cyderia.ydt.common.adapter.EvaluateStarAdapterA;
import com.cyderia.ydt.common.adapter.EvaluateStarAdapterB;
import com.cyderia.ydt.common.adapter.EvaluateStarAdapterC;
import com.cyderia.ydt.common.adapter.EvaluateStarAdapterD;
import com.cyderia.ydt.common.adapter.EvaluateStarAdapterE;
import com.cyderia.ydt.common.adapter.EvaluateStarAdapterF;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.jyt.wlhy_client.R;

import java.util.ArrayList;
import java.util.List;

public class EvaluateActivity extends BaseFinderActivity<EvaluateViewFinder> implements View.OnClickListener {
    /**
     * This class never assigns it, yet both submit paths call it, so it must be non-null by the
     * time the confirm button is tapped.
     */
    @AutoCreate
    public OrderCore orderCore;

    /**
     * Read from the intent for both evaluation types and passed first to either submit call.
     */
    private String msgId;
    private String sequenceNo;
    private String msgdbName;

    /**
     * Read only when type is 0 and sent only with the vehicle-use submission; it stays null on the
     * receipt path.
     */
    private String wccyunId;
    private String senderId;

    private String boxId;       //箱体id
    private String receiptId;   //回单id
    private String tableName;   //表名

    /**
     * Set to 1–5 by the face icons in onClick; stays 0 if none was tapped, and 0 is then
     * submitted.
     */
    private int level;          //等级

    private int type;           //评价类型（0--用车评价，1--回单评价）

    /**
     * Each star score is position + 1 of the tapped star, so 1–5; an untouched row submits 0.
     */
    private int arrangeScore;   //用车评价专用安排得分

    private int qualityScore;

    private int serviceScore;

    private int safetyScore;    //安全得分

    private int punctualityScore;   //回单评价专用准时得分

    private int complianceScore; //回单评价专用合规得分

    private int anonymous;  //匿名（0--否，1--是）

    /**
     * Each adapter is paired with one recycler and one list below; applyRating picks the adapter
     * by a code from 1 (this one) to 6 (compliance).
     */
    private EvaluateStarAdapterA arrangeAdapter;

    private EvaluateStarAdapterB qualityAdapter;

    private EvaluateStarAdapterC serviceAdapter;

    private EvaluateStarAdapterD safetyAdapter;

    private EvaluateStarAdapterE punctualityAdapter;

    private EvaluateStarAdapterF complianceAdapter;


    /**
     * Filled once by loadModes; each holds five items whose image type applyRating rewrites in
     * place.
     */
    private List<EvaluateDrawableMode> arrangeModes = new ArrayList<>();
    private List<EvaluateDrawableMode> qualityModes = new ArrayList<>();
    private List<EvaluateDrawableMode> serviceModes = new ArrayList<>();
    private List<EvaluateDrawableMode> safetyModes = new ArrayList<>();
    private List<EvaluateDrawableMode> punctualityModes = new ArrayList<>();
    private List<EvaluateDrawableMode> complianceModes = new ArrayList<>();

    /**
     * The length of this array sets the number of stars per row; five entries give positions 0–4,
     * which the click thresholds below assume.
     */
    private int[] defaultIconIds = {
            R.drawable.pj_02,
            R.drawable.pj_02,
            R.drawable.pj_02,
            R.drawable.pj_02,
            R.drawable.pj_02
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewFinder.titleView.setText("评价");
        // Any value other than 0, not just 1, takes the receipt branch here and again at
        // submission.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            viewFinder.layoutThings.setVisibility(View.VISIBLE);
            viewFinder.layoutZs.setVisibility(View.GONE);
            viewFinder.layoutGz.setVisibility(View.GONE);

            wccyunId = getIntent().getStringExtra("wccyunId");
            senderId = getIntent().getStringExtra("senderId");
        } else {
            viewFinder.layoutThings.setVisibility(View.GONE);
            viewFinder.layoutZs.setVisibility(View.VISIBLE);
            viewFinder.layoutGz.setVisibility(View.VISIBLE);

            boxId = getIntent().getStringExtra("boxId");
            receiptId = getIntent().getStringExtra("receiptId");
            tableName = getIntent().getStringExtra("tableName");

        }
        // These three are read after the branch because both submit calls need them.
        msgId = getIntent().getStringExtra("msgId");
        sequenceNo = getIntent().getStringExtra("sequenceNo");
        msgdbName = getIntent().getStringExtra("msgdbName");

        // All five face icons share this activity's onClick, which tells them apart by view id.
        viewFinder.ivLowties.setOnClickListener(this);
        viewFinder.ivLower.setOnClickListener(this);
        viewFinder.ivGood.setOnClickListener(this);
        viewFinder.ivBetter.setOnClickListener(this);
        viewFinder.ivBest.setOnClickListener(this);

        //安排资源
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(this);
        gridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewFinder.recycler.setLayoutManager(gridLayoutManager);
        LinearLayoutManager gridLayoutManager1 = new LinearLayoutManager(this);
        gridLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewFinder.recycler1.setLayoutManager(gridLayoutManager1);
        LinearLayoutManager gridLayoutManager2 = new LinearLayoutManager(this);
        gridLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewFinder.recycler2.setLayoutManager(gridLayoutManager2);
        //安全
        LinearLayoutManager gridLayoutManager3 = new LinearLayoutManager(this);
        gridLayoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewFinder.recycler3.setLayoutManager(gridLayoutManager3);

        //准时
        LinearLayoutManager gridLayoutManager4 = new LinearLayoutManager(this);
        gridLayoutManager4.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewFinder.recycleZs.setLayoutManager(gridLayoutManager4);

        //合规
        LinearLayoutManager gridLayoutManager5 = new LinearLayoutManager(this);
        gridLayoutManager5.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewFinder.recyclerGz.setLayoutManager(gridLayoutManager5);


        // Adapters start with no data; loadModes supplies the item lists right after they are
        // attached.
        arrangeAdapter = new EvaluateStarAdapterA(R.layout.layout_evaluate_item, null);
        qualityAdapter = new EvaluateStarAdapterB(R.layout.layout_evaluate_item, null);
        serviceAdapter = new EvaluateStarAdapterC(R.layout.layout_evaluate_item, null);
        safetyAdapter = new EvaluateStarAdapterD(R.layout.layout_evaluate_item, null);
        punctualityAdapter = new EvaluateStarAdapterE(R.layout.layout_evaluate_item, null);
        complianceAdapter = new EvaluateStarAdapterF(R.layout.layout_evaluate_item, null);

        viewFinder.recycler.setAdapter(arrangeAdapter);
        viewFinder.recycler1.setAdapter(qualityAdapter);
        viewFinder.recycler2.setAdapter(serviceAdapter);
        viewFinder.recycler3.setAdapter(safetyAdapter);
        viewFinder.recycleZs.setAdapter(punctualityAdapter);
        viewFinder.recyclerGz.setAdapter(complianceAdapter);

        // Must run after the adapters are created, since it hands each one its list.
        loadModes();


        /******************************回单评价****************************/

        //准时星级
        punctualityAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                List<EvaluateDrawableMode> data = adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    // Only the tapped position matters; the loop body gives the same result on
                    // every pass.
                    EvaluateDrawableMode mode = data.get(position);

                    // Worked example: tapping the third star (position 2) stores 3, shows "准时" and
                    // calls applyRating(3, 2, data, 5), so items 0–2 get image type 2 and items
                    // 3–4 get type 0.
                    punctualityScore = position + 1;
                    if (position < 2) {
                        viewFinder.tvZsDes.setText("不准时 ");
                        applyRating(position + 1, 1, data, 5);
                    } else if (position < 4) {
                        viewFinder.tvZsDes.setText("准时");
                        applyRating(position + 1, 2, data, 5);
                    } else {
                        viewFinder.tvZsDes.setText(" 非常准时");
                        applyRating(position + 1, 3, data, 5);
                    }

                }
            }
        });

        //合规星级
        complianceAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                List<EvaluateDrawableMode> data = adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    EvaluateDrawableMode mode = data.get(position);

                    // Same bands as punctuality: positions 0–1 give image type 1, 2–3 give type 2
                    // and 4 gives type 3, with code 6 for the compliance adapter.
                    complianceScore = position + 1;

                    if (position < 2) {
                        viewFinder.tvGzDes.setText("不遵守");
                        applyRating(position + 1, 1, data, 6);
                    } else if (position < 4) {
                        viewFinder.tvGzDes.setText("基本遵守 ");
                        applyRating(position + 1, 2, data, 6);
                    } else {
                        viewFinder.tvGzDes.setText("遵守规则");
                        applyRating(position + 1, 3, data, 6);
                    }

                }
            }
        });

        /***************回单评价****************/


        /***************用车评价******************/

        //安排资源星级
        arrangeAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                List<EvaluateDrawableMode> data = adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    EvaluateDrawableMode mode = data.get(position);

                    // Position 4 is the only one that reaches the last branch, so only a full
                    // five-star rating shows "安排合理" with image type 3.
                    arrangeScore = position + 1;
                    if (position < 2) {
                        viewFinder.tvEvaluateDes.setText("安排不合理");
                        applyRating(position + 1, 1, data, 1);
                    } else if (position < 4) {
                        viewFinder.tvEvaluateDes.setText("安排一般");
                        applyRating(position + 1, 2, data, 1);
                    } else {
                        viewFinder.tvEvaluateDes.setText("安排合理");
                        applyRating(position + 1, 3, data, 1);
                    }

                }
            }
        });

        qualityAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                List<EvaluateDrawableMode> data = adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    EvaluateDrawableMode mode = data.get(position);

                    // The quality and service rows share the same captions and bands and differ
                    // only in the adapter code, 2 and 3.
                    qualityScore = position + 1;
                    if (position < 2) {
                        viewFinder.tvEvaluateDes1.setText("差");
                        applyRating(position + 1, 1, data, 2);
                    } else if (position < 4) {
                        viewFinder.tvEvaluateDes1.setText("一般");
                        applyRating(position + 1, 2, data, 2);
                    } else {
                        viewFinder.tvEvaluateDes1.setText("很好");
                        applyRating(position + 1, 3, data, 2);
                    }

                }
            }
        });


        serviceAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                List<EvaluateDrawableMode> data = adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    EvaluateDrawableMode mode = data.get(position);
                    serviceScore = position + 1;
                    if (position < 2) {
                        viewFinder.tvEvaluateDes2.setText("差");
                        applyRating(position + 1, 1, data, 3);
                    } else if (position < 4) {
                        viewFinder.tvEvaluateDes2.setText("一般");
                        applyRating(position + 1, 2, data, 3);
                    } else {
                        viewFinder.tvEvaluateDes2.setText("很好");
                        applyRating(position + 1, 3, data, 3);
                    }

                }
            }
        });

        //安全星级
        safetyAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                List<EvaluateDrawableMode> data = adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    EvaluateDrawableMode mode = data.get(position);

                    // Unlike the other rows, safety has two bands and no image type 2: positions
                    // 0–2 give type 1, and 3–4 give type 3; tapping the fourth star stores 4 and
                    // colours four items with type 3.
                    safetyScore = position + 1;

                    if (position < 3) {
                        viewFinder.tvEvaluateDes3.setText("不安全");
                        applyRating(position + 1, 1, data, 4);
                    } else {
                        viewFinder.tvEvaluateDes3.setText("安全");
                        applyRating(position + 1, 3, data, 4);
                    }

                }
            }
        });

        /******************用车评价**************************/


        //输入框输字数
        viewFinder.etDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Only shows a toast; the text is not cut, so more than 200 trimmed characters can
                // still be submitted.
                if (viewFinder.etDes.getText().toString().trim().length() > 200) {
                    showToast("最多只能输入200个字");
                }

            }
        });

        //提交
        viewFinder.tvCofirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String data = viewFinder.etDes.getText().toString().trim();

                // trim() never returns null, so in practice only an empty or all-blank comment is
                // rejected; stars and the level are not checked.
                if (data == null || "".equals(data)) {
                    showToast("请输入评价内容");
                    return;
                }

                //匿名
                if (viewFinder.checkbox.isChecked()) {
                    anonymous = 1;
                } else {
                    anonymous = 0;
                }
                // The loading indicator is hidden again by submitListener on both success and
                // error.
                showLoading();
                if (type == 0) {
                    orderCore.addEvaluate(msgId, sequenceNo, msgdbName, wccyunId, senderId, arrangeScore, qualityScore, serviceScore, safetyScore, anonymous, level, data, submitListener);
                } else {
                    // The receipt call also passes qualityScore, serviceScore and safetyScore,
                    // which stay 0 unless those rows were tapped.
                    orderCore.addReceipterAppraise(msgId, sequenceNo, msgdbName, tableName, boxId, receiptId, punctualityScore, complianceScore, qualityScore, serviceScore, safetyScore, anonymous, level, data, submitListener);
                }

            }
        });

        // Keeps anonymous in step with the checkbox between submits; the confirm handler sets it
        // again anyway.
        viewFinder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean ischeck) {
                if (ischeck) {
                    anonymous = 1;
                } else {
                    anonymous = 0;
                }
            }
        });

    }

    /**
     * Initialised with the activity object, so it exists before onCreate and is shared by both
     * submit calls.
     */
    private ActionListener<List> submitListener = new ActionListener<List>() {
        @Override
        public void onSuccess(List data) {
            onEvaluateSuccess(data);
        }

        @Override
        public void onError(int code, String msg) {
            // The loading indicator must be hidden here too, or it would stay up after a failed
            // submit; the message shown comes from the error callback.
            hideLoading();
            showToast(msg);
        }
    };

    /**
     * The result list is not used; success just reports RESULT_OK to the caller and closes the
     * screen.
     */
    private void onEvaluateSuccess(List data) {

        hideLoading();
        showToast("评价成功");
        setResult(RESULT_OK);
        finish();

    }


    /**
     * The position parameter is the star count, not an index: items with index below it get
     * imageType and the rest are reset to 0. The type parameter shadows the field and is an
     * adapter code, where 1–5 pick arrange through punctuality and any other value falls to the
     * compliance adapter.
     */
    private void applyRating(int position, int imageType, List<EvaluateDrawableMode> data, int type) {

        for (int i = 0; i < data.size(); i++) {
            EvaluateDrawableMode task = data.get(i);
            if (i < position) {
                task.setImageType(imageType);
            } else {
                task.setImageType(0);
            }

        }

        // The list is the adapter's own data, changed in place, and setList hands it back so the
        // row redraws.
        if (type == 1) {
            arrangeAdapter.setList(data);
        } else if (type == 2) {
            qualityAdapter.setList(data);
        } else if (type == 3) {
            serviceAdapter.setList(data);
        } else if (type == 4) {
            safetyAdapter.setList(data);
        } else if (type == 5) {
            punctualityAdapter.setList(data); //准时
        } else {
            complianceAdapter.setList(data);
        }

    }

    private void loadModes() {
        //填充数据
        for (int i = 0; i < defaultIconIds.length; i++) {
            EvaluateDrawableMode mode = new EvaluateDrawableMode();
            mode.setResourceId(defaultIconIds[i]);
            // Each list gets its own mode object, so an image type set through one list is not
            // seen through the other five.
            arrangeModes.add(mode);
            qualityModes.add(newMode(defaultIconIds[i]));
            serviceModes.add(newMode(defaultIconIds[i]));
            safetyModes.add(newMode(defaultIconIds[i]));
            punctualityModes.add(newMode(defaultIconIds[i]));
            complianceModes.add(newMode(defaultIconIds[i]));
        }


        // Gives each adapter its own list; every later click works on that same list through
        // adapter.getData().
        arrangeAdapter.setNewInstance(arrangeModes);
        qualityAdapter.setNewInstance(qualityModes);
        serviceAdapter.setNewInstance(serviceModes);
        safetyAdapter.setNewInstance(safetyModes);
        punctualityAdapter.setNewInstance(punctualityModes);
        complianceAdapter.setNewInstance(complianceModes);

    }

    /**
     * Builds one icon item with the given drawable and no image type set, so each list gets
     * separate objects.
     */
    private EvaluateDrawableMode newMode(int resourceId) {
        EvaluateDrawableMode mode = new EvaluateDrawableMode();
        mode.setResourceId(resourceId);
        return mode;
    }

    @Override
    public void onClick(View v) {

        // First puts all five faces back to their unselected drawables and hides every highlight,
        // so exactly one stays selected afterwards.
        viewFinder.ivLowties.setImageResource(R.drawable.pj_01);
        viewFinder.ivStart1.setVisibility(View.GONE);
        viewFinder.ivLower.setImageResource(R.drawable.pj_02);
        viewFinder.layoutStartLower.setVisibility(View.GONE);
        viewFinder.ivGood.setImageResource(R.drawable.pj_03);
        viewFinder.layoutGood.setVisibility(View.GONE);
        viewFinder.ivBetter.setImageResource(R.drawable.pj_04);
        viewFinder.layoutBetter.setVisibility(View.GONE);
        viewFinder.ivBest.setImageResource(R.drawable.pj_05);
        viewFinder.layoutBest.setVisibility(View.GONE);

        // An id not listed here leaves every face reset and level unchanged.
        switch (v.getId()) {
            case R.id.iv_lowties:
                // Levels run 1–5 from the lowest face to the highest; each case swaps in the
                // highlighted drawable and shows that face's marker view.
                level = 1;
                viewFinder.ivLowties.setImageResource(R.drawable.pj_11);
                viewFinder.ivStart1.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_lower:
                level = 2;
                viewFinder.ivLower.setImageResource(R.drawable.pj_12);
                viewFinder.layoutStartLower.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_good:
                level = 3;
                viewFinder.ivGood.setImageResource(R.drawable.pj_13);
                viewFinder.layoutGood.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_better:
                level = 4;
                viewFinder.ivBetter.setImageResource(R.drawable.pj_14);
                viewFinder.layoutBetter.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_best:
                level = 5;
                viewFinder.ivBest.setImageResource(R.drawable.pj_15);
                viewFinder.layoutBest.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Gives the layout resource for this screen, whose views viewFinder exposes.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluate;
    }

}
