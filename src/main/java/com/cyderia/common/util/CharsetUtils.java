/*
 * Round-trips a string through a named charset, so only characters that charset can represent
 * survive; nothing is stored.
 */
package com.cyderia.common.util;

import java.io.UnsupportedEncodingException;

/**
 * 字符集转换。
 */
public class CharsetUtils {

    /**
     * 把文本限制在charset能表示的字符内：按charset编码再解码，不能表示的字符变成"?"。
     * 用于发给GB2312服务器的请求；不支持的字符集时原样返回。
     */
    public static String encode(String text, String charset) {
        try {
            // Encoding and decoding use the same charset, so characters the charset can hold come
            // back unchanged.
            return new String(text.getBytes(charset), charset);
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }
}
