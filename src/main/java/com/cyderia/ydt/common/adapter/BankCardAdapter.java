/*
 * Shows each bank card as a row with bank name, masked card number, a default-account action
 * label, and a background and logo picked by bank type id. The constructor registers tv_do as a
 * child click view, so the host's child-click listener gets taps on that label. convert fills the
 * row, and maskBankNo produces the masked number text.
 */
package com.cyderia.ydt.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyderia.data.module.BankCardInfoBean;
import com.jyt.wlhy_client.R;

import java.util.List;

public class BankCardAdapter extends BaseQuickAdapter<BankCardInfoBean, BaseViewHolder> {

    public BankCardAdapter(int layoutResId, List<BankCardInfoBean> data) {
        super(layoutResId, data);
        addChildClickViewIds(R.id.tv_do);
    }

    @Override
    protected void convert(BaseViewHolder holder, BankCardInfoBean item) {
        // A null entry leaves the row unbound, keeping the content from its previous use.
        if (item == null) {
            return;
        }
        //银行名
        holder.setText(R.id.tv_bankName, item.getBankName());
        //银行账号
        holder.setText(R.id.tv_bank_no, item.getCertNo());

        // StringUtils.isSpace is true for null, empty or all-whitespace text, so only a number
        // with some visible character is masked.
        if (!com.blankj.utilcode.util.StringUtils.isSpace(item.getCertNo())) {
            // The raw number set above is replaced by its masked form when StringUtils.isSpace is false for it.
            holder.setText(R.id.tv_bank_no, maskBankNo(item.getCertNo()));
        }

        // Only 0 means the card is not the default and shows the "set as default" action; any
        // other value shows the default label, padded with full-width spaces.
        if (item.getDefaultAccount() == 0) {
            holder.setText(R.id.tv_do, "设为默认");
        } else {
            holder.setText(R.id.tv_do, "　默认　");
        }


        // A switch on a String throws NullPointerException when the value is null, so a card with
        // no bank type id fails here.
        String bankTypeNo = item.getBankTypeId();
        // Each case sets both background and logo, so a reused row never mixes images from two
        // cards.
        switch (bankTypeNo) {
            case "1":
                holder.setImageResource(R.id.iv_bank_bg, R.drawable.zhongh_bg);
                holder.setImageResource(R.id.iv_bank_logo, R.drawable.zhong_logo);
                break;
            case "2":
                holder.setImageResource(R.id.iv_bank_bg, R.drawable.nongy_bg);
                holder.setImageResource(R.id.iv_bank_logo, R.drawable.nongye_logo);
                break;
            case "3":
                holder.setImageResource(R.id.iv_bank_bg, R.drawable.gh_bg);
                holder.setImageResource(R.id.iv_bank_logo, R.drawable.gh_logo);
                break;
            case "5":
                holder.setImageResource(R.id.iv_bank_bg, R.drawable.js_bg);
                holder.setImageResource(R.id.iv_bank_logo, R.drawable.js_logo);
                break;
            case "6":
                holder.setImageResource(R.id.iv_bank_bg, R.drawable.jt_bg);
                holder.setImageResource(R.id.iv_bank_logo, R.drawable.jt_logo);
                break;
            case "7":
                holder.setImageResource(R.id.iv_bank_bg, R.drawable.hx_bg);
                holder.setImageResource(R.id.iv_bank_logo, R.drawable.hx_logo);
                break;
            case "8":
                holder.setImageResource(R.id.iv_bank_bg, R.drawable.ga_bg);
                holder.setImageResource(R.id.iv_bank_logo, R.drawable.gd_logo);
                break;
            case "9":
                holder.setImageResource(R.id.iv_bank_bg, R.drawable.zh_bg);
                holder.setImageResource(R.id.iv_bank_logo, R.drawable.zh_logo);
                break;
            case "10":
                holder.setImageResource(R.id.iv_bank_bg, R.drawable.zx_bg);
                holder.setImageResource(R.id.iv_bank_logo, R.drawable.zx_logo);
                break;
            case "11":
                holder.setImageResource(R.id.iv_bank_bg, R.drawable.xy_bg);
                holder.setImageResource(R.id.iv_bank_logo, R.drawable.xy_logo);
                break;
            case "12":
                holder.setImageResource(R.id.iv_bank_bg, R.drawable.ms_bg);
                holder.setImageResource(R.id.iv_bank_logo, R.drawable.ms_logo);
                break;
            case "14":
                holder.setImageResource(R.id.iv_bank_bg, R.drawable.pa_bg);
                holder.setImageResource(R.id.iv_bank_logo, R.drawable.pa_logo);
                break;
            case "15":
                holder.setImageResource(R.id.iv_bank_bg, R.drawable.gf_bg);
                holder.setImageResource(R.id.iv_bank_logo, R.drawable.gf_logo);
                break;
            case "16":
                holder.setImageResource(R.id.iv_bank_bg, R.drawable.pf_bg);
                holder.setImageResource(R.id.iv_bank_logo, R.drawable.pu_logo);
                break;
            case "18":
                holder.setImageResource(R.id.iv_bank_bg, R.drawable.yz_bg);
                holder.setImageResource(R.id.iv_bank_logo, R.drawable.yz_logo);
                break;
            case "20":
                holder.setImageResource(R.id.iv_bank_bg, R.drawable.sh_bg);
                holder.setImageResource(R.id.iv_bank_logo, R.drawable.sh_logo);
                break;
            case "21":
                holder.setImageResource(R.id.iv_bank_bg, R.drawable.zj_bg);
                holder.setImageResource(R.id.iv_bank_logo, R.drawable.zj_logo);
                break;
            case "22":
                holder.setImageResource(R.id.iv_bank_bg, R.drawable.cz_bg);
                holder.setImageResource(R.id.iv_bank_logo, R.drawable.cz_logo);
                break;
            // Ids with no case, such as "4", "13", "17" and "19", get the generic background and
            // logo.
            default:
                holder.setImageResource(R.id.iv_bank_bg, R.drawable.other_bg);
                holder.setImageResource(R.id.iv_bank_logo, R.drawable.other_logo);
                break;

        }

    }

    /**
     * 银行卡号 缺省显示
     */
    public String maskBankNo(String text) {

        // An empty string is returned unchanged. A null argument throws at toCharArray, but
        // convert only calls this after the isSpace check.
        if ("".equals(text)) return text;
        char[] chars = text.toCharArray();
        String newTxt = "";
        for (int i = 0; i < chars.length; i++) {

            // The ternary covers the whole right side, so indexes 4 to length-5 become '*' and the
            // first four and last four characters stay. For example, "1234567890123456" becomes
            // "1234********3456". Text of eight or fewer characters comes back unchanged, and nine
            // characters get one star.
            newTxt += i > 3 && i < chars.length - 4 ? "*" : "" + chars[i];
        }
        return newTxt;
    }

}
