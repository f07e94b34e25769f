package com.cyderia.ydt.common.net.socketpackage;

import com.google.protobuf.MessageLite;

/**
 * 消息服务器 WebSocket 二进制包：第 1 个字节为包类型（1 ping，0 pong，2 推送消息，3 客户端请求，
 * 4 请求应答），其后是 protobuf 编码的包体。
 */
public class PacketEncoder {

    public static byte[] encode(MessageLite body, byte type) {
        byte[] data = body.toByteArray();
        byte[] packet = new byte[data.length + 1];
        packet[0] = type;
        System.arraycopy(data, 0, packet, 1, data.length);
        return packet;
    }
}
