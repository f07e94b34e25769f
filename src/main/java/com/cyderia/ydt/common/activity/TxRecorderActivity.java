/*
 * Shows one month's withdrawal records in a list. onCreate wires the views found by
 * TxRecorderViewFinder and asks AccountMoneyCore for the current month, and the shared listener
 * then fills the adapter or shows an error toast. Picking another month in the time picker stores
 * it in the date field and repeats the same request, using the url taken from the launch Intent.
 * showLoading precedes each request, and both listener callbacks call hideLoading.
 */
package com.cyderia.ydt.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyderia.core.AccountMoneyCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.TxRecorderInfo;
import com.cyderia.ydt.common.adapter.TxRecorderAdapter;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.view.DialogHelper;
import com.cyderia.ydt.common.view.SpaceItemDecoration;
import com.cyderia.util.DateFormatter;
import com.jyt.wlhy_client.R;

import java.util.Date;
import java.util.List;

public class TxRecorderActivity extends BaseFinderActivity<TxRecorderViewFinder> implements View.OnClickListener {

    @AutoCreate
    public AccountMoneyCore accountMoneyCore;
    private String url;
    /**
     * Month of the latest request, as produced by DateFormatter.formatYearMonth; the picker
     * callback overwrites it before re-querying.
     */
    private String date;
    private TxRecorderAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // viewFinder is read right after this call, so the base class must have created it and
        // filled its fields by the time super.onCreate returns.
        super.onCreate(savedInstanceState);
        viewFinder.titleView.setText("提现记录");
        viewFinder.tvTime.setOnClickListener(this);
        url = getIntent().getStringExtra("url");
        viewFinder.tvTime.setText(DateFormatter.formatYearMonth(new Date()));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        viewFinder.recyclerView.addItemDecoration(new SpaceItemDecoration(10, 1));
        viewFinder.recyclerView.setLayoutManager(layoutManager);
        adapter = new TxRecorderAdapter(R.layout.layout_tx_item,null);
        viewFinder.recyclerView.setAdapter(adapter);
        showLoading();
        date = DateFormatter.formatYearMonth(new Date());
        // listener is an instance field whose initializer runs at construction, before onCreate,
        // so it is already set here even though it is declared further down.
        accountMoneyCore.queryWithdrawalRecord(url,date,listener);
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.tv_time){
            DialogHelper.showTimePicker(this, 2, new DialogHelper.DateSelectListener() {
                @Override
                public void onDateSelected(Date date) {
                    // The callback's Date parameter is also called date and shadows the String
                    // field, so the qualifier is what makes this assignment reach the field.
                    TxRecorderActivity.this.date = DateFormatter.formatYearMonth(date);
                    viewFinder.tvTime.setText(DateFormatter.formatYearMonth(date));
                    showLoading();
                    accountMoneyCore.queryWithdrawalRecord(url,TxRecorderActivity.this.date,listener);
                }
            });
        }
    }

    private ActionListener<List<TxRecorderInfo>> listener = new ActionListener<List<TxRecorderInfo>>() {


        @Override
        public void onSuccess(final List<TxRecorderInfo> result) {
                    showRecords(result);

        }

        public void showRecords(final List<TxRecorderInfo> result) {
            hideLoading();
            adapter.setNewData(result);
            // no records: show the empty placeholder
            if (result.size()==0){
                // Inflated without a parent; setEmptyView hands the view to the adapter to show in
                // place of rows.
                View view = LayoutInflater.from(TxRecorderActivity.this).inflate(R.layout.layout_empty, null);
                adapter.setEmptyView(view);
            }
        }

        @Override
        public void onError(int code, String msg) {
            hideLoading();
            showToast(msg);

        }
    };


    /**
     * The "url" key must match the one onCreate reads, or url stays null.
     */
    public static Intent newIntent(Context context,String url){
        Intent intent = new Intent(context,TxRecorderActivity.class);
        intent.putExtra("url",url);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tx_recorder;
    }
}
