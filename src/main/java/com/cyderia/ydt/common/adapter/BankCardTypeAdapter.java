package com.cyderia.ydt.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyderia.data.module.BankCardTypeBean;
import com.jyt.wlhy_client.R;

import java.util.List;

/**
 * Row for a bank card type: bank name plus an icon chosen from the type id.
 */
public class BankCardTypeAdapter extends BaseQuickAdapter<BankCardTypeBean, BaseViewHolder> {

    public BankCardTypeAdapter(int layoutResId, List<BankCardTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCardTypeBean item) {
        if (item == null) return;

        helper.a(R.id.tv_bankName, item.getBankName());
        //根据银行类型设置图标
        switch (item.getBankTypeId()) {
            case "1":
                helper.a(R.id.iv_bank_type, R.drawable.zgyh);
                break;
            case "2":
                helper.a(R.id.iv_bank_type, R.drawable.nyyh);
                break;
            case "3":
                helper.a(R.id.iv_bank_type, R.drawable.gsyh);
                break;
            case "5":
                helper.a(R.id.iv_bank_type, R.drawable.jsyh);
                break;
            case "6":
                helper.a(R.id.iv_bank_type, R.drawable.jtyh);
                break;
            case "7":
                helper.a(R.id.iv_bank_type, R.drawable.hsyh);
                break;
            case "8":
                helper.a(R.id.iv_bank_type, R.drawable.gdyh);
                break;
            case "9":
                helper.a(R.id.iv_bank_type, R.drawable.zsyh);
                break;
            case "10":
                helper.a(R.id.iv_bank_type, R.drawable.zxyh);
                break;
            case "11":
                helper.a(R.id.iv_bank_type, R.drawable.xyyh);
                break;
            case "12":
                helper.a(R.id.iv_bank_type, R.drawable.msyh);
                break;
            case "14":
                helper.a(R.id.iv_bank_type, R.drawable.payh);
                break;
            case "15":
                helper.a(R.id.iv_bank_type, R.drawable.gfyh);
                break;
            case "16":
                helper.a(R.id.iv_bank_type, R.drawable.pfyh);
                break;
            case "18":
                helper.a(R.id.iv_bank_type, R.drawable.yzyh);
                break;
            case "19":
                helper.a(R.id.iv_bank_type, R.drawable.bjyh);
                break;
            case "20":
                helper.a(R.id.iv_bank_type, R.drawable.shyh);
                break;
            case "21":
                helper.a(R.id.iv_bank_type, R.drawable.wsyh);
                break;
            case "22":
                helper.a(R.id.iv_bank_type, R.drawable.czyh);
                break;
            case "23":
                helper.a(R.id.iv_bank_type, R.drawable.ningbo);
                break;
            case "24":
                helper.a(R.id.iv_bank_type, R.drawable.zhongyuan);
                break;
            case "25":
                helper.a(R.id.iv_bank_type, R.drawable.tailong);
                break;
            case "26":
                helper.a(R.id.iv_bank_type, R.drawable.nongshang);
                break;

        }


    }
}
