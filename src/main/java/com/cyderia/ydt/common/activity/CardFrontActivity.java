/*
 * Shows the ID card fields fetched from the server, lets the user edit them, and sends them back.
 * onCreate sets the title and calls initData, which starts the fetch and wires the confirm button.
 * cardInfoListener fills the form from the first returned record, and updateListener closes the
 * screen once the save succeeds. Each request calls showLoading first, and both listeners call
 * hideLoading on success and on error, so the loading indicator is cleared either way.
 */
package com.cyderia.ydt.common.activity;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.cyderia.util.ImageUtils;
import com.cyderia.core.DriverManagerCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.IdCardInfoBean;
import com.cyderia.data.module.reqeuest.UpdateCardFrontRequestBean;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.jyt.wlhy_client.R;

import java.util.List;

public class CardFrontActivity extends BaseFinderActivity<CardFrontViewFinder> {


    @AutoCreate
    public DriverManagerCore driverManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_front;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewFinder.titleView.setText("身份证人像面");
        initData();
    }

    private void initData() {
        showLoading();
        // The fetch result arrives later through cardInfoListener. Until then the inputs stay
        // empty, so confirming early gets the validation toast.
        driverManager.getCardBackInfoApp(cardInfoListener);

        viewFinder.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String idCard = viewFinder.cvIdCard.getValue();
                String name = viewFinder.cvName.getValue();

                // isSpace is true for null, empty or whitespace-only text, so a name of "  " stops
                // here. Nation, sex and address are not checked and may be sent empty.
                if(StringUtils.isSpace(idCard) || StringUtils.isSpace(name)){
                    showToast("请完善信息");
                    return;
                }

                UpdateCardFrontRequestBean requestBean = new UpdateCardFrontRequestBean();
                requestBean.setNation(viewFinder.cvMz.getValue());
                requestBean.setSfz_Name(viewFinder.cvName.getValue());
                requestBean.setSex(viewFinder.cvSex.getValue());
                requestBean.setSfz_Address(viewFinder.cvAddress.getValue());
                requestBean.setSfz_IDNumber(viewFinder.cvIdCard.getValue());
                showLoading();
                driverManager.updIDCardFInfoApp(requestBean,updateListener);


            }
        });
    }

    private ActionListener<List<IdCardInfoBean>> cardInfoListener = new ActionListener<List<IdCardInfoBean>>() {
        @Override
        public void onSuccess(List<IdCardInfoBean> data) {
            handleCardInfo(data);
        }

        @Override
        public void onError(int code, String msg) {
            showToast(msg);
            hideLoading();
        }

        public void handleCardInfo(List<IdCardInfoBean> data) {
            hideLoading();
            // hideLoading has already run, so a null or empty list leaves the form blank without a
            // stuck loading indicator.
            if (data == null || data.isEmpty()) {
                return;
            }
            // Only the first record is used, and any further entries in the list are ignored.
            IdCardInfoBean idCardInfo = data.get(0);
            viewFinder.cvName.setValue(idCardInfo.getSfz_Name());
            viewFinder.cvSex.setValue(idCardInfo.getSex());
            viewFinder.cvMz.setValue(idCardInfo.getNation());
            viewFinder.cvAddress.setValue(idCardInfo.getSfz_Address());
            viewFinder.cvIdCard.setValue(idCardInfo.getSfz_IDNumber());
            // The image field is a string that ImageUtils turns into a bitmap for the card
            // picture.
            viewFinder.ivCardBack.setImageBitmap(ImageUtils.stringToBitmap(idCardInfo.getF_image()));
        }
    };


    private ActionListener<List> updateListener = new ActionListener<List>() {
        @Override
        public void onSuccess(List data) {
            handleUpdateResult(data);
        }

        @Override
        public void onError(int code, String msg) {
            showToast(msg);
            hideLoading();
        }

        // The returned list is not read, so any success response counts as saved, and finish()
        // returns to the previous screen.
        public void handleUpdateResult(List data) {
            hideLoading();
            showToast("修改成功");
            finish();
        }
    };

}
