/*
 * Builds the pong packet afresh on each call from the type byte and the fixed body, so each caller
 * gets its own array.
 */
package com.cyderia.ydt.common.net.socketpackage.model;

import java.nio.charset.StandardCharsets;

/**
 * 回应服务器 ping 的 pong 包：类型字节 0 加上 "PONG"。
 */
public class Pong {
    private static final byte TYPE = 0;
    private static final byte[] BODY = "PONG".getBytes(StandardCharsets.UTF_8);

    public static byte[] getByteArray() {
        byte[] packet = new byte[BODY.length + 1];
        packet[0] = TYPE;
        System.arraycopy(BODY, 0, packet, 1, BODY.length);
        return packet;
    }
}
