/*
 * Shows a list of protocol documents. It sets the title and, when one of three rows is tapped,
 * opens that document, passing a title extra and a url extra to the screen that displays it.
 */
package com.cyderia.ydt.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jyt.wlhy_client.R;

public class ProtocolRulesActivity extends BaseFinderActivity<ProtocolRulesViewFinder> implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The viewFinder fields are read right after super.onCreate, so they must already be
		// filled by then, or the calls below throw NullPointerException.
		super.onCreate(savedInstanceState);
		viewFinder.titleView.setText("协议规则");
		viewFinder.layoutPrivacy.setOnClickListener(this);
		viewFinder.layoutService.setOnClickListener(this);
		viewFinder.layoutPt.setOnClickListener(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_protocol_rules;
	}

	@Override
	public void onClick(View v) {
		// Only the three rows registered in onCreate route here; any other id falls to default and
		// does nothing.
		switch (v.getId()) {
			case R.id.layout_privacy:
				Intent intent = new Intent(ProtocolRulesActivity.this, WebPrivacyActivity.class);
				intent.putExtra("title", "隐私协议");
				intent.putExtra("url", "file:///android_asset/privacy.html");
				startActivity(intent);
				break;
			// This row opens a remote PDF through PdfActivity, while the other two rows load
			// bundled asset pages in WebPrivacyActivity.
			case R.id.layout_pt:
				Intent ptIntent = new Intent(ProtocolRulesActivity.this, PdfActivity.class);
				ptIntent.putExtra("title", "平台用户交易规则");
				ptIntent.putExtra("url", "http://docs.example/file/PTJYGZ20231012.pdf");
				startActivity(ptIntent);
				break;
			case R.id.layout_service:
				Intent serviceIntent = new Intent(ProtocolRulesActivity.this, WebPrivacyActivity.class);
				serviceIntent.putExtra("title", "服务协议");
				serviceIntent.putExtra("url", "file:///android_asset/user.html");
				startActivity(serviceIntent);
				break;
			default:
				break;
		}
	}
}
