/*
 * Lets the user pick an opening bank from a list and returns the choice to the calling screen.
 * initViews sets up a vertical RecyclerView backed by BankCardTypeAdapter and loads the full list
 * through accountMoneyCore.getBankTypes. Each text change in etBankName triggers a new query:
 * non-blank text goes to searchBankTypes and empty text reloads the full list. Both requests
 * report to bankListListener, which replaces the adapter data. Tapping an item sets RESULT_OK with
 * the bank's name and type id as extras and finishes.
 */
package com.cyderia.ydt.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.cyderia.core.AccountMoneyCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.BankCardTypeBean;
import com.cyderia.ydt.common.adapter.BankCardTypeAdapter;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.view.SpaceItemDecoration;
import com.jyt.wlhy_client.R;

import java.util.List;

/**
 * 开户行
 */
public class ChooseOpenBankActivity extends BaseFinderActivity<ChooseOpenBankViewFinder> {

    @AutoCreate
    public AccountMoneyCore accountMoneyCore;

    /**
     * Created in initViews with null data; bankListListener swaps in each successful non-empty
     * result.
     */
    private BankCardTypeAdapter bankTypeAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_open_bank;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        viewFinder.titleView.setText("开户行");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        viewFinder.recyclerView.setLayoutManager(layoutManager);
        // Adds a spacing decoration between rows of the vertical list.
        viewFinder.recyclerView.addItemDecoration(new SpaceItemDecoration(2, 0));
        bankTypeAdapter = new BankCardTypeAdapter(R.layout.layout_bank_type_item, null);
        viewFinder.recyclerView.setAdapter(bankTypeAdapter);
        // The adapter is attached before the first request so bankListListener has an adapter to
        // fill when data arrives.
        showLoading();
        accountMoneyCore.getBankTypes(bankListListener);
        //recyclerView点击监听事件
        bankTypeAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which is the list most recently set
                // by bankListListener.
                BankCardTypeBean currentBean = (BankCardTypeBean) adapter.getData().get(position);
                String bId = currentBean.getBankTypeId();//银行bankType_id
                String bName = currentBean.getBankName();//银行名称
                //将数据传输到上个页面
                Intent intent = new Intent();
                // The calling screen reads the choice back under these extra keys, bankName and
                // bankTypeId.
                intent.putExtra("bankName", bName);
                intent.putExtra("bankTypeId", bId);
                setResult(RESULT_OK, intent);
                finish();
            }
        });



        // Every edit sends a request. For example, typing three characters sends three searches,
        // and each non-empty result replaces the list when it arrives.
        viewFinder.etBankName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 如果为空，就显示完整的银行列表
                if (s.length() > 0) {
                    String pinStr = s.toString();
                    // When StringUtils.isSpace(pinStr) is true, no request is sent and the list stays unchanged.
                    if (StringUtils.isSpace(pinStr)) return;
                    showLoading();
                    accountMoneyCore.searchBankTypes(pinStr, bankListListener);
                } else {
                    // Clearing the field reloads the full list through the same listener.
                    accountMoneyCore.getBankTypes(bankListListener);
                }
            }
        });
    }

    private ActionListener<List<BankCardTypeBean>> bankListListener = new ActionListener<List<BankCardTypeBean>>() {

        @Override
        public void onSuccess(List<BankCardTypeBean> datas) {
            hideLoading();
            // An empty result keeps the previous list on screen and only shows a toast. For
            // example, a search with no match leaves the earlier results visible.
            if (datas.size() == 0) {
                showToast("未查询到银行信息！");
            } else {
                bankTypeAdapter.setNewInstance(datas);
            }
        }

        @Override
        public void onError(int errCode, String message) {
            hideLoading();
            // Shows the returned message as a toast and leaves the list unchanged.
            showToast(message);

        }
    };
}
