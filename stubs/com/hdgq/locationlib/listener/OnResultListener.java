package com.hdgq.locationlib.listener;

import com.hdgq.locationlib.entity.ShippingNoteInfo;

import java.util.List;

/**
 * Stand-in for the freight-platform location SDK's result listener (not served): receives the
 * shipping notes the SDK tracks after a call, or an error code and message.
 */
public interface OnResultListener {

    void onSuccess(List<ShippingNoteInfo> list);

    void onFailure(String errorCode, String errorMessage);
}
