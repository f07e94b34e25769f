/*
 * Sends a key-value map to a TCP server as MessagePack and reads the reply back through the same
 * map. Callers fill params with the put methods, call request, and in the callback read the reply
 * with the getters. request runs exchange off the main thread, where it connects, writes pack's
 * bytes and then unpacks the input stream; the outcome reaches the main thread as onReply or
 * onFailure.
 */
package com.cyderia.data.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;

import com.cyderia.util.DirUtil;

import org.msgpack.core.MessageMap;
import org.msgpack.core.MessagePack;
import org.msgpack.core.MessagePacker;
import org.msgpack.core.MessageUnpacker;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessageSocket {

    /**
     * Called on the Android main thread by request; onReply receives this socket so the reply can
     * be read through its getters.
     */
    public interface Callback {
        public void onFailure(String reply);

        public void onReply(MessageSocket socket);
    }

    private String host;
    private int port;
    private MessageMap params;

    public MessageSocket(String host, int port) {
        this.host = host;
        this.port = port;
        this.params = new MessageMap();
    }

    /**
     * Skips the entry when key or value is null or empty, so an empty string is never sent; every
     * put method applies the same key rule.
     */
    public MessageSocket putString(String key, String value) {
        if (key == null || key.length() == 0) {
            return this;
        }

        if (value == null || value.length() == 0) {
            return this;
        }

        params.put(key, value);
        return this;
    }

    public MessageSocket putInt(String key, int value) {
        if (key == null || key.length() == 0) {
            return this;
        }

        // A zero value is left out, so putInt("n", 0) adds nothing and the server never sees that
        // key.
        if (value == 0) {
            return this;
        }

        params.put(key, value);
        return this;
    }

    public MessageSocket putFloat(String key, float value) {
        if (key == null || key.length() == 0) {
            return this;
        }

        // 0 == -0.0f is true, so both zeros are skipped, while NaN is not equal to 0 and is
        // stored.
        if (value == 0) {
            return this;
        }

        params.put(key, value);
        return this;
    }

    public MessageSocket putFile(String key, String value) {

        if (key == null || key.length() == 0) {
            return this;
        }

        if (value == null || value.length() == 0) {
            return this;
        }

        params.putFile(key, value);
        return this;
    }

    private byte[] pack() {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        MessagePacker msgp = MessagePack.newDefaultPacker(bos);
        params.writeTo(msgp);

        try {
            msgp.flush();
            msgp.close();
            return bos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    private void unpack(InputStream ins) {
        MessageUnpacker msgup = MessagePack.newDefaultUnpacker(ins);
        params.load(msgup);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return params.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return params.getInt(key, defaultValue);
    }

    public String getString(String key) {
        return params.getString(key);
    }

    /**
     * exchange runs on an RxJava I/O thread and its result is delivered on the main thread; an
     * exception escaping exchange goes to deliverError. With a null callback the exchange still
     * runs and the result is dropped.
     */
    public void request(Callback callback) {
        Observable.create((Observable.OnSubscribe<String>) h -> h.onNext(exchange()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(reply -> deliver(callback, reply),
                        throwable -> deliverError(throwable, callback));
    }

    // exchange() yields null when the reply was loaded, otherwise an error message
    private void deliver(Callback callback, String reply) {
        if (callback == null) {
            return;
        }

        if (reply == null) {
            callback.onReply(this);
        } else {
            callback.onFailure(reply);
        }
    }

    private void deliverError(Throwable throwable, Callback callback) {
        if (callback == null) {
            return;
        }
        // getMessage can return null, so onFailure may receive null here.
        callback.onFailure(throwable.getMessage());
    }

    /**
     * Returns null on success and a fixed message on failure; for example, a server that does not
     * accept within 10000 ms throws SocketTimeoutException, which returns the timeout message and
     * ends in onFailure.
     */
    private String exchange() {
        Socket socket = null;
        InputStream ins = null;
        OutputStream ous = null;
        try {
            InetSocketAddress address = new InetSocketAddress(host, port);
            socket = new Socket();
            socket.connect(address, 10000);

            ous = socket.getOutputStream();
            ins = socket.getInputStream();
            // Any read that waits more than 60000 ms for reply data throws SocketTimeoutException;
            // the timeout is set before unpack starts reading.
            socket.setSoTimeout(60000);

            ous.write(pack());
            unpack(ins);
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            return "连接超时";
        } catch (IOException e) {
            e.printStackTrace();
            return "连接错误";
        } finally {
            DirUtil.closeQuietly(ins);
            DirUtil.closeQuietly(ous);

            try {
                if (socket != null) {
                    socket.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return null;
    }
}
