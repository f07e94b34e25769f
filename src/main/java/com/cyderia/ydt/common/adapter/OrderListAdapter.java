/*
 * Binds each OrderListModel to a recycled RecyclerView row: convert first hides the action
 * buttons, then fills the order number, star rating, pay-type icon, freight, addresses, contact
 * and times, and then shows or hides buttons and status areas from the model's string status
 * codes. The listType given to the constructor picks one of four branches in convert (25, 14, 20,
 * or default) for every row. Only branch 20 drives a CountdownView. It stores the bound model as
 * the countdown view's tag, and onViewAttachedToWindow uses that tag to restart the timer when the
 * row is shown again. Detaching a row stops the timer through releaseCountdown. The child ids
 * registered in the constructor make taps on those views reach the base adapter's child-click
 * listener.
 */
package com.cyderia.ydt.common.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyderia.util.DateFormatter;
import com.cyderia.util.MoneyFormatter;
import com.cyderia.data.App;
import com.cyderia.data.module.OrderListModel;
import com.cyderia.ydt.common.view.CustomerTextBlodView;
import com.jyt.wlhy_client.R;

import java.util.List;

/**
 *  运单列表适配器
 */

public class OrderListAdapter extends BaseQuickAdapter<OrderListModel, BaseViewHolder> {

