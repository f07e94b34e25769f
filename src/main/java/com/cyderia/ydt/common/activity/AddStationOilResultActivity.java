/*
 * Shows a summary of a completed fueling: station, fuel type, plate number, amount in litres and
 * time. All of these are read as string extras written by createIntent. The back area and the OK
 * button both finish with RESULT_OK, so the caller gets the same result whichever one the user
 * taps.
 */
package com.cyderia.ydt.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jyt.wlhy_client.R;

public class AddStationOilResultActivity extends BaseFinderActivity<AddStationOilResultViewFinder> {

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        viewFinder.titleView.setText("加油");
        viewFinder.layoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_OK);
                finish();
            }
        });
        viewFinder.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_OK);
                finish();
            }
        });
        // These keys must match the ones written in createIntent; the car number is stored under
        // "platNumber".
        String stationName = getIntent().getStringExtra("stationName");
        String oilType = getIntent().getStringExtra("oilType");
        String oilNumber = getIntent().getStringExtra("oilNumber");
        String platNumber = getIntent().getStringExtra("platNumber");
        String oilTime = getIntent().getStringExtra("time");
        viewFinder.tvStation.setText(stationName);
        viewFinder.tvOilType.setText(oilType);
        viewFinder.tvPlatNumber.setText(platNumber);
        // An "L" suffix is appended, so "30" shows as "30L"; a missing extra would show as "nullL"
        // through string concatenation.
        viewFinder.tvOilAmount.setText(oilNumber+"L");
        viewFinder.tvAddOilTime.setText(oilTime);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_add_station_oil_result;
    }

    public static Intent createIntent(Context context, String stationName,String oilType,String oilNumber,String carNumber,String time){
        Intent intent = new Intent(context, AddStationOilResultActivity.class);
        intent.putExtra("stationName",stationName);
        intent.putExtra("oilType",oilType);
        intent.putExtra("oilNumber",oilNumber);
        intent.putExtra("platNumber",carNumber);
        intent.putExtra("time",time);
        return intent;
    }

}
