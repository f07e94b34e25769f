/*
 * Process-wide, unbounded blocking queue that hands batches of ShippingNoteInfo from producers to
 * a consumer thread. getInstance creates the single instance lazily under the class lock.
 * offerNotes copies each list into an array and enqueues it, and takeNotes blocks until a batch
 * arrives.
 */
package com.cyderia.ydt.common.server;

import com.hdgq.locationlib.entity.ShippingNoteInfo;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class ShippingNoteQueue {

    private BlockingQueue<ShippingNoteInfo[]> queue;

    private static ShippingNoteQueue instance;

    private ShippingNoteQueue() {
        queue = new LinkedBlockingQueue<>();
    }

    public static ShippingNoteQueue getInstance() {
        synchronized (ShippingNoteQueue.class) {
            if (instance == null) {
                instance = new ShippingNoteQueue();
            }

            return instance;
        }
    }

    /**
     * Blocks until a batch is queued; on interrupt the trace is printed and null is returned, so
     * callers must check for null.
     */
    public ShippingNoteInfo[] takeNotes() {
        try {
            return queue.take();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return null;
    }

    public void offerNotes(List<ShippingNoteInfo> notes) {
        // The array is a new container, so later changes to the caller's list do not alter the
        // queued batch; an empty list enqueues an empty array.
        ShippingNoteInfo[] array = notes.toArray(new ShippingNoteInfo[notes.size()]);

        try {
            queue.put(array);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public void clear() {
        try {
            queue.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
