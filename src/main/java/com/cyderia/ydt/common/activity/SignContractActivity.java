/*
 * Shows one transport cooperation agreement for the area id passed in the launching intent and
 * lets the user either leave or go on to sign it. The agreement is fetched through MessageCore,
 * and contractListener fills in the content, the two party header lines and the signature block,
 * and records the driver name. Confirming opens SignWriteActivity for a result, passing the area
 * id and that name. A RESULT_OK from it is passed back to this screen's own caller before closing,
 * so callers that launched it via newIntent can react to a completed signature.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.cyderia.core.MessageCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.AgreeMementBean;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.jyt.wlhy_client.R;

public class SignContractActivity extends BaseFinderActivity<SignContractViewFinder>
  implements View.OnClickListener {

  @AutoCreate
  public MessageCore messageCore;

  /**
   * Read from the intent extra in initData. If the extra is missing it stays null and is passed on
   * as-is, both to getAreaAgreement and to the signing screen.
   */
  private String billAreaId;
  /**
   * Set only once the agreement loads, so a confirm tap before that passes null to
   * SignWriteActivity.
   */
  private String driverName;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_sign_contract;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    viewFinder.titleView.setText("运输合作协议");
    initData();
  }

  private void initData(){
    Intent intent = getIntent();
    billAreaId = intent.getStringExtra("billAreaId");

    showLoading();
    messageCore.getAreaAgreement(billAreaId,contractListener);

    viewFinder.cancelTv.setOnClickListener(this);
    viewFinder.confirmTv.setOnClickListener(this);
  }

  //////////////////////////////
  ////////////合同内容相关///////////
  /////////////////////////////
  private ActionListener<AgreeMementBean> contractListener = new ActionListener<AgreeMementBean>() {
    @Override
    public void onSuccess(AgreeMementBean result) {
      onAgreementLoaded(result);
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
      hideLoading();
      showToast(errorMessage);
    }

    // A null result closes the loading indicator without any message. Blank or whitespace-only
    // content shows a toast and leaves the texts unset.
    public void onAgreementLoaded(AgreeMementBean result) {
      hideLoading();
      if(result==null){
        return;
      }
      String content = result.getContent();
      if (StringUtils.isSpace(content)) {
        showToast("未查询到合同内容");
        return;
      }
      viewFinder.tvContent.setText(Html.fromHtml(content));
      driverName = result.getFullName();
      //上
      String top1 = "甲方：" + result.getFullName();
      String top2 = "乙方：" + result.getCompanyName();
      viewFinder.tvTop.setText(top1+"\n"+top2);
      //下
      String bottom1 = "甲方（签名）：" + result.getFullName();
      String bottom2 = "代表人：" + result.getFullName();
      String bottom3 = "联系电话：" + result.getPhone();
      String bottom4 = "地址：" + result.getAddress();
      String bottom5 = "乙方（签名）：" + result.getCompanyName();
      String bottom6 = "代表人：" + result.getLegalPersonName();
      String bottom7 = "联系电话：" + result.getLinkPhone();
      String bottom8 = "地址：" + result.getLinkAddress();

      viewFinder.tvBottom.setText(bottom1+"\n"+bottom2+"\n"+bottom3+"\n"+bottom4+"\n"+bottom5+"\n"+bottom6+"\n"+bottom7+"\n"+bottom8);
    }
  };


  @Override
  public void onClick(View view) {
    switch (view.getId()){
      case R.id.cancel_tv:
        finish();
        break;
      case R.id.confirm_tv:
        Intent intent = new Intent(this,SignWriteActivity.class);
        intent.putExtra("billAreaId",billAreaId);
        intent.putExtra("driverName",driverName);
        startActivityForResult(intent,10214);
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The request code is not checked, so any child result with RESULT_OK finishes this screen.
    if(resultCode == Activity.RESULT_OK){
      setResult(Activity.RESULT_OK);
      finish();
    }
  }

  public static Intent newIntent(Context context,String billAreaId) {
    Intent intent = new Intent(context, SignContractActivity.class);
    intent.putExtra("billAreaId",billAreaId);
    return intent;
  }

}
