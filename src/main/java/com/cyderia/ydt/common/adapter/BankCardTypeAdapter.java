/*
 * Binds BankCardTypeBean items into list rows, showing each bank's name and an icon picked by its
 * type id. The list library calls convert once for each row it shows, passing a holder that may
 * have been used for another item before. The switch always sets an icon, using a generic fallback
 * when no case matches, so a reused row never keeps an earlier item's icon. The caller supplies
 * the row layout and the data list through the constructor.
 */
package com.cyderia.ydt.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyderia.data.module.BankCardTypeBean;
import com.jyt.wlhy_client.R;

import java.util.List;

public class BankCardTypeAdapter extends BaseQuickAdapter<BankCardTypeBean, BaseViewHolder> {

    /**
     * layoutResId must name a layout that contains both tv_bankName and iv_bank_type, because
     * convert writes to both views for every row.
     */
    public BankCardTypeAdapter(int layoutResId, List<BankCardTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCardTypeBean item) {
        // A null item skips binding altogether, so the row keeps whatever name and icon it showed
        // last.
        if (item == null) return;

        helper.setText(R.id.tv_bankName, item.getBankName());
        //根据银行类型设置图标
        switch (item.getBankTypeId()) {
            // Ids are matched as exact strings, so "01" or " 1" will not match case "1". A null id
            // would make the string switch throw a NullPointerException. Ids "4", "13" and "17"
            // have no case of their own.
            case "1":
                helper.setImageResource(R.id.iv_bank_type, R.drawable.zgyh);
                break;
            case "2":
                helper.setImageResource(R.id.iv_bank_type, R.drawable.nyyh);
                break;
            case "3":
                helper.setImageResource(R.id.iv_bank_type, R.drawable.gsyh);
                break;
            case "5":
                helper.setImageResource(R.id.iv_bank_type, R.drawable.jsyh);
                break;
            case "6":
                helper.setImageResource(R.id.iv_bank_type, R.drawable.jtyh);
                break;
            case "7":
                helper.setImageResource(R.id.iv_bank_type, R.drawable.hsyh);
                break;
            case "8":
                helper.setImageResource(R.id.iv_bank_type, R.drawable.gdyh);
                break;
            case "9":
                helper.setImageResource(R.id.iv_bank_type, R.drawable.zsyh);
                break;
            case "10":
                helper.setImageResource(R.id.iv_bank_type, R.drawable.zxyh);
                break;
            case "11":
                helper.setImageResource(R.id.iv_bank_type, R.drawable.xyyh);
                break;
            case "12":
                helper.setImageResource(R.id.iv_bank_type, R.drawable.msyh);
                break;
            case "14":
                helper.setImageResource(R.id.iv_bank_type, R.drawable.payh);
                break;
            case "15":
                helper.setImageResource(R.id.iv_bank_type, R.drawable.gfyh);
                break;
            case "16":
                helper.setImageResource(R.id.iv_bank_type, R.drawable.pfyh);
                break;
            case "18":
                helper.setImageResource(R.id.iv_bank_type, R.drawable.yzyh);
                break;
            case "19":
                helper.setImageResource(R.id.iv_bank_type, R.drawable.bjyh);
                break;
            case "20":
                helper.setImageResource(R.id.iv_bank_type, R.drawable.shyh);
                break;
            case "21":
                helper.setImageResource(R.id.iv_bank_type, R.drawable.wsyh);
                break;
            case "22":
                helper.setImageResource(R.id.iv_bank_type, R.drawable.czyh);
                break;
            case "23":
                helper.setImageResource(R.id.iv_bank_type, R.drawable.ningbo);
                break;
            case "24":
                helper.setImageResource(R.id.iv_bank_type, R.drawable.zhongyuan);
                break;
            case "25":
                helper.setImageResource(R.id.iv_bank_type, R.drawable.tailong);
                break;
            case "26":
                helper.setImageResource(R.id.iv_bank_type, R.drawable.nongshang);
                break;
            // Any id without its own case, such as "4", "13", "17" or anything past "26", gets the
            // generic ic_image. This keeps a reused row from showing a stale bank icon.
            default:
                helper.setImageResource(R.id.iv_bank_type, R.drawable.ic_image);
                break;

        }


    }
}
