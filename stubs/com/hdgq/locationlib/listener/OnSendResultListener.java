package com.hdgq.locationlib.listener;

import com.hdgq.locationlib.entity.ShippingNoteInfo;

import java.util.List;

/**
 * Stand-in for the freight-platform location SDK's send listener (not served): receives the
 * shipping notes to keep reporting after a location send, with an error code and message on
 * failure.
 */
public interface OnSendResultListener {

    void onSuccess(List<ShippingNoteInfo> list);

    void onFailure(String errorCode, String errorMessage, List<ShippingNoteInfo> list);
}
