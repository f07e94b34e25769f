/*
 * Turns any value into a request body labelled form-urlencoded, sending the value's String.valueOf
 * text under the configured charset.
 */
package com.cyderia.data.net.convert;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

/**
 * 表单参数对象转换层
 *
 * @param <T> 待转换的对象
 */
public class FormBodyConverter<T> implements Converter<T, RequestBody> {

    /**
     * 提供单例的工厂方法
     *
     * @param charset 参数编码字符集
     */
    public static FormBodyConverter getInstance(String charset) {
        // One instance is cached and replaced only when the requested charset differs: two calls
        // with "GBK" share one object, while a later "UTF-8" call replaces it.
        if (instance == null || (charset == null ? instance.charset != null : !charset.equals(instance.charset))) {
            instance = new FormBodyConverter(charset);
        }

        return instance;
    }

    private static FormBodyConverter instance;

    private String charset;

    private FormBodyConverter(String charset) {
        this.charset = charset;
    }

    // 将对象转换成表单参数
    @Override
    public RequestBody convert(T value) throws IOException {
        return toFormBody(value);
    }

    public RequestBody toFormBody(T body) throws IOException {
        MediaType contentType = MediaType.parse("application/x-www-form-urlencoded; charset=" + charset);

        // The value's toString becomes the body, so a null value becomes the text null.
        return RequestBody.create(contentType, String.valueOf(body));
    }
}
