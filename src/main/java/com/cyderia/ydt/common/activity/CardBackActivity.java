/*
 * Edits the back side of an ID card record: it fetches the stored record and shows its issuing
 * date, expiry date, issuing authority and image. The user changes the dates through
 * DialogHelper.showTimePicker, which writes them into tvStartDate and tvEndDate as formatted text
 * that tvOk later reads back. Submitting sends both dates and the cvPolice value through
 * driverCore.updateCardBack and closes the screen on success.
 */
package com.cyderia.ydt.common.activity;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.cyderia.util.DateFormatter;
import com.cyderia.util.ImageUtils;
import com.cyderia.core.DriverManagerCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.IdCardInfoBean;
import com.cyderia.data.module.reqeuest.UpdateCardBackRequestBean;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.view.DialogHelper;
import com.jyt.wlhy_client.R;

import java.util.Date;
import java.util.List;

public class CardBackActivity extends BaseFinderActivity<CardBackViewFinder> {
    @AutoCreate
    public DriverManagerCore driverCore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewFinder.titleView.setText("\u8eab\u4efd\u8bc1\u56fd\u5fbd\u9762");
        // 加载身份证信息
        loadCardInfo();

        viewFinder.tvStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.showTimePicker(CardBackActivity.this, 1, new DialogHelper.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        // The picked date is stored only as DateFormatter text, and submit reads
                        // it back from the view, so the format shown is the format sent.
                        viewFinder.tvStartDate.setText(DateFormatter.format(date));
                    }
                });
            }
        });

        viewFinder.tvEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.showTimePicker(CardBackActivity.this, 1, new DialogHelper.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        viewFinder.tvEndDate.setText(DateFormatter.format(date));
                    }
                });
            }
        });

        viewFinder.ivCardBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**加载身份证信息*/
    private void loadCardInfo(){
        showLoading();
        driverCore.getCardBackInfoApp(cardInfoListener);

        // The submit listener is attached here rather than in onCreate; calling loadCardInfo again
        // only replaces it.
        viewFinder.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String startDate = viewFinder.tvStartDate.getText().toString().trim();
                String endDate = viewFinder.tvEndDate.getText().toString().trim();
                // Both dates are required after trimming, while the cvPolice value is sent without
                // a check.
                if(StringUtils.isSpace(startDate) || StringUtils.isSpace(endDate)){
                    showToast("\u8bf7\u5b8c\u5584\u4fe1\u606f");
                    return;
                }
                UpdateCardBackRequestBean bean = new UpdateCardBackRequestBean();

                bean.setSfz_ExpiryDate(endDate);
                bean.setSfz_IssuingDate(startDate);
                bean.setSfz_IssueAt(viewFinder.cvPolice.getValue());
                showLoading();
                driverCore.updateCardBack(bean, updateListener);
            }
        });
    }

    /**身份证回调*/
    private ActionListener<List<IdCardInfoBean>> cardInfoListener = new ActionListener<List<IdCardInfoBean>>(){
        @Override
        public void onSuccess(List<IdCardInfoBean> list) {
            hideLoading();
            // A null or empty result leaves the fields blank, so submit is refused until both
            // dates are picked by hand.
            if(list == null || list.isEmpty()){
                return;
            }
            // Only the first record is used; any further entries are ignored.
            IdCardInfoBean bean = list.get(0);
            viewFinder.tvStartDate.setText(bean.getSfz_IssuingDate());
            viewFinder.tvEndDate.setText(bean.getSfz_ExpiryDate());
            viewFinder.cvPolice.setValue(bean.getSfz_IssueAt());

            String bImage = bean.getB_image();
            viewFinder.ivCardBack.setImageBitmap(ImageUtils.decodeBitmap(bImage));
        }

        @Override
        public void onError(int code, String msg) {
            showToast(msg);
            hideLoading();
        }
    };

    private ActionListener<List> updateListener = new ActionListener<List>(){
        @Override
        public void onSuccess(List list) {
            // The screen closes on success, so the updated values are not shown again here.
            hideLoading();
            showToast("\u4fee\u6539\u6210\u529f");
            finish();
        }

        @Override
        public void onError(int code, String msg) {
            showToast(msg);
            hideLoading();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_back;
    }
}
