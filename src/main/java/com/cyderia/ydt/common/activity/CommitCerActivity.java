/*
 * Final step screen, titled as step 4 of 4. On creation it shows loading and calls
 * accountMoneyCore.commentCer; commitListener hides loading on any outcome and shows the message
 * as a toast on failure. Both the back layout and the back text finish with RESULT_OK, whatever
 * the request's outcome.
 */
package com.cyderia.ydt.common.activity;

import android.os.Bundle;
import android.view.View;

import com.cyderia.core.AccountMoneyCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.jyt.wlhy_client.R;

import java.util.List;

public class CommitCerActivity extends BaseFinderActivity<CommitCerViewFinder> implements View.OnClickListener {

    @AutoCreate
    public AccountMoneyCore accountMoneyCore;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commit_cer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewFinder.titleView.setText("提交成功（4/4）");
        viewFinder.layoutBack.setOnClickListener(this);
        viewFinder.tvBack.setOnClickListener(this);

        showLoading();
        // Fires as soon as the screen is created, with no input from the user.
        accountMoneyCore.commentCer(commitListener);


    }

    @Override
    public void onClick(View view) {
        // layout_back and tv_back share one branch that sets RESULT_OK and finishes; other ids do
        // nothing.
        switch (view.getId()) {
            case R.id.layout_back:
            case R.id.tv_back:
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    /**
     * Uses a raw List type; onSuccess does not read the returned list.
     */
    private ActionListener<List> commitListener = new ActionListener<List>() {

        @Override
        public void onSuccess(List list) {
            hideLoading();

        }

        @Override
        public void onError(int errCode, String message) {
            hideLoading();
            showToast(message);

        }
    };
}
