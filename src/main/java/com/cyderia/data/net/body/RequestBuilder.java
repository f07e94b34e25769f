/*
 * Accumulates URL-encoded key=value pairs in a single StringBuilder and wraps the text in an
 * OkHttp RequestBody; each builder keeps its state and has no reset.
 */
package com.cyderia.data.net.body;

import com.cyderia.common.util.UrlEncoder;
import com.cyderia.data.net.PayServiceFactory;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 表单请求体构造器：create().put(k, v)...build() 得到 k1=v1&k2=v2 形式的
 * application/x-www-form-urlencoded 请求体，按 PayServiceFactory 的字符集编码。
 */
public class RequestBuilder {

    /**
     * The charset is read once here, so a later change to PayServiceFactory's charset does not
     * affect builders already created.
     */
    public static RequestBuilder create() {
        return new RequestBuilder(PayServiceFactory.getCharset());
    }

    private String charset;

    private StringBuilder body = new StringBuilder();

    private RequestBuilder(String charset) {
        this.charset = charset;
    }

    public RequestBuilder put(String key, Object value) {
        // The separator goes before every pair except the first, so two puts give
        // key1=value1&key2=value2.
        if (body.length() > 0) {
            body.append('&');
        }
        // A null value becomes an empty string, giving key=; any other value goes through
        // String.valueOf, so 3.5 becomes "3.5" before encoding.
        body.append(UrlEncoder.encode(key, charset)).append('=')
                .append(UrlEncoder.encode(value == null ? "" : String.valueOf(value), charset));
        return this;
    }

    /**
     * build can be called more than once; each call wraps the text as it stands then.
     */
    public RequestBody build() {
        MediaType contentType = MediaType.parse("application/x-www-form-urlencoded; charset=" + charset);
        return RequestBody.create(contentType, body.toString());
    }
}
