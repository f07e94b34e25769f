/*
 * Shows the user's appraisals one page at a time, fetched through the comment core, under four
 * horizontal option lists built from fixed string arrays. onCreate sets up the option lists and
 * the main list, then requests page 1. The previous and next buttons move pageNumber and request
 * again through the same listener. The listener uses the result, firstLoad and pageDirection to
 * decide whether to replace the list, show the empty view, or undo the page move. appraisals keeps
 * the last non-empty page and gates both buttons.
 */
package com.cyderia.ydt.common.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyderia.util.DateFormatter;
import com.cyderia.core.CommentCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.ItemModel;
import com.cyderia.data.module.MyAppraiseInfo;
import com.cyderia.ydt.common.adapter.MyAppraiseAdapter;
import com.cyderia.ydt.common.adapter.SearchItemAdapter;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.view.SpaceItemDecoration;
import com.jyt.wlhy_client.R;

import java.util.ArrayList;
import java.util.List;

public class MyCommentActivity extends BaseFinderActivity<MyCommentViewFinder> {
    @AutoCreate
    public CommentCore commentCore;

    private SearchItemAdapter timeAdapter;
    private SearchItemAdapter attitudeAdapter;
    private SearchItemAdapter reputationAdapter;
    private SearchItemAdapter aqlAdapter;

    private MyAppraiseAdapter commentAdapter;

    private String[] timeOptions = new String[]{"全部", "安排不合理", "安排一般", "安排合理"};
    private String[] ratingOptions = new String[]{"全部", "差", "一般", "很好"};
    private String[] aqlOptions = new String[]{"全部", "不安全", "安全"};

    List<ItemModel> timeItems = new ArrayList();
    List<ItemModel> attitudeItems = new ArrayList();
    List<ItemModel> reputationItems = new ArrayList();
    List<ItemModel> aqlItems = new ArrayList();

    List<MyAppraiseInfo> appraisals = new ArrayList<>();

    /**
     * Set by whichever button was pressed and read by the listener: it picks the boundary toast
     * and decides whether an empty page rolls pageNumber back.
     */
    private int pageDirection = 0;  //0:上一页 1:下一页
    /**
     * True until the first non-null response; only then does an empty result install the empty
     * view instead of a boundary toast.
     */
    private boolean firstLoad = true;
    /**
     * 1-based; next increments it before requesting and the listener decrements it if that page is
     * empty, e.g. on page 3 with no page 4 it goes 3 to 4 and back to 3.
     */
    private int pageNumber = 1;    //页码
    private int pageSize = 10;         //每页显示记录数

