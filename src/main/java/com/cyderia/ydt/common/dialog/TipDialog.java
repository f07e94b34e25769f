/*
 * Builds a chainable confirm or alert dialog on the dialog_tip layout. Setters write text into the
 * views that TipViewFinder locates. The button setters install click handlers that record the
 * choice in confirmed and then dismiss. setOnResultListener reports that choice from the dismiss
 * callback, so a dismissal by any other route, such as the back key, reports whatever confirmed
 * last held.
 */
package com.cyderia.ydt.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Spanned;
import android.view.View;

import com.jyt.wlhy_client.R;

public class TipDialog extends ViewFinderDialog<TipViewFinder> {
    /**
     * Starts false and is changed only by the handlers from setOkButton and setCancelButton.
     */
    private boolean confirmed;

    public TipDialog(Context context) {
        super(context);
        // Default OK handler only dismisses, so without setOkButton an OK click reports false.
        viewFinder.okButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public TipDialog setTitle(String title) {
        viewFinder.titleView.setText(title);
        return this;
    }

    public TipDialog setContent(String content) {
        viewFinder.contentView.setText(content);
        return this;
    }

    public TipDialog setContent(Spanned content) {
        viewFinder.contentView.setText(content);
        return this;
    }

    public TipDialog setContentGravity(int gravity) {
        viewFinder.contentView.setGravity(gravity);
        return this;
    }

    public TipDialog setOkButton(String text) {
        return setOkButton(text, null);
    }

    public TipDialog setOkButton(String text, final View.OnClickListener listener) {
        viewFinder.okButton.setText(text);
        viewFinder.okButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Set before dismiss so the dismiss listener reads true; the caller's listener
                // runs after dismissal.
                confirmed = true;
                dismiss();

                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        return this;
    }

    public TipDialog setCancelButton(String text) {
        return setCancelButton(text, null);
    }

    public TipDialog setCancelButton(String text, final View.OnClickListener listener) {
        // The cancel button and its divider are made visible only here.
        viewFinder.lineView.setVisibility(View.VISIBLE);
        viewFinder.cancelButton.setText(text);
        viewFinder.cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                confirmed = false;
                dismiss();

                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        viewFinder.cancelButton.setVisibility(View.VISIBLE);
        return this;
    }

    public TipDialog setOnResultListener(final ResultListener listener) {
        // Replaces any dismiss listener set earlier.
        setOnDismissListener(new OnDismissListener() {
            public void onDismiss(DialogInterface d) {
                listener.onResult(confirmed);
            }
        });
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_tip;
    }

    public interface ResultListener {
        void onResult(boolean confirmed);
    }

    public static TipDialog create(Context context) {
        return new TipDialog(context);
    }
}
