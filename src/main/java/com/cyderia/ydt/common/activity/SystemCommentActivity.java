/*
 * Shows a paged list of comments of one of two types, with pull-to-refresh, load-more, a type
 * picker and a button that opens AddCommentsActivity. Each request goes through commentCore with
 * the current commentType and pageIndex, and every response reaches the single listener. The
 * refreshing flag decides what the listener does: true appends the page for load-more, false
 * replaces the list. onRefresh, onResume and a picker confirmation all restart at page 1 in
 * replace mode, and onLoadMore advances the page in append mode. A failed load-more steps
 * pageIndex back so the same page is requested again.
 */
package com.cyderia.ydt.common.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyderia.core.CommentCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.SystemModel;
import com.cyderia.ydt.common.adapter.SystemMessageAdapter;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.view.SpaceItemDecoration;
import com.jyt.wlhy_client.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Collection;
import java.util.List;

import wheel.picker.core.dialog.LinkagePickerDialog;
import wheel.picker.core.entity.PickerItem;

//系统评价
public class SystemCommentActivity extends BaseFinderActivity<SystemCommentViewFinder> implements OnRefreshListener, OnRefreshLoadMoreListener {

    @AutoCreate
    public CommentCore commentCore;
    /**
     * One-based page number. It is set to 1 on refresh, resume and a type change, raised by
     * load-more, and lowered when a load-more fails.
     */
    private int pageIndex = 1;
    private SystemMessageAdapter adapter;
    /**
     * True only while a load-more request is in flight. It is read by both listener methods, so it
     * must be set before each request is made.
     */
    private boolean refreshing = false;
    /**
     * 0 when the picker's first option is chosen and 1 for any other name; it is sent with every
     * request.
     */
    private int commentType = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_comment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewFinder.titleView.setText("系统评价");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        viewFinder.recycler.setLayoutManager(layoutManager);
        viewFinder.recycler.addItemDecoration(new SpaceItemDecoration(10,1));
        // The adapter starts with no data; the first response from onResume fills it through
        // setNewInstance.
        adapter = new SystemMessageAdapter(R.layout.layout_sys_comm_item,null);
        viewFinder.recycler.setAdapter(adapter);

        viewFinder.refreshLayout.setOnRefreshListener((OnRefreshListener) this);
        viewFinder.refreshLayout.setOnRefreshLoadMoreListener((OnRefreshLoadMoreListener) this);
        viewFinder.refreshLayout.setRefreshHeader(new com.scwang.smart.refresh.header.MaterialHeader(this).setShowBezierWave(false));
        viewFinder.refreshLayout.setRefreshFooter(new com.scwang.smart.refresh.footer.ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));

        viewFinder.tvCommType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTypeDialog().show();
            }
        });

        viewFinder.tvAddSysComm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateTo(AddCommentsActivity.class);
            }
        });
    }

    /**
     * Builds a one-column picker with the two options from createTypeOptions and the first
     * preselected. Confirming stores the type, shows its name in tvCommType and reloads page 1.
     */
    private LinkagePickerDialog showTypeDialog(){
        LinkagePickerDialog dialog = new LinkagePickerDialog<>(this);
        dialog.show();
        dialog.setNegativeButton("取消", null);
        dialog.setPositiveButton("确定", new LinkagePickerDialog.OnConfirmListener<PickerItem, PickerItem, PickerItem, PickerItem, PickerItem>() {
            @Override
            public boolean onConfirm(View v, PickerItem option1, PickerItem option2, PickerItem option3, PickerItem option4, PickerItem option5) {
                // Matching is by the option's display text, so renaming the first option in
                // createTypeOptions would send type 1 for both choices.
                if ("个人评价".equals(option1.getName())) {
                    commentType = 0;
                } else {
                    commentType = 1;
                }

                viewFinder.tvCommType.setText(option1.getName());
                // The type change restarts from the first page and replaces the list.
                pageIndex = 1;
                refreshing = false;
                commentCore.getReceiveCommentInfo(commentType, pageIndex, listener);
                return false;
            }
        });

        // Only the first column gets items; the other four stay null.
        dialog.setItems(createTypeOptions(), null, null, null,  null);
        dialog.setSelection(0, 0, 0, 0, 0);
        return dialog;
    }

    private PickerItem[] createTypeOptions(){
        PickerItem option1 = new PickerItem("个人评价");
        PickerItem option2 = new PickerItem("别人评价");
        return new PickerItem[]{option1, option2};
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag here means a load-more reply that arrives after the screen is paused
        // replaces the list instead of appending to it. onResume then reloads page 1 in replace
        // mode as well.
        refreshing = false;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) { //上拉加载
        // The page is raised before the request: with page 1 shown, a pull-up asks for page 2, and
        // onError lowers it back to 1 if that fails.
        pageIndex++;
        refreshing = true;
        commentCore.getReceiveCommentInfo(commentType, pageIndex, listener);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) { //下拉刷新
        pageIndex=1;
        refreshing = false;
        commentCore.getReceiveCommentInfo(commentType, pageIndex, listener);
    }

    /**
     * Runs after onCreate and each time the screen returns, for example from AddCommentsActivity,
     * so the list always reloads from page 1. refreshing is false here because onPause has already
     * cleared it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        pageIndex = 1;
        commentCore.getReceiveCommentInfo(commentType, pageIndex, listener);
    }

    private ActionListener<List<SystemModel>> listener = new ActionListener<List<SystemModel>>() {
        @Override
        public void onSuccess(List<SystemModel> commentInfoModels) {
            handleSuccess(commentInfoModels);
        }

        public void handleSuccess(List<SystemModel> commentInfoModels) {
            hideLoading();
            // Append mode keeps the rows already shown and adds the new page beneath them.
            if(refreshing){
                viewFinder.refreshLayout.finishLoadMore(0);
                adapter.addData((Collection<? extends SystemModel>)commentInfoModels);
            }else {
                viewFinder.refreshLayout.finishRefresh(0);
                adapter.setNewInstance(commentInfoModels);
                // The empty view is set only when a replacing load returns no rows; an empty
                // load-more page changes nothing.
                if(commentInfoModels.size() == 0){
                    View empty = LayoutInflater.from(SystemCommentActivity.this).inflate(R.layout.layout_empty,null);
                    adapter.setEmptyView(empty);
                }
            }

        }

        @Override
        public void onError(int code, String message) {
            hideLoading();
            // Only a failed load-more rolls the page back, so the next pull-up asks for the same
            // page: a failure on page 3 sets pageIndex to 2 and the next pull asks for 3 again.
            if (refreshing) {
                pageIndex--;
            }
            // Both indicators are stopped with a failure state whichever request was running,
            // since the listener does not record which one it was.
            viewFinder.refreshLayout.finishRefresh(false);
            viewFinder.refreshLayout.finishLoadMore(false);
        }
    };

}
