/*
 * Binds message records to list rows in one of two modes chosen by itemType: a compact mode that
 * shows one coloured text line per message, and a card mode that fills cost, yard, weight,
 * position and type badges for an order, plus a second block when the record carries a paired
 * order. The constructor registers clickable child views, keeps the keyword list and context, and
 * computes the compact text size from a stored font preference. convert reads itemType and
 * textSize on every bind. reloadTextSize, also reached through refresh, re-reads the preference
 * and calls notifyDataSetChanged so visible rows rebind. setItemType only stores the mode, so
 * existing rows change only on a later rebind.
 */
package com.cyderia.ydt.common.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyderia.util.MoneyFormatter;
import com.cyderia.data.module.MessageBoxInfo;
import com.cyderia.ydt.common.view.CustomerTextBlodView;
import com.jyt.wlhy_client.R;

import java.util.List;

public class MessageBoxAdapter extends BaseQuickAdapter<MessageBoxInfo, BaseViewHolder> {
    /**
     * Each entry may hold several space-separated words, and each word is highlighted separately;
     * the list is iterated on every compact bind, so it must not be null.
     */
    private List<String> highlightKeywords;
    private Context context;
    /**
     * A value of 0 (the default until setItemType is called) selects the compact text layout; any
     * other value selects the card layout.
     */
    private int itemType;
    /**
     * Pixel size used only by the compact layout; it stays 0 until reloadTextSize matches a known
     * preference value.
     */
    private float textSize;
    public MessageBoxAdapter(int layoutResId, List<MessageBoxInfo> data, Context context, List<String> highlightKeywords) {
        super(layoutResId, data);
        // Taps on these child ids are delivered to the adapter's child-click listener, so the
        // hosting screen can tell the name, call and grab buttons of both order blocks apart.
        addChildClickViewIds(R.id.contact2_button, R.id.tv_user_name, R.id.tv_callPhone,
                R.id.tv_qiangdan, R.id.tv_callPhone2, R.id.tv_qiangdan2);
        this.highlightKeywords = highlightKeywords;
        // Must be assigned before reloadTextSize runs, because that method reads resources through
        // the context.
        this.context = context;
        // Sets the initial textSize; the notifyDataSetChanged inside it also runs here, before any
        // rows are bound.
        reloadTextSize();
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBoxInfo item) {

        // Both layouts live in one row view, and every bind sets both visibilities explicitly, so
        // a recycled holder never keeps the other mode's layout.
        if(itemType==0){
            // 消息内容和其它布局显示选择
            helper.setGone(R.id.layout_item1,false);
            helper.setGone(R.id.layout_item2,true);

            // 奇偶項設置不同背景色
            if (helper.getAdapterPosition() % 2 == 0) {
                helper.itemView.setBackgroundColor(Color.parseColor("#ffffff"));
            } else {
                helper.itemView.setBackgroundColor(Color.parseColor("#6bd5eb"));
            }
            // 设置消息内容
            TextView contentView = helper.getView(R.id.content_view);
            // For a content of "abc" and a send time "T", this gives "abc [T]", and the bracketed
            // time becomes the grey tail in buildHighlightedText.
            String title = item.getMessageContent() + " [" + item.getBriefSendTime() + "]";
            // The prefixes added below are exactly six characters long, which is the range
            // buildHighlightedText colours red at the start of the text.
            if(item.getPaymentMethod()!=null && item.getPaymentMethod() == 1){//平台代结
                title="[平台代结]"+title;
            }else if(item.getPaymentMethod()!=null && item.getPaymentMethod() == 2){//线上支付
                title="[线上支付]"+title;
            }
            // A null payment method is passed as 0, so no prefix search or red prefix span happens
            // for it.
            SpannableString spannableString = buildHighlightedText(title,item.getPaymentMethod() == null ? 0 : item.getPaymentMethod());
            contentView.setText(spannableString);
            // Lets any clickable spans in the text respond to touches; the spans built here only
            // change colour.
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
            // Uses COMPLEX_UNIT_PX because textSize comes from getDimensionPixelSize and is
            // already in pixels; scaled units would scale it a second time.
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }else{

            helper.setGone(R.id.layout_item1,true);
            helper.setGone(R.id.layout_item2,false);
            // The order stamp starts hidden on every card bind and is shown again only for
            // statuses 1, 3 and 100 at the end of this branch.
            helper.setGone(R.id.iv_order_type,true);

            // Resets the background that a recycled holder may carry from alternating compact
            // rows.
            helper.itemView.setBackgroundColor(Color.parseColor("#ffffff"));

            CustomerTextBlodView view_orderCost = helper.getView(R.id.view_orderCost);//运费
            CustomerTextBlodView view_ti = helper.getView(R.id.view_ti);//提柜
            CustomerTextBlodView view_men = helper.getView(R.id.view_men);
            CustomerTextBlodView view_huan = helper.getView(R.id.view_huan);
            CustomerTextBlodView view_weizhi = helper.getView(R.id.view_weizhi);//位置要求
            CustomerTextBlodView view_hz = helper.getView(R.id.view_hz);//货重
            TextView tv_doTime = helper.getView(R.id.tv_doTime);
            TextView tv_doTime1 = helper.getView(R.id.tv_doTime1);//做箱时间
            // A null freight cost shows empty text; otherwise the number is formatted and followed
            // by the currency unit.
            view_orderCost.setRightText(item.getFreightCost() == null ? "" : MoneyFormatter.formatNumber(item.getFreightCost().toString()) + "元");


            // 隐藏派单人名字
            if (item.getHideSenderFlag() != null && item.getHideSenderFlag() == 1) {
                helper.setText(R.id.tv_user_name,"****");
            } else {
                if (!StringUtils.isSpace(item.getChatName())) {
                    if (item.getChatName().length() > 4) {
                        helper.setText(R.id.tv_user_name, item.getChatName().substring(0, 4));
                    } else {
                        helper.setText(R.id.tv_user_name, item.getChatName());
                    }
                }
            }
            helper.setText(R.id.tv_weight,item.getBoxType());
            LinearLayout layout_car_fee = helper.getView(R.id.layout_car_fee);
            TextView tv_car_fee = helper.getView(R.id.tv_car_fee);

            // The position row is shown only when the size type is 0, the box type is not blank
            // and a position type is present; every other path hides it.
            if (item.getBoxSizeType() == 0) {

                // 有箱型且有位置类型时，显示位置要求
                if (!StringUtils.isSpace(item.getBoxType())) {
                    if (item.getPositionType() != null) {
                        helper.setGone(R.id.view_weizhi,false);
                        StringBuilder stringBuilder = new StringBuilder();
                        // Types 1, 2, 3 and 5 map to fixed words and any other type adds nothing;
                        // with position 2 and LCL type 4 the text is "车头-单放", and with position 4
                        // and LCL type 4 it is just "-单放".
                        switch (item.getPositionType()) {
                            case 1:
                                stringBuilder.append("车尾");
                                break;
                            case 2:
                                stringBuilder.append("车头");
                                break;
                            case 3:
                                stringBuilder.append("前后无要求");
                                break;
                            case 5:
                                stringBuilder.append("中间");
                                break;
                            default:
                                break;
                        }
                        if (item.getLclType() == 4) {
                            stringBuilder.append("-单放");
                        }
                        view_weizhi.setRightText(stringBuilder.toString());
                    }else{
                        helper.setGone(R.id.view_weizhi,true);
                    }

                } else {

                    helper.setGone(R.id.view_weizhi,true);
                }
            } else {
                helper.setGone(R.id.view_weizhi,true);
            }
            // A null weight shows empty text; otherwise the formatted number is followed by the
            // weight unit.
            view_hz.setRightText(item.getWeight() == null ? "" : MoneyFormatter.formatNumber(item.getWeight().toString()) + "吨");//货重

            // The memo row is removed when the memo is blank or only whitespace, and shown with
            // its label prefix otherwise.
            if(StringUtils.isSpace(item.getMemo())){
                helper.setGone(R.id.tv_mark,true);
            }else{
                helper.setGone(R.id.tv_mark,false);
                helper.setText(R.id.tv_mark,"备注:"+(StringUtils.isSpace(item.getMemo())?"":item.getMemo()));
            }

            // The car fee row is always visible; unlike freight, a null fee shows "0元" instead of
            // empty text.
            layout_car_fee.setVisibility(View.VISIBLE);
            tv_car_fee.setText(item.getBoxUpDownCost() == null ? "0元" : MoneyFormatter.formatNumber(item.getBoxUpDownCost().toString()) + "元");
            // This single-order freight line shows the actual freight cost; it is hidden again
            // further down when a paired order is drawn, and the pair total goes into tv_fright.
            helper.setGone(R.id.tv_fright0,false);
            helper.setText(R.id.tv_fright0,String.format("运费：%s元",item.getActualFreightCost() == null ? "" : MoneyFormatter.formatNumber(item.getActualFreightCost().toString())));

            // Types 1 and 2 show a text badge with its own background and clear the image; types 3
            // and 6 show an image badge and hide the text; type 7 applies the same mapping to the
            // order type. A type not listed leaves both badge views as they were.
            if (item.getMessageType() != null) {

                if (item.getMessageType() == 1) {// 进口
                    helper.setText(R.id.tv_box1_type,"进口");//进出类型
                    helper.setGone(R.id.tv_box1_type,false);
                    helper.setBackgroundResource(R.id.tv_box1_type,R.drawable.shape_fd8901);
                    // Clears any image left in a recycled holder before the image view is hidden.
                    helper.setImageBitmap(R.id.iv_box1_type,(Bitmap) null);
                    helper.setGone(R.id.iv_box1_type,true);
                } else if (item.getMessageType() == 2) {// 出口
                    helper.setImageBitmap(R.id.iv_box1_type,(Bitmap) null);
                    helper.setText(R.id.tv_box1_type,"出口");
                    helper.setBackgroundResource(R.id.tv_box1_type,R.drawable.shape_0078ff);
                    helper.setGone(R.id.tv_box1_type,false);
                    helper.setGone(R.id.iv_box1_type,true);
                } else if (item.getMessageType() == 3) {// 三角符
                    helper.setGone(R.id.tv_box1_type,true);
                    helper.setImageResource(R.id.iv_box1_type,R.drawable.san_icon);
                    helper.setGone(R.id.iv_box1_type,false);
                } else if (item.getMessageType() == 6) {// 倒
                    helper.setGone(R.id.tv_box1_type,true);
                    helper.setGone(R.id.iv_box1_type,false);
                    helper.setImageResource(R.id.iv_box1_type,R.drawable.iv_db);
                } else if (item.getMessageType() == 7) {
                    if (item.getOrderType() == 1) {// 进口
                        helper.setText(R.id.tv_box1_type,"进口");//进出类型
                        helper.setGone(R.id.tv_box1_type,false);
                        helper.setBackgroundResource(R.id.tv_box1_type,R.drawable.shape_fd8901);
                        helper.setImageBitmap(R.id.iv_box1_type,(Bitmap) null);
                        helper.setGone(R.id.iv_box1_type,true);
                    } else if (item.getOrderType() == 2) {// 出口
                        helper.setText(R.id.tv_box1_type,"出口");
                        helper.setGone(R.id.tv_box1_type,false);
                        helper.setBackgroundResource(R.id.tv_box1_type,R.drawable.shape_0078ff);
                        helper.setImageBitmap(R.id.iv_box1_type,(Bitmap) null);
                        helper.setGone(R.id.iv_box1_type,true);
                    } else if (item.getOrderType() == 3) {// 三角符

                        helper.setGone(R.id.tv_box1_type,true);

                        helper.setImageResource(R.id.iv_box1_type,R.drawable.san_icon);
                        helper.setGone(R.id.iv_box1_type,false);
                    } else if (item.getOrderType() == 6) {// 倒

                        helper.setGone(R.id.tv_box1_type,true);
                        helper.setGone(R.id.iv_box1_type,false);
                        helper.setImageResource(R.id.iv_box1_type,R.drawable.iv_db);
                    }
                }

                // Type 3, or type 7 with order type 3, uses the loading-time label and relabels
                // the rows: view_men shows the return yard, view_ti the suitcase yard and
                // view_huan the vehicle model, and the box type line is hidden. Every other type
                // shows the door area in view_men and the return yard in view_huan instead.
                if (item.getMessageType() == 3 || (item.getMessageType() == 7 && item.getOrderType() == 3)) {
                    tv_doTime1.setText("装货时间：" + item.getStartTime());
                    view_men.setLeftImage(context.getDrawable(R.drawable.xie));
                    view_ti.setLeftImage(context.getDrawable(R.drawable.zhuang));
                    view_huan.setLeftImage(context.getDrawable(R.drawable.car));
                    helper.setGone(R.id.view_men,false);
                    view_men.setRightText(item.getReturnYard());
                    view_ti.setRightText(item.getSuitcaseYard());
                    view_huan.setRightText(item.getVehicleModel());
                    helper.setGone(R.id.tv_weight,true);
                } else {
                    // Type 6 passes true for view_men. Every other type passes false.
                    if(item.getMessageType()==6){//倒
                        helper.setGone(R.id.view_men, true);
                    }else{
                        helper.setGone(R.id.view_men, false);
                    }
                    tv_doTime1.setText("做箱时间：" + item.getStartTime());
                    view_men.setLeftImage(context.getDrawable(R.drawable.iv_men));
                    view_ti.setLeftImage(context.getDrawable(R.drawable.iv_ti));
                    view_huan.setLeftImage(context.getDrawable(R.drawable.iv_huan));
                    view_huan.setRightText(item.getReturnYard());
                    view_ti.setRightText(item.getSuitcaseYard());
                    view_men.setRightText(item.getDoorArea());
                    helper.setGone(R.id.tv_weight,false);
                }

            }


            // A single order is drawn when the paired type is null or 0, or when no paired order
            // is attached, so a non-zero type without a paired order still falls into this branch.
            if (item.getDoubleBracketType() == null || item.getDoubleBracketType() == 0 || item.getDoubleBracketOrder() == null) {

                helper.setGone(R.id.layout_box2, true);
                helper.setGone(R.id.layout_boxType1,false);
                helper.setGone(R.id.tv_callPhone,false);
                // Neither block marker is needed when only one order is shown.
                helper.setGone(R.id.tv_xiang1,true);
                helper.setGone(R.id.tv_xiang2,true);



                helper.setGone(R.id.tv_shuang,true);
                helper.setGone(R.id.tv_doTime1,false);
                helper.setGone(R.id.tv_doTime2,true);
                // Order status 0 or 2 passes false for tv_qiangdan. Every other status passes
                // true.
                if(item.getOrderStatus()==0||item.getOrderStatus()==2){
                    helper.setGone(R.id.tv_qiangdan,false);
                }else{
                    helper.setGone(R.id.tv_qiangdan,true);
                }
            } else {
                // In paired mode the first block's call and grab buttons are hidden, and the
                // second block gets its own grab button further down.
                helper.setGone(R.id.layout_box2, false);
                helper.setGone(R.id.layout_boxType1,false);
                helper.setGone(R.id.layout_boxType2,false);
                helper.setGone( R.id.tv_xiang1,false);
                helper.setGone(R.id.tv_callPhone,true);
                helper.setGone(R.id.tv_qiangdan,true);
                helper.setGone(R.id.tv_doTime1,false);
                helper.setGone(R.id.tv_doTime2,false);
                helper.setGone( R.id.tv_shuang,false);
                MessageBoxInfo.DataBean messageBoxInfo2 = item.getDoubleBracketOrder();

                if (messageBoxInfo2 != null) {
                    // The second order stamp starts hidden and is shown only for statuses 1, 3 and
                    // 100 further down.
                    helper.setGone(R.id.iv_order_type2, true);
                    helper.setGone(R.id.tv_xiang2,false);
                    CustomerTextBlodView view_orderCost2 = helper.getView(R.id.view_orderCost2);//运费
                    CustomerTextBlodView view_ti2 = helper.getView(R.id.view_ti2);//提柜
                    CustomerTextBlodView view_men2 = helper.getView(R.id.view_men2);
                    CustomerTextBlodView view_huan2 = helper.getView(R.id.view_huan2);
                    CustomerTextBlodView view_hz2 = helper.getView(R.id.view_hz2);//货重
                    TextView tv_doTime2 = helper.getView(R.id.tv_doTime2);//做箱时间

                    CustomerTextBlodView view_weizhi2 = helper.getView(R.id.view_weizhi2);//位置要求

                    view_orderCost2.setRightText(messageBoxInfo2.getFreightCost() == null ? "" : MoneyFormatter.formatNumber(messageBoxInfo2.getFreightCost().toString()) + "元");
                    LinearLayout layout_car_fee2 = helper.getView(R.id.layout_car_fee2);
                    TextView tv_car_fee2 = helper.getView(R.id.tv_car_fee2);
                    view_orderCost2.setRightSize(6);
                    view_hz2.setRightSize(6);

                    // Applies the same position rules as the first block: size type 0, a non-blank
                    // box type and a present position type, with the same word for each position
                    // value and the same suffix for LCL type 4.
                    if (messageBoxInfo2.getBoxSizeType() == 0) {

                        // 有箱型且有位置类型时，显示位置要求
                        if (!StringUtils.isSpace(messageBoxInfo2.getBoxType())) {
                            if (messageBoxInfo2.getPositionType() != null) {
                                helper.setGone(R.id.view_weizhi2, false);
                                StringBuilder stringBuilder2 = new StringBuilder();
                                switch (messageBoxInfo2.getPositionType()) {
                                    case 1:
                                        stringBuilder2.append("车尾");
                                        break;
                                    case 2:
                                        stringBuilder2.append("车头");
                                        break;
                                    case 3:
                                        stringBuilder2.append("前后无要求");
                                        break;
                                    case 5:
                                        stringBuilder2.append("中间");
                                        break;
                                    default:
                                        break;
                                }
                                if (messageBoxInfo2.getLclType() == 4) {
                                    stringBuilder2.append("-单放");
                                }
                                view_weizhi2.setRightText(stringBuilder2.toString());
                            } else {
                                helper.setGone(R.id.view_weizhi2, true);

                            }
                        } else {
                            helper.setGone(R.id.view_weizhi2, true);
                        }
                    } else {
                        helper.setGone(R.id.view_weizhi2, true);
                    }
                    // The weight goes through String.valueOf here; a null weight still shows empty
                    // text because of the check before it.
                    view_hz2.setRightText(messageBoxInfo2.getWeight() == null ? "" : MoneyFormatter.formatNumber(String.valueOf(messageBoxInfo2.getWeight())) + "吨");
                    // In paired mode the per-order freight line is hidden and tv_fright shows the
                    // total freight of the pair, from the outer record.
                    helper.setGone(R.id.tv_fright0,true);
                    helper.setText(R.id.tv_fright,String.format("运费：%s元",item.getTotalFreightCost() == null ? "" : MoneyFormatter.formatNumber(item.getTotalFreightCost().toString())));

                    if (messageBoxInfo2.getMessageType() != null) {
                        if (messageBoxInfo2.getMessageType() == 1) {// 进口
                            helper.setText(R.id.tv_box2_type,"进口");//进出类型
                            helper.setGone(R.id.tv_box2_type,false);
                            helper.setBackgroundResource(R.id.tv_box2_type,R.drawable.shape_fd8901);
                            helper.setImageBitmap(R.id.iv_box2_type,(Bitmap) null);
                            helper.setGone(R.id.iv_box2_type,true);
                        } else if (messageBoxInfo2.getMessageType() == 2) {// 出口
                            helper.setText(R.id.tv_box2_type,"出口");
                            helper.setGone(R.id.tv_box2_type,false);
                            helper.setBackgroundResource(R.id.tv_box2_type,R.drawable.shape_0078ff);
                            helper.setImageBitmap(R.id.iv_box2_type,(Bitmap) null);
                            helper.setGone(R.id.iv_box2_type,true);
                        } else if (messageBoxInfo2.getMessageType() == 3) {// 三角符
                            helper.setGone(R.id.iv_box2_type,false);

                            helper.setGone(R.id.tv_box2_type,true);
                            helper.setImageResource(R.id.iv_box2_type,R.drawable.san_icon);
                        } else if (messageBoxInfo2.getMessageType() == 6) {// 倒
                            helper.setGone(R.id.iv_box2_type,false);
                            helper.setGone(R.id.tv_box2_type,true);
                            helper.setImageResource(R.id.iv_box2_type,R.drawable.iv_db);
                        } else if (messageBoxInfo2.getMessageType() == 7) {
                            helper.setGone(R.id.iv_box2_type,false);
                            helper.setGone(R.id.tv_box2_type,true);
                            if (messageBoxInfo2.getOrderType() == 1) {// 进口
                                helper.setText(R.id.tv_box2_type,"进口");//进出类型
                                helper.setGone(R.id.tv_box2_type,false);
                                helper.setBackgroundResource(R.id.tv_box2_type,R.drawable.shape_fd8901);
                                helper.setImageBitmap(R.id.iv_box2_type,(Bitmap) null);
                                helper.setGone(R.id.iv_box2_type,true);
                            } else if (messageBoxInfo2.getOrderType() == 2) {// 出口
                                helper.setText(R.id.tv_box2_type,"出口");
                                helper.setGone(R.id.tv_box2_type,false);
                                helper.setBackgroundResource(R.id.tv_box2_type,R.drawable.shape_0078ff);
                                helper.setImageBitmap(R.id.iv_box2_type,(Bitmap) null);
                                helper.setGone(R.id.iv_box2_type,true);
                            } else if (messageBoxInfo2.getOrderType() == 3) {// 三角符

                                helper.setGone(R.id.iv_box2_type,false);
                                helper.setGone(R.id.tv_box2_type,true);
                                helper.setImageResource(R.id.iv_box2_type,R.drawable.san_icon);
                            } else if (messageBoxInfo2.getOrderType() == 6) {// 倒

                                helper.setGone(R.id.iv_box2_type,false);
                                helper.setGone(R.id.tv_box2_type,true);
                                helper.setImageResource(R.id.iv_box2_type,R.drawable.iv_db);
                            }else{
                                helper.setGone(R.id.iv_box2_type,true);
                            }
                        } else {
                            helper.setGone(R.id.iv_box2_type,true);
                        }

                        // Uses the same loading variant test as the first block, but here
                        // view_men2 is not re-shown in that variant and no box type line is
                        // toggled.
                        if (messageBoxInfo2.getMessageType() == 3 || (messageBoxInfo2.getMessageType() == 7 && messageBoxInfo2.getOrderType() == 3)) {
                            tv_doTime2.setText("装货时间：" + messageBoxInfo2.getStartTime());
                            view_men2.setLeftImage(context.getDrawable(R.drawable.xie));
                            view_ti2.setLeftImage(context.getDrawable(R.drawable.zhuang));
                            view_huan2.setLeftImage(context.getDrawable(R.drawable.car));
                            view_men2.setRightText(messageBoxInfo2.getReturnYard());
                            view_ti2.setRightText(messageBoxInfo2.getSuitcaseYard());
                            view_huan2.setRightText(messageBoxInfo2.getVehicleModel());
                        } else {
                            if(messageBoxInfo2.getMessageType()==6){//倒
                                helper.setGone(R.id.view_men2, true);
                            }else{
                                helper.setGone(R.id.view_men2, false);
                            }
                            tv_doTime2.setText("做箱时间：" + messageBoxInfo2.getStartTime());
                            view_men2.setLeftImage(context.getDrawable(R.drawable.iv_men));
                            view_ti2.setLeftImage(context.getDrawable(R.drawable.iv_ti));
                            view_huan2.setLeftImage(context.getDrawable(R.drawable.iv_huan));
                            view_huan2.setRightText(messageBoxInfo2.getReturnYard());
                            view_ti2.setRightText(messageBoxInfo2.getSuitcaseYard());
                            view_men2.setRightText(messageBoxInfo2.getDoorArea());
                        }
                    }
                    // The second grab button follows the outer record's order status, not the
                    // paired order's, so both blocks share one status.
                    if(item.getOrderStatus()==0||item.getOrderStatus()==2){
                        helper.setGone(R.id.tv_qiangdan2,false);
                    }else{
                        helper.setGone( R.id.tv_qiangdan2,true);
                    }
                    if(StringUtils.isSpace(messageBoxInfo2.getMemo())){
                        helper.setGone(R.id.tv_mark2,true);
                    }else{
                        helper.setGone(R.id.tv_mark2,false);
                        helper.setText(R.id.tv_mark2,"备注:"+(StringUtils.isSpace(messageBoxInfo2.getMemo())?"":messageBoxInfo2.getMemo()));

                    }

                    layout_car_fee2.setVisibility(View.VISIBLE);
                    tv_car_fee2.setText(messageBoxInfo2.getBoxUpDownCost() == null ? "0元" : MoneyFormatter.formatNumber(messageBoxInfo2.getBoxUpDownCost().toString()) + "元");

                    // The second stamp also follows the outer record's status: 1 and 3 share one
                    // image, 100 gets another, and any other status leaves it hidden.
                    if (item.getOrderStatus() == 1 || item.getOrderStatus() == 3) {
                        helper.setGone(R.id.iv_order_type2,false);
                        helper.setImageResource( R.id.iv_order_type2, R.drawable.order_deal);
                    } else if (item.getOrderStatus() == 100) {
                        helper.setGone(R.id.iv_order_type2,false);
                        helper.setImageResource( R.id.iv_order_type2, R.drawable.order_cancel);
                    }
                }
            }
            // 支付类型标签
            if(item.getPaymentMethod()!=null&&item.getPaymentMethod()==2){//线上支付
                helper.setImageResource( R.id.iv_pay_type,R.drawable.iv_pay_line);
            }else if(item.getPaymentMethod()!=null&&item.getPaymentMethod()==1){//平台代结
                helper.setImageResource( R.id.iv_pay_type,R.drawable.iv_ptdj);
            }else{
                helper.setImageBitmap(R.id.iv_pay_type,(Bitmap) null);
            }
            // Statuses 1 and 3 share one stamp image and 100 gets another; for any other status
            // the stamp stays hidden from the start of this branch.
            if(item.getOrderStatus()==1||item.getOrderStatus()==3){
                helper.setGone(R.id.iv_order_type,false);
                helper.setImageResource( R.id.iv_order_type,R.drawable.order_deal);

            }else if(item.getOrderStatus()==100){
                helper.setGone(R.id.iv_order_type,false);
                helper.setImageResource( R.id.iv_order_type,R.drawable.order_cancel);
            }

        }

    }
    /**
     * Colours the compact message text: the first occurrence of each keyword word, a red
     * six-character payment prefix when one was added, and a grey tail covering the last eight
     * characters, which holds the bracketed send time.
     */
    private SpannableString buildHighlightedText(String content,int paymentMethod) {
        // Pads the text with one full-width space so that the last eight characters cover the time
        // bracket; for a five-character time such as "08:30", "[08:30]" plus the pad is exactly
        // eight characters.
        content=content+"　";
        SpannableString spannableString = new SpannableString(content);
        // Only records whether the prefix is present; its position is not used, because the prefix
        // is always added at the start of the title.
        int firsIndex=-1;
        if(paymentMethod==1){
            firsIndex=content.indexOf("[平台代结]");
        }else if(paymentMethod==2){
            firsIndex=content.indexOf("[线上支付]");
        }
        // Captured after padding, so the grey span runs to the very end of the padded text.
        int lastIndex=content.length();
        for (String keywords : highlightKeywords) {
            // split(" ") turns "A B" into ["A", "B"], while an entry of only spaces gives an empty
            // array and goes to the else branch, which searches for the whole entry.
            String[] keywordArray = keywords.split(" ");
            if(keywordArray.length>0){
                for(String keyword : keywordArray){
                    // indexOf finds only the first match, so a word that appears twice in the
                    // message is coloured once.
                    int start = content.indexOf(keyword);
                    if (start != -1) {
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ff4500"));
                        spannableString.setSpan(colorSpan, start, start + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }else{
                int start = content.indexOf(keywords);
                if (start == -1) continue; // 如果没有找到该关键字，则跳过
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ff4500"));
                spannableString.setSpan(colorSpan, start, start + keywords.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }


        }
        //  时间颜色
        if(firsIndex!=-1){
            ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#FB1E00"));
            // Range 0 to 6 covers exactly a six-character prefix such as "[平台代结]".
            spannableString.setSpan(colorSpan1, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan colorSpan3 = new ForegroundColorSpan(Color.parseColor("#999999"));
            // Starts eight characters before the end of the padded text; for "abc [08:30]" plus
            // the pad, that start is the "[" of the time.
            spannableString.setSpan(colorSpan3, content.length()-8, lastIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else{
            ForegroundColorSpan colorSpan3 = new ForegroundColorSpan(Color.parseColor("#999999"));
            spannableString.setSpan(colorSpan3, content.length()-8, lastIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    /**
     * Maps the stored size label to a multiplier on the content dimension: with a base of 40 px,
     * "小" gives 30, "中" 40, "大" 50 and "超大" 60. A missing preference counts as "中".
     */
    public void reloadTextSize() {
        String fontSizePref = SPUtils.getInstance().getString("font_size", "中");
        int baseSize = context.getResources().getDimensionPixelSize(R.dimen.text_size_content);
        switch (fontSizePref) {
            case "小":
                textSize = (float) (baseSize * 0.75f);
                break;
            case "中":
                textSize = (float) (baseSize * 1.0f);
                break;
            case "大":
                textSize = (float) (baseSize * 1.25f);
                break;
            case "超大":
                textSize = (float) (baseSize * 1.5f);

                break;
            // An unrecognised label leaves textSize at its previous value, which is 0 if no
            // earlier call matched.
            default:
                break;
        }
        // Rebinds every row so the new size reaches the compact text views already on screen.
        notifyDataSetChanged();
    }
    /**
     * Same effect as reloadTextSize, including the full rebind.
     */
    public void refresh() {
        reloadTextSize();
    }
    /**
     * Does not notify the adapter, so rows already bound keep their old layout until the next
     * rebind, for example after refresh.
     */
    public void setItemType(int flag){
        this.itemType=flag;
    }
}
