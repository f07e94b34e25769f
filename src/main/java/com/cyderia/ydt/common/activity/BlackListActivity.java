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
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.f.c_2;

import java.util.ArrayList;
import java.util.List;

/**
 * 黑名单
 */
public class BlackListActivity extends BaseFinderActivity<BlackListViewFinder>
        implements c_2 {

    /**
     * Shows only contacts flagged as blacklisted; tapping a row removes that user from the
     * blacklist and reloads the list.
     */
    private ContactAdapter adapter;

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
        // The adapter starts with no data and is filled only when contactListener receives the
        // contact list.
        adapter = new ContactAdapter(R.layout.layout_black_list_item, null);
        viewFinder.recyclerView.setAdapter(adapter);
        viewFinder.refreshLayout.a(this);
        //设置 Header
        viewFinder.refreshLayout.a(new com.scwang.smartrefresh.header.a_2(this).a(false));
        //设置 Footer
        viewFinder.refreshLayout.a(new com.scwang.smartrefresh.layout.b.b_2(this).a(SpinnerStyle.Scale));
        // Both contactListener callbacks call hideLoading, so this loading state always ends.
        showLoading();
        //获取黑名单列表
        chatCore.getChatContactList(contactListener);
        //设置item监听
        viewFinder.recyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.b.a_2() {
            @Override
            public void e(com.chad.library.adapter.base.b_2 adapter, View view, int position) {
                List<ChatContractBean> lists = adapter.f();
                // Guard against taps on an empty list before position is used as an index.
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
            viewFinder.refreshLayout.c(0);
            // contractBeans must not be null because size() is called on it directly.
            if (adapter.f().size() > 0) {
                adapter.f().clear();
            }
            if (contractBeans.size() == 0) {
                adapter.a((List) null);
                View emptyView = LayoutInflater.from(BlackListActivity.this).inflate(R.layout.layout_empty, null);
                adapter.b(emptyView);
            } else {
                // The same call returns all contacts, so only entries with getIsBlack() == 1 are
                // kept.
                List<ChatContractBean> blackList = new ArrayList<>();
                //筛选出 黑名单数据
                for(ChatContractBean bean : contractBeans) {
                    if(bean.getIsBlack() == 1)
                        blackList.add(bean);
                }
                adapter.a(blackList);
                // The empty view also appears when contacts exist but none of them is blacklisted.
                if (blackList.size() == 0) {
                    View emptyView = LayoutInflater.from(BlackListActivity.this).inflate(R.layout.layout_empty, null);
                    adapter.b(emptyView);
                }
            }
        }

        @Override
        public void onError(int i, String msg) {
            hideLoading();
            showToast(msg);
        }
    };

    /**
     * Pull-to-refresh reuses contactListener, so it gets the same filtering and empty view
     * handling.
     */
    @Override
    public void a(j refreshLayout) {
        //重新刷新列表
        chatCore.getChatContactList(contactListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_black_list;
    }
}
