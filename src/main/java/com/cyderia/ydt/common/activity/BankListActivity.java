/*
 * Shows the user's bank cards in a pull-to-refresh list and lets them open, add, set as default or
 * delete a card. The cards are loaded through accountMoneyCore.getUserCard with cardsListener on
 * every onResume and on every pull-down. cardsListener stores the returned list in bankCards and
 * hands it to the adapter. Set-default and delete requests report to operationListener, which on
 * success fetches the cards again so the list shows the change.
 */
package com.cyderia.ydt.common.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.orhanobut.dialogplus.DialogPlus;
import com.cyderia.core.AccountMoneyCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.BankCardInfoBean;
import com.cyderia.data.module.UserInfoModel;
import com.cyderia.data.module.reqeuest.SetDeFaultBankRequestBean;
import com.cyderia.ydt.common.adapter.BankCardAdapter;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.view.DialogHelper;
import com.cyderia.ydt.common.view.SpaceItemDecoration;
import com.jyt.wlhy_client.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class BankListActivity extends BaseFinderActivity<BankListViewFinder> implements View.OnClickListener, OnRefreshListener {
    @AutoCreate
    public AccountMoneyCore accountMoneyCore;

    private BankCardAdapter adapter;
    /**
     * Starts empty and is replaced as a whole by handleCards with the same list the adapter gets,
     * so adapter positions index straight into it.
     */
    private List<BankCardInfoBean> bankCards = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewFinder.titleView.setText("我的银行卡");
        initViews();
    }

    private void initViews() {

        viewFinder.layoutAddBack.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        viewFinder.recyclerView.setLayoutManager(layoutManager);
        viewFinder.recyclerView.addItemDecoration(new SpaceItemDecoration(15, 0));

        // Created with no data; rows appear only after handleCards calls setNewInstance.
        adapter = new BankCardAdapter(R.layout.layout_bank_list_item, null);
        viewFinder.recyclerView.setAdapter(adapter);

        // This activity is passed in here, and its onRefresh override reloads the cards.
        viewFinder.refreshLayout.setOnRefreshListener(this);
        // Only pull-down is used, since one getUserCard call returns the whole card list.
        viewFinder.refreshLayout.setEnableLoadMore(false);
        viewFinder.refreshLayout.setRefreshHeader(new com.scwang.smart.refresh.header.MaterialHeader(this).setShowBezierWave(false));


        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // bankCards is empty before the first load and after an empty result, so the tap
                // is ignored instead of indexing an empty list.
                if (bankCards.size() == 0) return;

                BankCardInfoBean cardInfo = bankCards.get(position);
                startActivity(BankInfoActivity.createIntent(BankListActivity.this, 1, cardInfo));
            }
        });

        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                if (bankCards.size() == 0) return;

                BankCardInfoBean cardInfo = bankCards.get(position);
                switch (view.getId()) {
                    // Only the tv_do child reacts: it sends a default-account request for this
                    // card with defaultAccount fixed to "1". The loading indicator stays up until
                    // operationListener hides it.
                    case R.id.tv_do: {
                        SetDeFaultBankRequestBean requestBean = new SetDeFaultBankRequestBean();
                        requestBean.setUserId(UserInfoModel.getUserIdc());
                        requestBean.setDefaultAccount("1");
                        requestBean.setUserBankCardId(cardInfo.getUserBankCardId());
                        showLoading();
                        accountMoneyCore.setDefaultAccount(requestBean, operationListener);
                        break;
                    }
                }
            }
        });

        adapter.setOnItemLongClickListener(new com.chad.library.adapter.base.listener.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // Returns true even when nothing happens, so the long press is still marked as
                // handled.
                if (bankCards.size() == 0) return true;

                BankCardInfoBean cardInfo = bankCards.get(position);
                // Only onCancel (the confirm button) sends the request; onConfirm just dismisses.
                DialogHelper.showConfirmDialog(BankListActivity.this, "确认删除该银行卡吗？", "取消", "确认", new DialogHelper.ConfirmListener() {
                    @Override
                    public void onCancel(DialogPlus dialog) {
                        dialog.dismiss();
                        showLoading();
                        accountMoneyCore.delBankCard(cardInfo.getUserBankCardId(), operationListener);
                    }

                    @Override
                    public void onConfirm(DialogPlus dialog) {
                        dialog.dismiss();
                    }
                }).show();
                return true;
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Unlike onResume this does not call showLoading, because the refresh header shows
        // progress; both cardsListener paths call finishRefresh to stop it.
        accountMoneyCore.getUserCard(UserInfoModel.getUserIdc(), cardsListener);
    }

    @Override
    public void onClick(View v) {
        // Only layoutAddBack registers this listener, so every click here opens BankInfoActivity
        // with 0 and no card, while row taps pass 1 and the tapped card.
        startActivity(BankInfoActivity.createIntent(this, 0, null));
    }

    private ActionListener<List<BankCardInfoBean>> cardsListener = new ActionListener<List<BankCardInfoBean>>() {
        @Override
        public void onSuccess(List<BankCardInfoBean> data) {
            handleCards(data);
        }

        @Override
        public void onError(int code, String message) {
            // finishRefresh(0) closes the refresh header with no delay; it runs on failure as
            // well, so the header never stays open.
            viewFinder.refreshLayout.finishRefresh(0);
            hideLoading();
            showToast(message);
        }

        public void handleCards(List<BankCardInfoBean> cards) {
            hideLoading();
            bankCards = cards;
            viewFinder.refreshLayout.finishRefresh(0);
            adapter.setNewInstance(cards);

            // For an empty result an empty-state layout is inflated and set on the adapter, so the
            // screen is not left blank.
            if (cards.size() == 0) {
                View emptyView = LayoutInflater.from(BankListActivity.this).inflate(R.layout.layout_empty, null);
                adapter.setEmptyView(emptyView);
            }
        }
    };

    /**
     * Uses a raw List because the result content is never read; success only matters as a trigger
     * to reload.
     */
    private ActionListener<List> operationListener = new ActionListener<List>() {

        @Override
        public void onSuccess(List data) {
            handleOperationResult(data);
        }

        @Override
        public void onError(int code, String message) {
            hideLoading();
            showToast(message);
        }

        public void handleOperationResult(List result) {
            hideLoading();
            // The loading indicator is hidden before this reload starts, so the refetch after a
            // set-default or delete runs with no indicator.
            accountMoneyCore.getUserCard(UserInfoModel.getUserIdc(), cardsListener);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();

        // onResume also runs right after onCreate and when returning from BankInfoActivity, so the
        // list is fetched on first show and after any add or edit there.
        showLoading();
        accountMoneyCore.getUserCard(UserInfoModel.getUserIdc(), cardsListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_list;
    }
}
