/*
 * Shows one row per cost entry, with a cost name and an editable amount. Each settled edit goes
 * back to the hosting CostActivity as a row position plus the typed text. Rows are recycled, so
 * each bind first removes the watcher left by the previous bind, then fills in the amount, then
 * adds a new watcher. Filling a row therefore never reports back.
 */
package com.cyderia.ydt.common.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyderia.data.module.reqeuest.UpdateDriverCostRequestBean;
import com.cyderia.ydt.common.activity.CostActivity;
import com.cyderia.ydt.common.callback.ResultCallback;
import com.jyt.wlhy_client.R;

import java.util.List;

public class CostItemAdapter extends BaseQuickAdapter<UpdateDriverCostRequestBean.CopewithBean, BaseViewHolder> {
    /**
     * Receives the edits through its ResultCallback side; the assignment in afterTextChanged means
     * CostActivity implements that interface.
     */
    private CostActivity activity;

    public CostItemAdapter(int layoutResId, List<UpdateDriverCostRequestBean.CopewithBean> data, CostActivity costActivity) {
        super(layoutResId, data);
        // Registers the amount field for the adapter's child click events.
        addChildClickViewIds(R.id.et_tixiangfei);
        this.activity = costActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, UpdateDriverCostRequestBean.CopewithBean item) {
        if (item == null) {
            return;
        }

        helper.setText(R.id.tv_tixiangfei, item.getCostNames());
        final EditText editText = (EditText) helper.getView(R.id.et_tixiangfei);
        Object oldWatcher = editText.getTag(R.id.et_tixiangfei);
        if (oldWatcher instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        helper.setText(R.id.et_tixiangfei, String.valueOf(item.getMoney()));

        // The plain tag holds the row position that each edit reads back. It is a separate slot
        // from the keyed tag that holds the watcher.
        editText.setTag(helper.getPosition());
        final TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                final ResultCallback activity = CostItemAdapter.this.activity;
                if (s == null) {
                    return;
                }
                // 以小数点结尾（或为空）时不回传
                if (s.toString().indexOf(".") == s.toString().length() - 1) {
                    return;
                }

                activity.onResult(Integer.parseInt(editText.getTag().toString()), s.toString());
            }
        };
        editText.addTextChangedListener(watcher);
        editText.setTag(R.id.et_tixiangfei, watcher);
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Clearing fires afterTextChanged with empty text, which the check there drops, so
                // nothing is reported until the user types.
                if (hasFocus) {
                    //获得焦点时清空输入框
                    editText.setText("");
                }

            }
        });


    }

}
