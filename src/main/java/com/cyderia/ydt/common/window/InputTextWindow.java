/*
 * Bottom popup for free text with tappable suggestions shown in a FallsLayout. Tapping a
 * suggestion appends it to the editor, separated by a comma from any existing text, while a
 * suggestion labelled 清空 empties the editor instead. OK passes the editor text to the listener and
 * closes the window.
 */
package com.cyderia.ydt.common.window;

import android.content.Context;
import android.view.View;

import com.cyderia.ydt.common.view.FallsLayout;
import com.jyt.wlhy_client.R;

import java.util.List;

public class InputTextWindow extends BottomPopupWindow<InputTextViewFinder> implements View.OnClickListener {
    private OnTextInputListener listener;

    public InputTextWindow(Context context, String hint, List<String> suggestions) {
        super(context);
        finder.editorView.setHint(hint);
        finder.fallsView.setDataList(suggestions);
        finder.fallsView.setOnItemSelectedListener(new FallsLayout.OnItemSelectedListener() {
            @Override
            public void onItemSelected(String value) {
                if ("清空".equals(value)) {
                    finder.editorView.setText("");
                } else {
                    // For example, text A followed by a tap on B gives A,B. An empty editor gets
                    // no leading comma.
                    if (finder.editorView.length() > 0) {
                        finder.editorView.append(",");
                    }
                    finder.editorView.append(value);
                    // Moves the caret to the end so further typing continues after the appended
                    // suggestion.
                    finder.editorView.setSelection(finder.editorView.length());
                }
            }
        });
        finder.okButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onInput(finder.editorView.getText().toString());
        }
        dismiss();
    }

    /**
     * Presets the text and puts the caret at the end, so appended suggestions and typing follow
     * it.
     */
    public void setInputText(String inputText) {
        finder.editorView.setText(inputText);
        finder.editorView.setSelection(finder.editorView.length());
    }

    public void setInputType(int inputType) {
        finder.editorView.setInputType(inputType);
    }

    public void setInputListener(OnTextInputListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.window_input_text;
    }

    public interface OnTextInputListener {
        void onInput(String value);
    }
}
