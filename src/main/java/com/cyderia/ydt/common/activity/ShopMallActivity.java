/*
 * Shows the mall screen: a title, the remaining fuel balance, and four tiles that lead to adding
 * fuel, a fuel order list, a camera scan and a placeholder toast. Taps on the add-fuel and scan
 * tiles go through the shared onClick switch, while the other two tiles use their own listeners.
 * Scanning is gated on the camera permission: PermissionHelper receives the system result through
 * onRequestPermissionsResult and calls back onGranted or onDenied, which either open the scanner
 * or offer a shortcut to the app's settings page.
 */
package com.cyderia.ydt.common.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.cyderia.data.module.UserInfoModel;
import com.cyderia.ydt.common.dialog.TipDialog;
import com.johan.image.picker.PermissionHelper;
import com.jyt.wlhy_client.R;

import org.msgpack.core.annotations.Nullable;

public class ShopMallActivity extends BaseFinderActivity<ShopMallViewFinder>
  implements View.OnClickListener, PermissionHelper.PermissionCallback {

  private final int requestCode = 90000;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_shop_mall;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    initView();
  }

  /**
   * Needs viewFinder to be filled once super.onCreate returns. The balance is read only here, so
   * it is not refreshed when the user comes back to this screen.
   */
  private void initView(){
    viewFinder.titleView.setText("商城");
    viewFinder.lastOilCost.setText("剩余油费:"+ UserInfoModel.getMyBalacnce());
    viewFinder.layoutAddOil.setOnClickListener(this);
    viewFinder.layoutScan.setOnClickListener(this);
    viewFinder.layoutRecord.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        navigateTo(OilOrderDetailActivity.class);
      }
    });
    viewFinder.layoutLuntai.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showToast("正在努力开发中。。。");
      }
    });
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()){
      case R.id.layout_add_oil:
        navigateTo(AddOilActivity.class);
        break;
      case R.id.layout_scan:
        // Scanning never starts here. It starts only from onGranted, reached
        // through the result forwarded in onRequestPermissionsResult.
        PermissionHelper.requestPermissions(this,new String[]{Manifest.permission.CAMERA},this);
        break;
    }
  }


  @Override
  public void onGranted(int requestCode, String... permissions) {
    startActivity(new Intent(ShopMallActivity.this,ScanActivity.class));
  }

  @Override
  public void onDenied(int requestCode, String... permissions) {
    TipDialog.create(this)
      .setTitle("提示")
      .setContent("应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。")
      .setOkButton("去设置", new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Opens the system details page for this app's package so the user can grant the camera
          // permission by hand; the result listener below does nothing either way.
          Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
          intent.setData(Uri.parse("package:" + com.blankj.utilcode.util.AppUtils.getAppPackageName()));
          startActivity(intent);
        }
      })
      .setCancelButton("取消")
      .setOnResultListener(new TipDialog.ResultListener() {
        @Override
        public void onResult(boolean clickOk) {

        }
      }).show();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode,
                                         @Nullable String[] permissions,
                                         @Nullable int[] grantResults) {
    PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
  }

}
