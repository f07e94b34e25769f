/*
 * Shows a non-cancelable prompt on the dialog_update_app layout, reusing TipViewFinder, so that
 * layout must supply the id names this class touches; only title, content, gravity and the OK
 * button are configurable.
 */
package com.cyderia.ydt.common.dialog;

import android.content.Context;
import android.view.View;

import com.jyt.wlhy_client.R;

public class UpdateAppDialog extends ViewFinderDialog<TipViewFinder> {
    private boolean confirmed;

    public UpdateAppDialog(Context context) {
        super(context);
        // Back presses and outside touches no longer dismiss, so the dialog closes through the OK
        // button or an explicit dismiss call.
        setCancelable(false);
        viewFinder.okButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public UpdateAppDialog setTitle(String title) {
        viewFinder.titleView.setText(title);
        return this;
    }

    public UpdateAppDialog setContent(String content) {
        viewFinder.contentView.setText(content);
        return this;
    }

    public UpdateAppDialog setContentGravity(int gravity) {
        viewFinder.contentView.setGravity(gravity);
        return this;
    }

    public UpdateAppDialog setOkButton(String text, final View.OnClickListener listener) {
        viewFinder.okButton.setText(text);
        viewFinder.okButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Recorded before dismissing; the caller's listener then runs after the dialog has
                // been dismissed.
                confirmed = true;
                dismiss();

                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_update_app;
    }

    public static UpdateAppDialog create(Context context) {
        return new UpdateAppDialog(context);
    }
}
