/*
 * Shows a driver's profile looked up by plate number: name, mobile, plate, rating count, praise
 * rate, deal count and a five-star rating row. The plate arrives as the platNumber extra set by
 * createIntent and is passed to orderCore, whose answer arrives in vehicleInfoListener, which
 * fills the item views. The star row is built in code from the star level string, one image per
 * star.
 */
package com.cyderia.ydt.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyderia.core.OrderCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.DriverInfo;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.jyt.wlhy_client.R;

/**
 * 司机信息
 */
public class DriverUserInfoActivity extends BaseFinderActivity<DriverUserInfoViewFinder> {
    @AutoCreate
    public OrderCore orderCore;

    /**
     * Read from the intent in loadVehicleInfo; null when the extra is absent, and then passed on
     * as is.
     */
    private String platNumber;                  // 车牌号

    @Override
    protected int getLayoutId() {
        return R.layout.activity_driver_user_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewFinder.titleView.setText("司机信息");

        loadVehicleInfo();
    }

    private void loadVehicleInfo() {
        platNumber = getIntent().getStringExtra("platNumber");
        showLoading();
        // Loading is shown before the request and hidden by whichever listener callback runs.
        orderCore.getVehiclInformation(platNumber, vehicleInfoListener);
    }

    // ================= 订单业务module监听 =================
    private ActionListener<DriverInfo> vehicleInfoListener = new ActionListener<DriverInfo>() {
        @Override
        public void onSuccess(DriverInfo driverInfo) {
            showInfo(driverInfo);
        }

        public void showInfo(DriverInfo driverInfo) {
            hideLoading();
           // A null result leaves the rows empty and shows no message.
           if (driverInfo==null){
               return;
           }
            //司机姓名
            viewFinder.viewName.updateRightText(driverInfo.getFullName());
            //司机电话
            viewFinder.viewMobile.updateRightText(driverInfo.getMobile1());
            //车牌号
            viewFinder.viewPlatNumber.updateRightText(driverInfo.getPlaterNumber());
            //被评价次数
            viewFinder.viewPingCount.updateRightText(String.valueOf(driverInfo.getReceiptBillNum()));
            //好评率
            viewFinder.viewPingPercent.updateRightText(String.valueOf(driverInfo.getPraiseRate()));
            //交易单数
            viewFinder.viewDealCount.updateRightText(String.valueOf(driverInfo.getDealNum()));
            //星星
            String level = driverInfo.getStarLevel();
            // The level is split on the decimal point into whole stars and a tenths digit, and a
            // null level or a missing part counts as 0, so "3.5" gives 3 and 5 and "4" gives 4 and
            // 0; each part must be a plain integer for parseInt.
            String[] levels = level == null ? new String[0] : level.split("\\.");
            String level1 = levels.length > 0 ? levels[0] : "0";
            String level2 = levels.length > 1 ? levels[1] : "0";
            int start1=Integer.parseInt(level1);
            int start2=Integer.parseInt(level2);

            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(5,0,5,0);
            boolean isSave=false;
            // Exactly five images are added per call: stars below the whole count are full, the
            // first star after them takes the partial image for the tenths digit, and the rest are
            // empty. For 3.5 that is three full, one start05 and one empty; for 4 it is four full
            // and one empty.
            for (int j = 0; j <5 ; j++) {
                ImageView imageView = new ImageView(DriverUserInfoActivity.this);
                imageView.setLayoutParams(layoutParams);
                if (j<5){  //判断选中的个数
                    if (j<start1&&j<5){
                        imageView.setImageResource(R.drawable.start1);
                    }else {
                        int start0 =R.drawable.start0;
                        // Once the partial star has been placed, every later star is a plain empty
                        // one.
                        if (isSave){
                            imageView.setImageResource(R.drawable.start0);
                            viewFinder.layoutStart.addView(imageView);
                            continue;
                        }
                        //相应个数的半星
                        if (start2==1){
                            start0 =R.drawable.start01;
                        }  else if (start2==2){
                            start0 =R.drawable.start02;
                        }  else if (start2==3){
                            start0 =R.drawable.start03;
                        }  else if (start2==4){
                            start0 =R.drawable.start04;
                        }  else if (start2==5){
                            start0 =R.drawable.start05;
                        }  else if (start2==6){
                            start0 =R.drawable.start06;
                        }  else if (start2==7){
                            start0 =R.drawable.start07;
                        }  else if (start2==8){
                            start0 =R.drawable.start08;
                        }  else if (start2==9){
                            start0 =R.drawable.start09;
                        }
                        // Set even when no partial image matched, so only one slot ever tries a
                        // partial image; a tenths digit of 0 or above 9 leaves that slot as the
                        // empty star.
                        isSave=true;
                        imageView.setImageResource(start0);
                    }
                }
                viewFinder.layoutStart.addView(imageView);
            }
        }

        @Override
        public void onError(int errorCode, String error) {
            // A failure keeps this screen open and shows the error text from the request.
            hideLoading();
            showToast(error);
        }
    };
    // =========================================================

    public static Intent createIntent(Context context, String platNumber) {
        // The extra key must match the one loadVehicleInfo reads.
        Intent intent = new Intent(context, DriverUserInfoActivity.class);
        intent.putExtra("platNumber", platNumber);
        return intent;
    }
}