    private ActionListener<List<MyAppraiseInfo>> commentListener = new ActionListener<List<MyAppraiseInfo>>() {
        @Override
        public void onSuccess(List<MyAppraiseInfo> value) {
            handleComments(value);
        }

        @Override
        public void onError(int errorCode, String errorTip) {
            hideLoading();
            showToast(errorTip);
        }

        // A null list only dismisses the loader and returns before firstLoad is cleared, so a
        // later empty result can still show the empty view.
        private void handleComments(List<MyAppraiseInfo> myAppraiseInfoList) {
            hideLoading();
            if (myAppraiseInfoList == null){
                return;
            }
            if (myAppraiseInfoList.size() == 0) {
                if (firstLoad) {
                    firstLoad = false;
                    // Gives the adapter an empty data set so the attached empty view is what the
                    // list area displays.
                    commentAdapter.setNewData(myAppraiseInfoList);
                    View emptyView = LayoutInflater.from(MyCommentActivity.this).inflate(R.layout.layout_empty, null);
                    commentAdapter.setEmptyView(emptyView);
                } else {
                    // stay on the last page that had data
                    if (pageDirection == 1) {
                        pageNumber--;
                    }
                    String tips = pageDirection == 0 ? "已经是第一页啦" : "已经是最后一页啦";
                    showToast(tips);
                }
            } else {
                commentAdapter.setNewData(myAppraiseInfoList);
                // Only non-empty pages are stored, so after hitting either end the previous page
                // stays on screen and the buttons stay active.
                appraisals = myAppraiseInfoList;
            }
            firstLoad = false;
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewFinder.titleView.setText("我的评价");
        setupRecyclers();
        LinearLayoutManager llm = new LinearLayoutManager(MyCommentActivity.this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        viewFinder.recycler.setLayoutManager(llm);
        viewFinder.recycler.addItemDecoration(new SpaceItemDecoration(15, 0));
        // Starts with null data; the first successful response supplies the list.
        commentAdapter = new MyAppraiseAdapter(R.layout.layout_comment_item, null, this);
        viewFinder.recycler.setAdapter(commentAdapter);
        DateFormatter.init();
        showLoading();
        commentCore.getMyCommentInfo(pageNumber, pageSize, commentListener);

        viewFinder.tvLastStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageDirection = 0;
                // If no non-empty page has ever loaded, both buttons do nothing, so an empty first
                // result leaves paging inert.
                if (appraisals.size() == 0) {
                    return;
                }
                // On page 1 it requests page 1 again, and an empty reply there brings the
                // first-page toast. Otherwise pageNumber is decremented before use, e.g. 3 becomes
                // 2 and page 2 is requested.
                int lastPageNumber = 1;
                if (pageNumber != 1) {
                    lastPageNumber = --pageNumber;
                }
                showLoading();
                commentCore.getMyCommentInfo(lastPageNumber, pageSize, commentListener);
            }
        });
        viewFinder.tvNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageDirection = 1;
                if (appraisals.size() == 0) {
                    return;
                }
                showLoading();
                // Pre-increments so the stored page and the requested page agree; the listener
                // undoes the step if the new page comes back empty.
                commentCore.getMyCommentInfo(++pageNumber, pageSize, commentListener);
            }
        });
    }


    /**
     * Builds one ItemModel per option string into each list. The attitude and reputation lists
     * both read ratingOptions but get separate model objects, so the two adapters never share
     * items.
     */
    private void setupRecyclers() {
        for (int i = 0; i < timeOptions.length; i++) {
            ItemModel item = new ItemModel();
            item.setName(timeOptions[i]);
            timeItems.add(item);
        }
        for (int i = 0; i < ratingOptions.length; i++) {
            ItemModel item = new ItemModel();
            item.setName(ratingOptions[i]);
            attitudeItems.add(item);
        }
        for (int i = 0; i < ratingOptions.length; i++) {
            ItemModel item = new ItemModel();
            item.setName(ratingOptions[i]);
            reputationItems.add(item);
        }
        for (int i = 0; i < aqlOptions.length; i++) {
            ItemModel item = new ItemModel();
            item.setName(aqlOptions[i]);
            aqlItems.add(item);
        }

        // Each RecyclerView needs its own layout manager instance, because a layout manager cannot
        // be attached to two RecyclerViews at once.
        LinearLayoutManager llm1 = new LinearLayoutManager(this);
        LinearLayoutManager llm2 = new LinearLayoutManager(this);
        LinearLayoutManager llm3 = new LinearLayoutManager(this);
        LinearLayoutManager llm4 = new LinearLayoutManager(this);
        llm1.setOrientation(LinearLayoutManager.HORIZONTAL);
        llm2.setOrientation(LinearLayoutManager.HORIZONTAL);
        llm3.setOrientation(LinearLayoutManager.HORIZONTAL);
        llm4.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewFinder.recyclerTime.addItemDecoration(new SpaceItemDecoration(8, 0));
        viewFinder.recyclerAtiitude.addItemDecoration(new SpaceItemDecoration(8, 0));
        viewFinder.recyclerReputation.addItemDecoration(new SpaceItemDecoration(8, 0));
        viewFinder.recyclerAql.addItemDecoration(new SpaceItemDecoration(8, 0));
        viewFinder.recyclerTime.setLayoutManager(llm1);
        viewFinder.recyclerAtiitude.setLayoutManager(llm2);
        viewFinder.recyclerReputation.setLayoutManager(llm3);
        viewFinder.recyclerAql.setLayoutManager(llm4);

        timeAdapter = new SearchItemAdapter(R.layout.layout_mine_comment_item, timeItems);
        attitudeAdapter = new SearchItemAdapter(R.layout.layout_mine_comment_item, attitudeItems);
        reputationAdapter = new SearchItemAdapter(R.layout.layout_mine_comment_item, reputationItems);
        aqlAdapter = new SearchItemAdapter(R.layout.layout_mine_comment_item, aqlItems);
        viewFinder.recyclerTime.setAdapter(timeAdapter);
        viewFinder.recyclerAtiitude.setAdapter(attitudeAdapter);
        viewFinder.recyclerReputation.setAdapter(reputationAdapter);
        viewFinder.recyclerAql.setAdapter(aqlAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_comment;
    }
}
