/*
 * Retrofit converter factory that sends any request body it is asked about through the shared
 * FormBodyConverter and parses each response with a new ResponseBodyConverter for the declared
 * type, both using one charset.
 */
package com.cyderia.data.net.convert;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 自定义Json转换层，支持自定义不同编码的转换
 */
public class JsonConverterFactory extends Converter.Factory {

    public static JsonConverterFactory withCharset(String charset) {
        return new JsonConverterFactory(charset);
    }

    /**
     * Defaults to UTF-8; withCharset returns a new factory on each call for other charsets.
     */
    public static JsonConverterFactory create() {
        return new JsonConverterFactory("UTF-8");
    }

    private String charset;

    private JsonConverterFactory(String charset) {
        this.charset = charset;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // The type is ignored, so every body is converted by String.valueOf.
        return FormBodyConverter.getInstance(charset);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new ResponseBodyConverter<>(type, charset);
    }
}
