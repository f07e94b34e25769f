/*
 * Turns a response body into the declared type: the whole body is decoded with the given charset,
 * then String is returned as text, the eight boxed or primitive types go through small parsers,
 * and any other type is mapped by fastjson. Bad text gives zero or false, except in parseInt,
 * which throws.
 */
package com.cyderia.data.net.convert;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * 服务端响应体转换层
 *
 * @param <T> 转换得到的对象
 */
public class ResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private Type type;
    private String charset;

    public ResponseBodyConverter(Type type, String charset) {
        this.type = type;
        this.charset = charset;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        return parseBody(value);
    }

    /**
     * 解析响应体数据
     *
     * @param body 响应体数据
     * @return 解析得到的对象
     */
    public T parseBody(ResponseBody body) throws IOException {
        // An unknown charset name throws UnsupportedEncodingException here.
        String text = new String(body.bytes(), charset);

        // Types are compared by identity, so a generic type such as a list of entities never
        // matches here and goes to fastjson.
        if (type == String.class) {
            return (T) text;
        } else if (type == Boolean.class || type == Boolean.TYPE) {
            return (T) parseBoolean(text);
        } else if (type == Byte.class || type == Byte.TYPE) {
            return (T) parseByte(text);
        } else if (type == Character.class || type == Character.TYPE) {
            return (T) parseChar(text);
        } else if (type == Double.class || type == Double.TYPE) {
            return (T) parseDouble(text);
        } else if (type == Float.class || type == Float.TYPE) {
            return (T) parseFloat(text);
        } else if (type == Integer.class || type == Integer.TYPE) {
            return (T) parseInt(text);
        } else if (type == Long.class || type == Long.TYPE) {
            return (T) parseLong(text);
        } else if (type == Short.class || type == Short.TYPE) {
            return (T) parseShort(text);
        }

        // 提供字符串至实体对象的自动映射能力
        return JSON.parseObject(text, type);
    }

    private Boolean parseBoolean(String text) {
        try {
            // Boolean.parseBoolean does not throw: only "true" in any case gives true, so "1" or
            // "yes" give false.
            return Boolean.parseBoolean(text);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private Byte parseByte(String text) {
        try {
            return Byte.parseByte(text);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    private Character parseChar(String text) {
        if (text.length() == 0) {
            // An empty body gives the character 0; otherwise only the first character is kept.
            return 0;
        }
        return text.charAt(0);
    }

    private Double parseDouble(String text) {
        try {
            return Double.parseDouble(text);
        } catch (Exception e) {
            e.printStackTrace();
            return 0.0;
        }
    }

    private Float parseFloat(String text) {
        try {
            return Float.parseFloat(text);
        } catch (Exception e) {
            e.printStackTrace();
            return 0.0f;
        }
    }

    private Integer parseInt(String text) {
        try {
            // The text is trimmed first, so " 42" with a trailing newline gives 42; text like
            // "abc" raises a NumberFormatException carrying the body text instead of returning 0.
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            e.printStackTrace();
            throw new NumberFormatException("Invalid integer response: " + text);
        }
    }

    private Long parseLong(String text) {
        try {
            // No trim here: "12" followed by a newline fails and gives 0, unlike parseInt.
            return Long.parseLong(text);
        } catch (Exception e) {
            e.printStackTrace();
            return 0l;
        }
    }

    private Short parseShort(String text) {
        try {
            return Short.parseShort(text);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
