/*
 * Forwards each message to a MessageListener held through a SoftReference, so the handler alone
 * does not keep the listener alive; once the reference is cleared, messages are dropped.
 */
package com.cyderia.ydt.common.server;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.SoftReference;

public class SoftHandler extends Handler {

    private SoftReference<MessageListener> listenerRef;

    public SoftHandler(MessageListener listener) {
        listenerRef = new SoftReference<>(listener);
    }

    @Override
    public void handleMessage(Message message) {
        MessageListener listener = listenerRef == null ? null : listenerRef.get();

        if (listener == null) {
            return;
        }

        listener.onMessage(message);
    }

    public interface MessageListener {
        void onMessage(Message message);
    }
}
