/*
 * Percent-encodes a query value with a charset chosen by the caller; spaces become "+", as
 * URLEncoder does.
 */
package com.cyderia.common.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 网址参数编码。
 */
public class UrlEncoder {

    /**
     * 按charset做URL编码，如中文用户名按"gb2312"编码后放进网址；null为""，不支持的字符集时原样返回
     */
    public static String encode(String text, String charset) {
        if (text == null) {
            return "";
        }
        try {
            // Example: "a b" encodes to "a+b".
            return URLEncoder.encode(text, charset);
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }
}
