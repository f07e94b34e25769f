/*
 * Serializable request object carrying an action code, the subscriber that receives an MpcResult,
 * login fields, cell and location data, and message or search parameters. Instances are taken
 * through obtain and handed back through recycle. Both methods synchronize on one static lock that
 * also guards the static pool head and its size counter. The next field links pooled instances
 * into a singly linked list.
 */
package com.cyderia.mpc;

import java.io.Serializable;

import rx.Subscriber;

public class MpcData implements Serializable {
    private static MpcData pool = null;
    private static final int MAX_POOL_SIZE = 5;
    private static int size = 0;

    private static final Object SYNC_LOCKER = new Object();

    /**
     * When size is 0 a new instance is created; otherwise the head is popped by moving pool to its
     * next, detaching it, and decrementing size.
     */
    public static MpcData obtain() {
        synchronized (SYNC_LOCKER) {
            if (size == 0) {
                return new MpcData();
            } else {
                MpcData source = pool;
                pool = source.next;
                source.next = null;

                --size;
                return source;
            }
        }
    }

    public void recycle() {
        synchronized (SYNC_LOCKER) {
            // Once the count reaches MAX_POOL_SIZE (5), recycle returns without clearing anything.
            if (size == MAX_POOL_SIZE) {
                return;
            }

            action = 0;
            server = null;
            username = null;
            password = null;
            kind = 0;
            locationInfo = null;
            locationMessage = null;
            next = null;
        }
    }

    public int action;
    public Subscriber<? super MpcResult> subscriber;

    public int target;
    public String server;
    public String username;
    public String password;
    public int kind;

    //for loction
    public CellLocationInfo locationInfo;
    public LocationMessage locationMessage;

    public int hash;
    public String key;
    public String identity;
    public String name;
    public String content;
    public String tel;
    public String to;
    public String from;
    public String session;
    public long ids;
    public int cat;
    public int loc;
    public int radius;
    public float carLength;
    public float carLoad;
    public int repeatCount;
    public int repeatInterval;
    public int putFrom;
    public int putTo;
    public int state;
    public boolean orderByDistance;

    public MpcData next;
}
