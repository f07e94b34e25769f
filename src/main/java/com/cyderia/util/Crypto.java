/*
 * Concatenates three strings and hashes the result with Md5Utils.
 */
package com.cyderia.util;

import java.io.UnsupportedEncodingException;

/**
 * 请求的校验串（CRC）。
 */
public class Crypto {

    /**
     * 三段文本依次相连后的MD5（32位小写十六进制）。文本按GBK编码，与接收请求的服务器一致；
     * 调用方需要大写时自行转换。
     */
    public static String computeCrc(String first, String second, String third) {
        // A null part concatenates as the text "null".
        String text = first + second + third;
        try {
            return Md5Utils.digestHex(text.getBytes("GBK"));
        } catch (UnsupportedEncodingException e) {
            // Falls back to the platform default charset if GBK is unavailable, which yields a
            // different hash for non-ASCII text.
            return Md5Utils.digestHex(text.getBytes());
        }
    }
}
