package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in for Android-PickerView's custom layout listener (not served): receives the inflated
 * custom layout so the caller can wire its buttons.
 */
public interface CustomListener {

    void customLayout(View v);
}
