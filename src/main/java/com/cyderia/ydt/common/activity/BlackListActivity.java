/*
 * Shows the user's blocked contacts and lets each one be removed from the block list. On creation
 * it sets up the list, the pull-to-refresh header and footer, and the first query through
 * chatCore. contactListener fills the list from each query result, keeping only blocked entries.
 * Tapping a child view of a row calls the removal API with deleteListener, and a successful
 * removal queries the list again. The loading indicator is shown before each request and hidden in
 * every callback, on success and on error.
 */
package com.cyderia.ydt.common.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyderia.core.ChatCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.reqeuest.ChatContractBean;
import com.cyderia.ydt.common.adapter.ContactAdapter;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.view.SpaceItemDecoration;
import com.jyt.wlhy_client.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 黑名单
 */
public class BlackListActivity extends BaseFinderActivity<BlackListViewFinder>
        implements OnRefreshListener {

    /**
     * Created in initView with no data, then filled or replaced by contactListener after each
     * query.
     */
    private ContactAdapter adapter;

    /**
     * The same instance serves the contact query, the refresh and the block removal.
     */
    @AutoCreate
    public ChatCore chatCore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewFinder.titleView.setText("黑名单");
        initView();
    }

    private void initView() {
        //添加分割线
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        viewFinder.recyclerView.addItemDecoration(new SpaceItemDecoration(20, 1));
        viewFinder.recyclerView.setLayoutManager(layoutManager);
        // Starts with null data, so the list is empty until the first query returns.
        adapter = new ContactAdapter(R.layout.layout_black_list_item, null);
        viewFinder.recyclerView.setAdapter(adapter);
        viewFinder.refreshLayout.setOnRefreshListener(this);
        //设置 Header
        viewFinder.refreshLayout.setRefreshHeader(new com.scwang.smart.refresh.header.MaterialHeader(this).setShowBezierWave(false));
        //设置 Footer
        viewFinder.refreshLayout.setRefreshFooter(new com.scwang.smart.refresh.footer.ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        // Each showLoading is matched by hideLoading in both callbacks of contactListener or
        // deleteListener.
        showLoading();
        //获取黑名单列表
        chatCore.getChatContactList(contactListener);
        //设置item监听
        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                List<ChatContractBean> lists = adapter.getData();
                // Guards against a tap arriving after the data has been cleared, so
                // lists.get(position) is never called on an empty list.
                if(lists.size() == 0)
                    return ;
                ChatContractBean bean = lists.get(position);
                showLoading();
                //调用解除黑名单的接口
                chatCore.delBlackList(bean.getOtherUserId(),deleteListener);
            }
        });
    }

    //解除黑名单
    private ActionListener<List> deleteListener = new ActionListener<List>() {
        // A removal does not edit the adapter locally; the list is rebuilt from a new query.
        @Override
        public void onSuccess(List list) {
            hideLoading();
            showToast("请求成功");
            //重新刷新列表
            chatCore.getChatContactList(contactListener);
        }

        @Override
        public void onError(int code, String msg) {
            hideLoading();
            showToast(msg);
        }
    };

    //查询黑名单列表
    private ActionListener<List<ChatContractBean>> contactListener = new ActionListener<List<ChatContractBean>>() {
        @Override
        public void onSuccess(List<ChatContractBean> contractBeans) {
            hideLoading();
            // Ends any pull-to-refresh at once (delay 0 ms), also on the first load when no
            // refresh is running.
            viewFinder.refreshLayout.finishRefresh(0);
            if (adapter.getData().size() > 0) {
                adapter.getData().clear();
            }
            // An empty server list sets null data and inflates the shared empty layout as the
            // placeholder.
            if (contractBeans.size() == 0) {
                adapter.setNewInstance((List) null);
                View emptyView = LayoutInflater.from(BlackListActivity.this).inflate(R.layout.layout_empty, null);
                adapter.setEmptyView(emptyView);
            } else {
                List<ChatContractBean> blackList = new ArrayList<>();
                //筛选出 黑名单数据
                for(ChatContractBean bean : contractBeans) {
                    // Only contacts with isBlack equal to 1 are kept; for example, three contacts
                    // flagged 1, 0, 1 give two rows.
                    if(bean.getIsBlack() == 1)
                        blackList.add(bean);
                }
                adapter.setNewInstance(blackList);
                // The server can return contacts with none of them blocked, so the empty view is
                // also needed after filtering.
                if (blackList.size() == 0) {
                    View emptyView = LayoutInflater.from(BlackListActivity.this).inflate(R.layout.layout_empty, null);
                    adapter.setEmptyView(emptyView);
                }
            }
        }

        @Override
        public void onError(int i, String msg) {
            hideLoading();
            // Passing false ends the refresh and marks it as failed; the old rows stay in place.
            viewFinder.refreshLayout.finishRefresh(false);
            showToast(msg);
        }
    };

    /**
     * A pull-to-refresh runs the same query, and contactListener replaces the rows.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        //重新刷新列表
        chatCore.getChatContactList(contactListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_black_list;
    }
}