    /**
     * Set once in the constructor and read by the switch in convert for every row, so one adapter
     * instance renders a single list variant.
     */
    private int listType;

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        // releaseCountdown stops the timer and also makes the superclass detach call, so this
        // override must not call super itself or the base detach would run twice.
        releaseCountdown((BaseViewHolder) holder);
    }

    public OrderListAdapter(int layoutResId, List<OrderListModel> data, int listType) {
        super(layoutResId, data);
        // Only views listed here report taps through the base adapter's child-click callback. A
        // button made visible in convert but missing from this list shows but produces no
        // callback.
        addChildClickViewIds(R.id.tv_zhuanghuo, R.id.tv_pingjia, R.id.tv_tiaojia, R.id.tv_complete,
                R.id.tv_cancel, R.id.tv_withDraw, R.id.tv_tousu, R.id.tv_yunfei_confirm,
                R.id.tv_yunfei_refuse, R.id.tv_td_confirm, R.id.tv_td_refuse, R.id.tv_more,
                R.id.tv_receive_refuse, R.id.layout_fdf_info, R.id.tv_xfj_tixian, R.id.tv_changeCar,
                R.id.tv_orderNo_copy, R.id.tv_connectPhone);
        this.listType = listType;
    }

    @Override
    protected void convert(BaseViewHolder holder, final OrderListModel model) {
        // A null entry returns before any view is touched, so the recycled row keeps everything
        // the previous binding set on it.
        if (model == null) {
            return;
        }

        // Views are fetched by id and cast. If the layout declares a different widget type for one
        // of these ids, the cast throws ClassCastException at bind time.
        CustomerTextBlodView orderCostView = (CustomerTextBlodView) holder.getView(R.id.view_orderCost);
        CustomerTextBlodView orderStatusView = (CustomerTextBlodView) holder.getView(R.id.view_orderStatus);
        CustomerTextBlodView feeView = (CustomerTextBlodView) holder.getView(R.id.view_fee);
        CustomerTextBlodView doFeeStatusView = (CustomerTextBlodView) holder.getView(R.id.view_do_fee_status);
        CustomerTextBlodView doTdStatusView = (CustomerTextBlodView) holder.getView(R.id.view_do_td_status);

        CustomerTextBlodView tiView = (CustomerTextBlodView) holder.getView(R.id.view_ti);
        CustomerTextBlodView menView = (CustomerTextBlodView) holder.getView(R.id.view_men);
        CustomerTextBlodView huanView = (CustomerTextBlodView) holder.getView(R.id.view_huan);
        CustomerTextBlodView weizhiView = (CustomerTextBlodView) holder.getView(R.id.view_weizhi);

        CustomerTextBlodView hzView = (CustomerTextBlodView) holder.getView(R.id.view_hz);
        TextView doTimeView = (TextView) holder.getView(R.id.tv_doTime);
        LinearLayout startLayout = (LinearLayout) holder.getView(R.id.layout_start);

        TextView contentView = (TextView) holder.getView(R.id.tv_content);

        TextView connectUserView = (TextView) holder.getView(R.id.tv_connectUser);
        TextView connectPhoneView = (TextView) holder.getView(R.id.tv_connectPhone);

        TextView detalTimeView = (TextView) holder.getView(R.id.tv_detalTime);
        TextView completetTimeView = (TextView) holder.getView(R.id.tv_completetTime);
        TextView dcTimeView = (TextView) holder.getView(R.id.tv_dcTime);



        //  初始化状态
        holder.setGone(R.id.tv_zhuanghuo, true);
        // Rows are recycled, so every button or label that a later branch may show is reset to
        // gone here first. Without this, a row could still display buttons enabled for the model
        // it showed before.
        holder.setGone(R.id.tv_complete, true);
        holder.setGone(R.id.tv_pingjia, true);
        holder.setGone(R.id.tv_tiaojia, true);
        holder.setGone(R.id.tv_td, true);
        holder.setGone(R.id.tv_cancel, true);
        holder.setGone(R.id.tv_withDraw, true);
        holder.setGone(R.id.tv_confirm, true);
        holder.setGone(R.id.tv_receive_refuse, true);
        holder.setGone(R.id.tv_tousu, true);
        holder.setGone(R.id.tv_payTime, true);
        holder.setGone(R.id.tv_changeCar, true);
        holder.setGone(R.id.layout_changeCarTip, true);
        holder.setGone(R.id.tv_platNumber, true);

        // 将start等级显示到当前layout中
        showStarLevel(model.getStartLevel(), startLayout);

        //  运单编号
        holder.setText(R.id.tv_orderNo, "运单编号：" + model.getSerialNum());

        // 审核状态
        if (model.getAuditStatus() != null && model.getAuditStatus() == -1) {
            // getAuditStatus is compared only after the null check because the comparison with -1
            // unboxes it. A null status therefore takes the else branch and hides the audit area
            // instead of throwing.
            holder.setGone(R.id.layout_audit, false);
            holder.setGone(R.id.iv_order_type, false);
            holder.setText(R.id.tv_auditRemarks, model.getAuditRemarks());
        } else {
            holder.setGone(R.id.layout_audit, true);
            holder.setGone(R.id.iv_order_type, true);
        }
        // 复制编号
        if(StringUtils.equals("0",model.getIsSettleCarriage())){//0线下支付
            // isSettleCarriage "0", "2" and "1" each choose a pay-type icon. Any other value,
            // including null, sets no image, so iv_pay_type keeps whatever the recycled view last
            // showed.
            holder.setImageResource(R.id.iv_pay_type,R.drawable.iv_pay_unline);
            holder.setGone(R.id.tv_withDraw,true);
        }else if(StringUtils.equals("2",model.getIsSettleCarriage())){
            holder.setImageResource(R.id.iv_pay_type,R.drawable.iv_pay_line);
            holder.setGone(R.id.tv_withDraw,true);
        }else if(StringUtils.equals("1",model.getIsSettleCarriage())){
            holder.setImageResource(R.id.iv_pay_type,R.drawable.iv_ptdj);
            holder.setGone(R.id.tv_withDraw,true);
        }

        // 进场类型图标
        int enType = 0;

        // Both detail layouts and both status views start hidden. Only the list type 14 and 20
        // branches reopen layout_fee, and only list type 14 reopens layout_td.
        holder.setGone(R.id.layout_fee, true);
        holder.setGone(R.id.layout_td, true);

        holder.setGone(R.id.view_do_fee_status, true);
        holder.setGone(R.id.view_do_td_status, true);

        // 运费
        orderCostView.setRightText(StringUtils.isSpace(model.getYunfei()) ? "" : (model.getYunfei() + "元"));

        // 接单方人
        holder.setText(R.id.tv_user_name, model.getChatName());

        // The text put into tv_weight is the box type string from the model, the same value tested
        // below for view_weizhi.
        holder.setText(R.id.tv_weight, model.getBoxTtype());
        // 位置显示
        weizhiView.setRightText(model.getPosition());
        // 货主重量显示
        hzView.setRightText(StringUtils.isSpace(model.getWight()) ? "" : (MoneyFormatter.formatAmount(model.getWight()) + "吨"));
        // 箱型含20字符时显示位置
        if (StringUtils.isSpace(model.getBoxTtype())) {
            // view_weizhi is shown only when the box type is non-blank and contains "20". For
            // example, "20A" shows it, while "40A" or a blank value hides it.
            holder.setGone(R.id.view_weizhi, true);
        } else if(model.getBoxTtype().contains("20")){
            holder.setGone(R.id.view_weizhi, false);
        }else{
            holder.setGone(R.id.view_weizhi, true);
        }

        // type, cat and orderType together pick the entry-type icon and the labels of tv_zhuanghuo
        // and tv_complete. When no branch matches, enType stays 0 and the labels keep the recycled
        // row's text.
        String type = model.getType();
        if (StringUtils.equals("0", type)) {
            String cat = model.getCat();
            if (StringUtils.equals("3", cat)) {
                enType = R.drawable.san_icon;
                holder.setGone(R.id.view_men, false);
                holder.setText(R.id.tv_zhuanghuo, "到厂");
                holder.setText(R.id.tv_complete, "完成");
            } else if (StringUtils.equals("6", cat)) {
                enType = R.drawable.iv_db;
                holder.setGone(R.id.view_men, true);
                holder.setText(R.id.tv_zhuanghuo, "提箱");
                holder.setText(R.id.tv_complete, "还箱");
            }
        } else if (StringUtils.equals("1", type)) {
            String orderType = model.getOrderType();
            if (StringUtils.equals("1", orderType)) {
                enType = R.drawable.iv_input;
                holder.setGone(R.id.view_men, false);
                holder.setText(R.id.tv_zhuanghuo, "到厂");
                holder.setText(R.id.tv_complete, "完成");
            } else if (StringUtils.equals("2", orderType)) {
                enType = R.drawable.iv_exit;
                holder.setGone(R.id.view_men, false);
                holder.setText(R.id.tv_zhuanghuo, "到厂");
                holder.setText(R.id.tv_complete, "完成");
            } else if (StringUtils.equals("3", orderType)) {
                enType = R.drawable.san_icon;
                holder.setGone(R.id.view_men, false);
                holder.setText(R.id.tv_zhuanghuo, "装货");
                holder.setText(R.id.tv_complete, "卸货");
            } else if (StringUtils.equals("6", orderType)) {
                enType = R.drawable.iv_db;
                holder.setGone(R.id.view_men, true);
                holder.setText(R.id.tv_zhuanghuo, "提箱");
                holder.setText(R.id.tv_complete, "还箱");
            }

            // This whole block runs only for type "1". For type "0" rows, doTimeView, the three
            // address rows and tv_content are not rebound and keep their previous values.
            if (StringUtils.equals("3", model.getOrderType())) {
                doTimeView.setText("装货时间:" + model.getStartTime());
                menView.setLeftImage(getContext().getResources().getDrawable(R.drawable.xie));
                tiView.setLeftImage(getContext().getResources().getDrawable(R.drawable.zhuang));
                huanView.setLeftImage(getContext().getResources().getDrawable(R.drawable.car));
                // A blank vehicle length shows the model alone. Otherwise the row reads model,
                // dash, length and the metre suffix; for example, model "X" with length "9.6"
                // gives "X-9.6米".
                if(StringUtils.isSpace(model.getVehicleLength())){
                    huanView.setRightText(model.getVehicleModel());
                }else{
                    huanView.setRightText(model.getVehicleModel()+"-"+model.getVehicleLength()+"米");
                }
                tiView.setRightText(model.getSuitcaseYard());
                menView.setRightText(model.getReturnYard());
                holder.setGone(R.id.tv_content, true);
            } else {
                doTimeView.setText("做箱时间:" + model.getStartTime());
                menView.setLeftImage(getContext().getResources().getDrawable(R.drawable.iv_men));
                tiView.setLeftImage(getContext().getResources().getDrawable(R.drawable.iv_ti));
                huanView.setLeftImage(getContext().getResources().getDrawable(R.drawable.iv_huan));
                huanView.setRightText(model.getReturnYard());
                tiView.setRightText(model.getSuitcaseYard());
                menView.setRightText(model.getDoorAddress());
                // tv_content is shown only in this branch with the factory address. The orderType
                // "3" branch above hides it.
                holder.setGone(R.id.tv_content, false);
                contentView.setText(String.format("工厂地址：%s", model.getFactoryaddress()));
            }
        }

        // 显示进场类型
        holder.setImageResource(R.id.iv_enter_type, enType);


        // A blank memo still writes the label prefix, so the remark line never disappears, it just
        // ends after the colon.
        holder.setText(R.id.tv_mark, "备注：" + (StringUtils.isSpace(model.getMemoMsg()) ? "" : model.getMemoMsg()));
        // 联系电话以及联系人
        holder.setGone(R.id.layout_connect, false);
        // String.format renders a null argument as the text "null", so a missing name or phone
        // shows as "联系人：null" rather than an empty field.
        connectUserView.setText(String.format("联系人：%s", model.getFullName()));
        connectPhoneView.setText(String.format("联系电话：%s", model.getSenderPhone()));

        // 时间状况
        dcTimeView.setText(String.format("到厂时间：%s",model.getArrivalFactoryTime()));
        detalTimeView.setText(String.format("成交时间：%s", model.getDealTime()));
        completetTimeView.setText(String.format("完成时间：%s", model.getInportTime()));

        // waybillState "10" hides tv_zhuanghuo and shows the factory-arrival time; any other value
        // shows tv_zhuanghuo and hides it. The status block and the listType branches below can
        // write tv_zhuanghuo again, and only the last write counts when the row is drawn.
        if("10".equals(model.getWaybillState())){
            holder.setGone(R.id.tv_zhuanghuo, true);
            holder.setGone(R.id.tv_detalTime, false);
            holder.setGone(R.id.tv_dcTime, false);
        }else{
            holder.setGone(R.id.tv_zhuanghuo, false);
            holder.setGone(R.id.tv_detalTime, false);
            holder.setGone(R.id.tv_dcTime, true);
        }
        // Each status code sets one label. Status "3" also re-hides the confirm and refuse
        // buttons, and "4" hides tv_zhuanghuo. An unlisted status leaves orderStatusView with the
        // recycled row's text.
        if (StringUtils.equals(model.getStatus(), "0")) {
            orderStatusView.setRightText("已申请");
        } else if (StringUtils.equals(model.getStatus(), "1")) {
            orderStatusView.setRightText("已成交");

        } else if (StringUtils.equals(model.getStatus(), "5")) {
            orderStatusView.setRightText("已完成");

        } else if (StringUtils.equals(model.getStatus(), "2")) {
            orderStatusView.setRightText("已支付");


        } else if (StringUtils.equals(model.getStatus(), "3")) {
            orderStatusView.setRightText("已拒绝");
            holder.setGone(R.id.tv_confirm, true);
            holder.setGone(R.id.tv_receive_refuse, true);
        } else if (StringUtils.equals(model.getStatus(), "4")) {
            orderStatusView.setRightText("已退单");
            holder.setGone(R.id.tv_zhuanghuo, true);
        }
        // Each case must set every view it depends on, because the shared section above only
        // resets part of the row.
        switch (listType) {
            case 25: {
                // List type 25 always shows the pay time from getWithdrawalCompleteTime. The
                // completion time appears only when getInportTime is non-blank.
                holder.setGone(R.id.tv_payTime, false);
                if(StringUtils.isSpace(model.getInportTime())){
                    holder.setGone(R.id.tv_completetTime, true);
                }else{
                    holder.setGone(R.id.tv_completetTime, false);
                }
                holder.setText(R.id.tv_payTime, String.format("支付时间：%s", model.getWithdrawalCompleteTime()));

                // Withdrawal status "2" shows the success line. A blank or "0" service fee shows
                // only the amount received; otherwise the fee is appended. A null arrival fee is
                // passed to MoneyFormatter.formatAmount as an empty string.
                if (StringUtils.equals("2", model.getWithdrawalStatus())) {//提现成功
                    if (StringUtils.isSpace(model.getServiceFee()) || StringUtils.equals("0", model.getServiceFee())) {//无服务费
                        holder.setText(R.id.tv_tx_status, "运费提现成功，到手运费:" + MoneyFormatter.formatAmount(model.getAccountArrivalFee() == null ? "" : model.getAccountArrivalFee().toString()));
                    } else {
                        holder.setText(R.id.tv_tx_status, "运费提现成功，到手运费:" + MoneyFormatter.formatAmount(model.getAccountArrivalFee() == null ? "" : model.getAccountArrivalFee().toString()) + "　服务费:" + model.getServiceFee());
                    }
                    holder.setGone(R.id.layout_time_status, false);
                    holder.setGone(R.id.tv_tx_status, false);
                    holder.setImageResource(R.id.tv_icon, R.drawable.iv_tip);
                } else {
                    holder.setGone(R.id.layout_time_status, true);
                    holder.setGone(R.id.tv_tx_status, true);
                }
                // Consume-fund payee status 2 shows the success label, 1 shows the applied label,
                // and any other value hides the label.
                if(model.getConsumeFundPayeeStatus() == 2){
                    holder.setGone(R.id.tv_xiaofeijinStatus, false);
                    holder.setText(R.id.tv_xiaofeijinStatus, "消费金提现成功");
                }else if(model.getConsumeFundPayeeStatus() == 1){
                    holder.setGone(R.id.tv_xiaofeijinStatus, false);
                    holder.setText(R.id.tv_xiaofeijinStatus, "消费金提现已申请");
                }else{
                    holder.setGone(R.id.tv_xiaofeijinStatus, true);
                }

                break;
            }
            case 14: {

                // Offline checkout 1 shows the offline badge; any other value hides it.
                if(model.getOfflineCheckout()==1){//是否线下结账(0表示否，1表示是)
                    holder.setGone(R.id.iv_offline, false);
                }else{
                    holder.setGone(R.id.iv_offline, true);
                }
                holder.setGone(R.id.tv_completetTime, true);
                holder.setGone(R.id.tv_receive_refuse, true);
                // tv_zhuanghuo is made visible and then immediately re-decided by the waybillState
                // "10" check that follows. Both writes happen before drawing, so only the second
                // one matters.
                holder.setGone(R.id.tv_zhuanghuo, false);
                if("10".equals(model.getWaybillState())){
                    holder.setGone(R.id.tv_zhuanghuo, true);
                    holder.setGone(R.id.tv_detalTime, false);
                    holder.setGone(R.id.tv_dcTime, false);
                }else{
                    holder.setGone(R.id.tv_zhuanghuo, false);
                    holder.setGone(R.id.tv_detalTime, false);
                    holder.setGone(R.id.tv_dcTime, true);
                }

                // A blank applyStatus hides the fee area. Otherwise the fee text is filled: "0"
                // shows layout_fee with the amount, and "1", "2" and "3" hide the amount and show
                // a result label instead. Any other non-blank value also shows doFeeStatusView,
                // but its text stays whatever the recycled view held.
                if (StringUtils.isSpace(model.getApplyStatus())) {
                    holder.setGone(R.id.layout_fee, true);
                } else {
                    feeView.setRightText(model.getFee() + "元");
                    if (StringUtils.equals("0", model.getApplyStatus())) {
                        holder.setGone(R.id.layout_fee, false);
                        feeView.setRightTextShow(true);
                        holder.setGone(R.id.view_do_fee_status, true);
                    } else {
                        if (StringUtils.equals("1", model.getApplyStatus())) {
                            feeView.setRightTextShow(false);
                            doFeeStatusView.setRightText("已同意");
                        } else if (StringUtils.equals("2", model.getApplyStatus())) {
                            feeView.setRightTextShow(false);
                            doFeeStatusView.setRightText("已拒绝");
                        } else if (StringUtils.equals("3", model.getApplyStatus())) {
                            feeView.setRightTextShow(false);
                            doFeeStatusView.setRightText("已申请");
                        }
                        holder.setGone(R.id.view_do_fee_status, false);
                        holder.setGone(R.id.layout_fee, true);
                    }
                }

                // A paymentStatus of "3" takes priority over the charge-back fields and always
                // shows the "已退单" label. A blank charge-back sender simply hides layout_td.
                if(StringUtils.equals("3",model.getPaymentStatus())){
                    holder.setGone(R.id.layout_td, true);
                    holder.setGone(R.id.view_do_td_status, false);
                    doTdStatusView.setRightTextShow(true);
                    doTdStatusView.setRightText("已退单");
                }else if (StringUtils.isSpace(model.getChargeBackSender())) {
                    holder.setGone(R.id.layout_td, true);
                } else {
                    // Sender "1" with a receipt other than "3" opens layout_td and shows the
                    // status view with its text hidden. Every other combination falls to the label
                    // chain below, checked in order: sender "3", receipt "2", receipt "3", receipt
                    // "1", receipt "0". For example, sender "2" with receipt "3" shows "接单方已拒绝".
                    if ("1".equals(model.getChargeBackSender())&&!"3".equals(model.getChargeBackReceipt())) {
                        holder.setGone(R.id.view_do_td_status, false);
                        holder.setGone(R.id.layout_td, false);
                        doTdStatusView.setRightTextShow(false);
                    } else {
                        holder.setGone(R.id.view_do_td_status, false);
                        doTdStatusView.setRightTextShow(true);
                        // 0 未申请，1已申请，2已同意，3已拒绝

                        if (StringUtils.equals("3", model.getChargeBackSender())) {
                            //发单方拒绝
                            doTdStatusView.setRightText("发单方已拒绝");
                        } else if (StringUtils.equals("2", model.getChargeBackReceipt())) {
                            //接单方已同意
                            doTdStatusView.setRightText("已退单");
                        } else if (StringUtils.equals("3", model.getChargeBackReceipt())) {
                            //接单方已拒绝
                            doTdStatusView.setRightText("接单方已拒绝");
                        } else if (StringUtils.equals("1", model.getChargeBackReceipt())) {
                            //接单方已申请
                            doTdStatusView.setRightText("已申请");
                        } else if ("0".equals(model.getChargeBackReceipt())) {

                            // Receipt "0" undoes the earlier show and hides the status view, so no
                            // charge-back label appears. A receipt matching none of the checks
                            // keeps the recycled text.
                            holder.setGone(R.id.view_do_td_status, true);
                        }
                        holder.setGone(R.id.layout_td, true);
                    }
                }


                // Status "4" shows only the cancel button. For other statuses, waybillState "10"
                // shows tv_complete and hides the change-car controls, while any other state hides
                // tv_complete and shows the change-car button, its tip and the plate number.
                if (StringUtils.equals(model.getStatus(), "4")) {

                    // 退单的显示标示
                    holder.setGone(R.id.tv_complete, true);
                    holder.setGone(R.id.tv_zhuanghuo, true);
                    holder.setGone(R.id.tv_cancel, false);
                } else {
                    if("10".equals(model.getWaybillState())){
                        holder.setGone(R.id.tv_complete, false);
                        holder.setGone(R.id.tv_detalTime, false);
                        holder.setGone(R.id.tv_dcTime, false);
                        holder.setGone(R.id.tv_changeCar, true);
                        holder.setGone(R.id.layout_changeCarTip, true);
                        holder.setGone(R.id.tv_platNumber, true);
                    }else{
                        holder.setGone(R.id.tv_complete, true);
                        holder.setGone(R.id.tv_detalTime, false);
                        holder.setGone(R.id.tv_dcTime, true);
                        holder.setGone(R.id.tv_changeCar, false);
                        holder.setGone(R.id.layout_changeCarTip, false);
                        holder.setGone(R.id.tv_platNumber, false);
                        holder.setText(R.id.tv_platNumber, model.getPlateNumber());
                    }
                    holder.setGone(R.id.tv_cancel, true);
                }
                break;
            }
            case 20: {
                if(model.getOfflineCheckout()==1){//是否线下结账(0表示否，1表示是)
                    holder.setGone(R.id.iv_offline, false);
                }else{
                    holder.setGone(R.id.iv_offline, true);
                }
                if(model.getConsumeFundPayeeStatus() == 2){
                    holder.setGone(R.id.tv_xiaofeijinStatus, false);
                    holder.setText(R.id.tv_xiaofeijinStatus, "消费金提现成功");
                }else if(model.getConsumeFundPayeeStatus() == 1){
                    holder.setGone(R.id.tv_xiaofeijinStatus, false);
                    holder.setText(R.id.tv_xiaofeijinStatus, "消费金提现已申请");
                }else{
                    holder.setGone(R.id.tv_xiaofeijinStatus, true);
                }
                if(StringUtils.isSpace(model.getInportTime())){
                    holder.setGone(R.id.tv_completetTime, true);
                }else{
                    holder.setGone(R.id.tv_completetTime, false);
                }
                // Captured here so the countdown-end listener below can restyle the withdraw
                // button without another lookup.
                TextView withDrawView = (TextView) holder.getView(R.id.tv_withDraw);
                CountdownView countdownView = (CountdownView) holder.getView(R.id.cv_countdownView);
                // Stops any timer the recycled view was running for its previous model before this
                // row decides whether to start a new one.
                countdownView.stop();
                // Same fee and apply-status handling as list type 14.
                if (StringUtils.isSpace(model.getApplyStatus())) {
                    holder.setGone(R.id.layout_fee, true);
                } else {
                    feeView.setRightText(model.getFee() + "元");
                    if (StringUtils.equals("0", model.getApplyStatus())) {
                        holder.setGone(R.id.layout_fee, false);
                        feeView.setRightTextShow(true);
                        holder.setGone(R.id.view_do_fee_status, true);
                    } else {
                        if (StringUtils.equals("1", model.getApplyStatus())) {
                            feeView.setRightTextShow(false);
                            doFeeStatusView.setRightText("已同意");
                        } else if (StringUtils.equals("2", model.getApplyStatus())) {
                            feeView.setRightTextShow(false);
                            doFeeStatusView.setRightText("已拒绝");
                        } else if (StringUtils.equals("3", model.getApplyStatus())) {
                            feeView.setRightTextShow(false);
                            doFeeStatusView.setRightText("已申请");
                        }
                        holder.setGone(R.id.view_do_fee_status, false);
                        holder.setGone(R.id.layout_fee, true);
                    }
                }
                // 倒计时结束后显示提现入口
                countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView cv) {
                        // The listener is replaced on every bind, so it reads the model last bound
                        // to this holder. When the timer ends, the withdrawal tip is shown only
                        // for tips flag "1" on online rows. The freight-withdraw button is then
                        // always shown and restyled. The consume-fund button is hidden only when
                        // its enabled flag and payee status are both 0.
                        if (StringUtils.equals("1", model.getWithdrawalTipsVisible()) && model.getOfflineCheckout()==0) {
                            holder.setGone(R.id.layout_time_status, false);
                            holder.setGone(R.id.tv_tx_status, false);
                            holder.setText(R.id.tv_tx_status, model.getWithdrawalTips());
                            holder.setImageResource(R.id.tv_icon, R.drawable.iv_tip);
                            holder.setGone(R.id.cv_countdownView, true);
                        } else {
                            holder.setGone(R.id.layout_time_status, true);
                        }
                        holder.setText(R.id.tv_withDraw, "运费提现");
                        holder.setGone(R.id.tv_withDraw, false);
                        holder.setText(R.id.tv_xfj_tixian, "消费金提现");
                        if (model.getConsumeFundWithdrawEnabled() == 0 && model.getConsumeFundPayeeStatus() == 0) {
                            holder.setGone(R.id.tv_xfj_tixian, true);
                        } else {
                            holder.setGone(R.id.tv_xfj_tixian, false);
                        }
                        withDrawView.setTextColor(App.getAppContext().getResources().getColor(R.color.white));
                        withDrawView.setBackgroundDrawable(App.getAppContext().getResources().getDrawable(R.drawable.shape_mine_login));
                    }
                });
                // The countdown or withdraw logic applies only when isSettleCarriage is "1" and
                // neither withdrawalStatus nor paymentStatus is "2". All other rows take the else
                // branch, which hides both withdraw buttons.
                if (StringUtils.equals("1", model.getIsSettleCarriage()) && !StringUtils.equals("2", model.getWithdrawalStatus()) && !StringUtils.equals("2",model.getPaymentStatus())) {
                    // 记录倒计时对应的运单
                    holder.getView(R.id.cv_countdownView).setTag(model);
                    // The tag is set before the blank check, so even rows without a countdown
                    // value carry their model. The blank case returns early and skips the offline
                    // check at the end of this case.
                    if (StringUtils.isSpace(model.getCountDownTime())) {
                        holder.setGone(R.id.layout_time_status, true);
                        holder.setGone(R.id.tv_tx_status, true);
                        return;
                    } else {

                        DynamicConfig.Builder builder = new DynamicConfig.Builder();
                        // parseLong throws NumberFormatException on a non-numeric value, and
                        // convert does not catch it. The parsed value goes straight to
                        // CountdownView.start, which counts in milliseconds.
                        long countDown = Long.parseLong(model.getCountDownTime());
                        // A positive value for which DateFormatter.toDays is below 9 selects
                        // countdown mode: both withdraw buttons are hidden and the timer runs.
                        // Zero, negative values and longer spans take the else branch. For
                        // example, a countdown of 0 goes straight to the withdraw-entry logic.
                        if (DateFormatter.toDays(countDown) < 9 && countDown > 0) {
                            holder.setGone(R.id.layout_time_status, false);
                            holder.setGone(R.id.tv_withDraw, true);
                            holder.setGone(R.id.tv_xfj_tixian, true);
                            holder.setImageResource(R.id.tv_icon, R.drawable.count_time_icon);
                            if(model.getOfflineCheckout()==0){
                                holder.setGone(R.id.cv_countdownView, false);
                            }else{
                                holder.setGone(R.id.cv_countdownView, true);
                            }
                            holder.setGone(R.id.tv_tx_status, true);
                            updateCountdown(countdownView, countDown);
                            // Shows days with the "天" suffix, then hours, minutes and seconds
                            // separated by colons, without milliseconds. dynamicShow applies this
                            // to the timer already started above.
                            builder.setShowDay(true)
                                    .setShowHour(true)
                                    .setShowMinute(true)
                                    .setShowSecond(true)
                                    .setSuffixDay("天")//setting day display text
                                    .setSuffixHour(":")//setting hour display text
                                    .setSuffixMinute(":")
                                    .setShowMillisecond(false);
                            countdownView.dynamicShow(builder.build());
                        } else {

                            holder.setGone(R.id.layout_time_status, true);
                            // The consume-fund button shows only for an online row with payee
                            // status 0 and withdrawal enabled 1, which is a narrower rule than the
                            // one in the countdown-end listener.
                            if(model.getOfflineCheckout()==0 && model.getConsumeFundPayeeStatus() == 0 && model.getConsumeFundWithdrawEnabled()==1) {
                                holder.setGone(R.id.tv_xfj_tixian, false);
                            }else{
                                holder.setGone(R.id.tv_xfj_tixian, true);
                            }
                            holder.setGone(R.id.tv_tx_status, true);
                            // StringUtils.equals treats null and "" as different, so a null
                            // withdrawalStatus does not count as empty here and goes to the
                            // status-text branch.
                            if (model.getOfflineCheckout()==0 && (StringUtils.equals("0", model.getWithdrawalStatus()) || StringUtils.equals("", model.getWithdrawalStatus()))) {
                                withDrawView.setClickable(true);
                                //显示运费提现功能
                                holder.setText(R.id.tv_withDraw, "运费提现");
                                holder.setGone(R.id.tv_withDraw, false);
                                if (StringUtils.equals("1", model.getWithdrawalTipsVisible()) && model.getOfflineCheckout()==0) {
                                    holder.setGone(R.id.layout_time_status, false);
                                    holder.setGone(R.id.tv_tx_status, false);
                                    holder.setText(R.id.tv_tx_status, model.getWithdrawalTips());
                                    holder.setImageResource(R.id.tv_icon, R.drawable.iv_tip);
                                    holder.setGone(R.id.cv_countdownView, true);
                                } else {
                                    holder.setGone(R.id.layout_time_status, true);
                                }
                                withDrawView.setTextColor(App.getAppContext().getResources().getColor(R.color.white));
                                withDrawView.setBackgroundDrawable(App.getAppContext().getResources().getDrawable(R.drawable.shape_mine_login));
                            }else{
                                holder.setGone(R.id.layout_time_status, false);
                                holder.setGone(R.id.tv_withDraw, true);
                                holder.setGone(R.id.tv_xfj_tixian, true);
                                holder.setGone(R.id.tv_tx_status, false);
                                holder.setGone(R.id.cv_countdownView, true);
                                holder.setImageResource(R.id.tv_icon, R.drawable.iv_tip);
                                // Labels are chosen in order: any paymentStatus other than "5"
                                // shows the unconfirmed text first, then withdrawal "1", "2" and
                                // "-1". With payment "5" and none of those withdrawal values,
                                // tv_tx_status is shown with its recycled text.
                                if (!StringUtils.equals("5", model.getPaymentStatus())) {
                                    //未确认
                                    holder.setText(R.id.tv_tx_status, "发单方未确认");
                                } else if (StringUtils.equals("1", model.getWithdrawalStatus())) {
                                    //已申请
                                    holder.setText(R.id.tv_tx_status, "运费提现已申请");
                                } else if (StringUtils.equals("2", model.getWithdrawalStatus())) {
                                    //运费提现成功，到手运费
                                    if (StringUtils.isSpace(model.getServiceFee()) || StringUtils.equals("0", model.getServiceFee())) {//无服务费
                                        holder.setText(R.id.tv_tx_status, "运费提现成功，到手运费:" + MoneyFormatter.formatAmount(model.getAccountArrivalFee() == null ? "" : model.getAccountArrivalFee().toString()));
                                    } else {
                                        holder.setText(R.id.tv_tx_status, "运费提现成功，到手运费:" + MoneyFormatter.formatAmount(model.getAccountArrivalFee() == null ? "" : model.getAccountArrivalFee().toString()) + "　服务费:" + model.getServiceFee());
                                    }
                                } else if (StringUtils.equals("-1", model.getWithdrawalStatus())) {
                                    // The remark is joined by string concatenation, so a null
                                    // remark appears as "null" after the space.
                                    holder.setText(R.id.tv_tx_status, "运费提现已拒绝 " + model.getWithdrawalRemark());
                                }

                            }
                        }

                    }
                } else {
                    holder.setGone(R.id.tv_withDraw, true);
                    holder.setGone(R.id.tv_xfj_tixian, true);
                    // Outside the countdown path, the success line appears only for withdrawal
                    // status "2" on offline rows. Everything else hides the whole time-status
                    // area.
                    if (StringUtils.equals("2", model.getWithdrawalStatus())&&model.getOfflineCheckout()==1) {
                        if (StringUtils.isSpace(model.getServiceFee()) || StringUtils.equals("0", model.getServiceFee())) {//无服务费
                            holder.setText(R.id.tv_tx_status, "运费提现成功，到手运费:" + MoneyFormatter.formatAmount(model.getAccountArrivalFee() == null ? "" : model.getAccountArrivalFee().toString()));
                        } else {
                            holder.setText(R.id.tv_tx_status, "运费提现成功，到手运费:" + MoneyFormatter.formatAmount(model.getAccountArrivalFee() == null ? "" : model.getAccountArrivalFee().toString()) + "　服务费:" + model.getServiceFee());
                        }
                        holder.setGone(R.id.layout_time_status, false);
                        holder.setGone(R.id.cv_countdownView, true);
                        holder.setGone(R.id.tv_tx_status, false);
                        holder.setImageResource(R.id.tv_icon, R.drawable.iv_tip);
                    } else {
                        holder.setGone(R.id.layout_time_status, true);
                        holder.setGone(R.id.cv_countdownView, true);
                        holder.setGone(R.id.tv_tx_status, true);
                    }
                }

                // Offline rows always end with the time-status area hidden, overriding the
                // branches above, unless the blank-countdown return already left the method.
                if(model.getOfflineCheckout()==1){
                    holder.setGone(R.id.layout_time_status, true);
                }

                break;
            }
            default: {
                if(model.getOfflineCheckout()==1){//是否线下结账(0表示否，1表示是)
                    holder.setGone(R.id.iv_offline, false);
                }else{
                    holder.setGone(R.id.iv_offline, true);
                }
                if(StringUtils.isSpace(model.getInportTime())){
                    holder.setGone(R.id.tv_completetTime, true);
                }else{
                    holder.setGone(R.id.tv_completetTime, false);
                }
                // The default list type always hides tv_zhuanghuo, overriding the waybillState
                // check made earlier in convert.
                holder.setGone(R.id.tv_zhuanghuo, true);
                break;
            }
        }

    }

    /**
     * 更新倒计时时间的最新数据
     */
    public void updateCountdown(CountdownView countdownView, long countDownTime) {
        // A positive time starts or restarts the timer. Zero or a negative value stops it and
        // shows all zeros, so an expired order never displays a stale count.
        if (countDownTime > 0) {
            countdownView.start(countDownTime);
        } else {
            countdownView.stop();
            countdownView.allShowZero();
        }
    }

    /**
     * 视图重新显示时更新最新的倒计时时间
     */
    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        try {
            // getAdapterPosition returns -1 while the holder has no position. get(-1) then throws,
            // and the catch below swallows it.
            OrderListModel model = getData().get(holder.getAdapterPosition());
            if (model == null) return;
            if (StringUtils.isSpace(model.getCountDownTime())) {
                return;
            }
            OrderListModel orderInfo = (OrderListModel) holder.getView(R.id.cv_countdownView).getTag();
            // The identity check restarts the timer only when the tag still holds the same model
            // object as this position. It restarts from the model's stored value, because the
            // shown code never writes the remaining time back to the model.
            if (model == orderInfo) {
                CountdownView countdownView = (CountdownView) holder.getView(R.id.cv_countdownView);
                long countDownTime = Long.parseLong(orderInfo.getCountDownTime());
                updateCountdown(countdownView, countDownTime);
            }
        } catch (Exception e) {

            // Any failure here, including parse and index errors, is printed to standard output
            // and ignored, so attaching the view never crashes.
            System.out.println(e);
        }
    }

    /**
     * 视图移出时停止倒计时
     */
    public void releaseCountdown(BaseViewHolder holder) {
        // getViewOrNull returns null for layouts without the countdown view, and such rows skip
        // the stop call.
        final CountdownView countdownView = (CountdownView) holder.getViewOrNull(R.id.cv_countdownView);
        if (countdownView != null) {
            countdownView.stop();
        }
        // This is the only place where the base adapter's detach handling runs for this adapter.
        super.onViewDetachedFromWindow(holder);
    }


    /**
     * Draws five stars, with the first id ones filled. For example, id 3 gives three filled and
     * two empty stars; 0 or less gives five empty, and 5 or more gives five filled.
     */
    private void showStarLevel(int id, LinearLayout layout) {
        try {
            int x = 5;
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(3, 0, 3, 0);
            // Clearing first keeps a recycled row from piling up stars on each bind.
            layout.removeAllViews();
            for (int i = 0; i < x; i++) {
                ImageView iv_img = new ImageView(getContext());
                // LayoutParams sizes and the margins above are raw pixels, not dp, and all five
                // stars share the same params object.
                lp.width = 43;
                lp.height = 43;
                iv_img.setLayoutParams(lp);
                if (i < x) {
                    // Only the i < id test changes the result, because the loop already keeps i
                    // below x.
                    if (i < id && i < x) {
                        iv_img.setImageResource(R.drawable.start1);
                    } else {
                        iv_img.setImageResource(R.drawable.start0);
                    }
                }
                layout.addView(iv_img);
            }
        } catch (Exception e) {
            // Any failure while building the stars is printed and ignored, so the row binds even
            // with an empty or partial rating.
            e.printStackTrace();
        }
    }



}
