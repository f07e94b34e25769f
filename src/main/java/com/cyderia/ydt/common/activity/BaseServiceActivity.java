/*
 * Adds a bound connection to MpcServer on top of the finder base. Once the main thread's queue
 * first goes idle after onCreate, the activity binds with BIND_AUTO_CREATE, and the connection
 * hands the service binder to MpcDispatcher wrapped in a Messenger. Subclasses override
 * onServiceReady and onServiceLost to react to connect and disconnect, while serviceBound mirrors
 * the current state. onDestroy unbinds before the base teardown runs.
 */
package com.cyderia.ydt.common.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.MessageQueue;
import android.os.Messenger;

import com.cyderia.data.mpc.MpcDispatcher;
import com.cyderia.mpc.MpcServer;
import com.johan.view.finder.ViewFinder;

public abstract class BaseServiceActivity<F extends ViewFinder> extends BaseFinderActivity<F> {
    /**
     * True between onServiceConnected and onServiceDisconnected. Unlike bindIssued, it turns false
     * on a disconnect.
     */
    protected boolean serviceBound;
    private boolean bindIssued;
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The dispatcher gets the Messenger before serviceBound and the hook are set, so
            // onServiceReady can already send through it.
            MpcDispatcher.bindService(new Messenger(service));
            serviceBound = true;
            onServiceReady();
            System.err.println("Mpc Server Connected");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            MpcDispatcher.disconnect();
            serviceBound = false;
            onServiceLost();
            System.err.println("Mpc Server Disconnected");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Deferring the bind to an idle callback lets queued startup work run first. Returning
        // false removes the handler after its single run.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                bindService(new Intent(BaseServiceActivity.this, MpcServer.class), serviceConnection, BIND_AUTO_CREATE);
                bindIssued = true;
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        unbindServiceIfBound();
        super.onDestroy();
    }

    private void unbindServiceIfBound() {
        // unbindService throws IllegalArgumentException for a connection that is not bound, hence
        // the flag check. The flag tracks the issued bind, so a disconnect still gets unbound.
        if (bindIssued) {
            bindIssued = false;
            unbindService(serviceConnection);
        }
    }

    protected void onServiceReady() {

    }

    protected void onServiceLost() {

    }
}
