package com.hdgq.locationlib;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.hdgq.locationlib.listener.OnSendResultListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for the freight-platform (Ministry of Transport) location SDK (not served), which
 * reports a vehicle's position for each running waybill to the government platform. Here nothing
 * is located: every call succeeds at once through its listener, and the SDK's list of tracked
 * notes is kept in memory. auth answers the tracked notes, start adds its notes (with the SDK's
 * send interval, a second here) and stop removes its notes (matched by shipping note and serial
 * number), each answering what is tracked afterwards; send keeps what it is sent (sent(), what the
 * platform received) and answers those of its notes that are still tracked.
 */
public class LocationOpenApi {
    private static final List<ShippingNoteInfo> TRACKED = new ArrayList<>();
    private static final List<ShippingNoteInfo> SENT = new ArrayList<>();

    public static void init(Application application) {
    }

    public static void auth(Context context, String appId, String appSecurity, String enterpriseSenderCode,
                            String environment, OnResultListener listener) {
        listener.onSuccess(tracked());
    }

    public static void start(Context context, String vehicleNumber, String driverName, String remark,
                             ShippingNoteInfo[] shippingNoteInfos, OnResultListener listener) {
        synchronized (TRACKED) {
            for (ShippingNoteInfo note : shippingNoteInfos) {
                remove(note);
                note.setInterval(1000);
                TRACKED.add(note);
            }
        }
        listener.onSuccess(tracked());
    }

    public static void stop(Context context, String vehicleNumber, String driverName, String remark,
                            ShippingNoteInfo[] shippingNoteInfos, OnResultListener listener) {
        synchronized (TRACKED) {
            for (ShippingNoteInfo note : shippingNoteInfos) {
                remove(note);
            }
        }
        listener.onSuccess(tracked());
    }

    public static void send(Context context, String vehicleNumber, String driverName, String remark,
                            ShippingNoteInfo[] shippingNoteInfos, OnSendResultListener listener) {
        List<ShippingNoteInfo> stillTracked = new ArrayList<>();
        synchronized (TRACKED) {
            for (ShippingNoteInfo note : shippingNoteInfos) {
                SENT.add(note);
                if (isTracked(note)) {
                    stillTracked.add(note);
                }
            }
        }
        listener.onSuccess(stillTracked);
    }

    public static List<ShippingNoteInfo> sent() {
        synchronized (TRACKED) {
            return new ArrayList<>(SENT);
        }
    }

    private static void remove(ShippingNoteInfo note) {
        Iterator<ShippingNoteInfo> iterator = TRACKED.iterator();
        while (iterator.hasNext()) {
            if (sameNote(iterator.next(), note)) {
                iterator.remove();
            }
        }
    }

    private static boolean isTracked(ShippingNoteInfo note) {
        for (ShippingNoteInfo old : TRACKED) {
            if (sameNote(old, note)) {
                return true;
            }
        }
        return false;
    }

    private static boolean sameNote(ShippingNoteInfo a, ShippingNoteInfo b) {
        return TextUtils.equals(a.getShippingNoteNumber(), b.getShippingNoteNumber())
                && TextUtils.equals(a.getSerialNumber(), b.getSerialNumber());
    }

    private static List<ShippingNoteInfo> tracked() {
        synchronized (TRACKED) {
            return new ArrayList<>(TRACKED);
        }
    }
}
