/*
 * Builds a JSON request body whose content type names the charset taken from PayServiceFactory
 * when the builder is created.
 */
package com.cyderia.data.net.body;

import com.cyderia.data.net.PayServiceFactory;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class JsonBodyBuilder {

    public static JsonBodyBuilder create() {
        return new JsonBodyBuilder(PayServiceFactory.getCharset());
    }

    private String charset;

    private String body;

    private JsonBodyBuilder(String charset) {
        this.charset = charset;
    }

    public JsonBodyBuilder setBody(String body) {
        this.body = body;
        return this;
    }

    /**
     * OkHttp encodes body with the charset named in contentType; setBody must be called before
     * build.
     */
    public RequestBody build() {
        MediaType contentType = MediaType.parse("application/json;charset=" + charset);
        return RequestBody.create(contentType, body);
    }
}
