/*
 * Stamps each request with the current login token, in both a token header and a Bearer
 * Authorization header. When online, it then reads the response body and passes it on, with a JSON
 * object whose status is not 200 replaced by one that keeps only status and msg.
 */
package com.cyderia.data.net;

import com.blankj.utilcode.util.NetworkUtils;
import com.cyderia.data.module.LoginModel;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenInterceptor implements Interceptor {
    private String token;
    private String clientTag = "okhttp";

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // The token is fetched per request, so a refreshed token is used on the next call.
        token = LoginModel.getPxToken();
        Request.Builder builder = request.newBuilder()
                .header("token",  token)
                .header("terminalType", "app")
                .header("Connection", "close")
                .header("Authorization", "Bearer " +  token);

        request = builder.build();
        Response proceed = chain.proceed(request);

        // When offline, the response returns as is with its body unread.
        if (!NetworkUtils.isConnected()) {
            return proceed;
        }

        MediaType contentType = proceed.body().contentType();
        // The body can be read only once, so it is always re-wrapped below, whether or not it was
        // rewritten.
        String responseString = proceed.body().string();

        //非200状态时只保留status和msg，data置空
        try {
            JSONObject jsonObject = new JSONObject(responseString);
            if (jsonObject.has("status")) {
                int status = jsonObject.optInt("status");
                if (status != 200) {
                    JSONObject newObj = new JSONObject();
                    newObj.put("status", status);
                    newObj.put("msg", jsonObject.optString("msg"));
                    newObj.put("data", null);
                    responseString = newObj.toString();
                }
            }
        } catch (JSONException e) {
            // Bodies that are not a JSON object pass through unchanged.
            e.printStackTrace();
        }

        return proceed.newBuilder()
                .body(ResponseBody.create(contentType, responseString))
                .build();
    }
}
