/*
 * Adds the login token and client and device headers to each outgoing request, then normalizes the
 * response. When the device is connected, the whole body is read as text, possibly rewritten, and
 * put back into a rebuilt response.
 */
package com.cyderia.data.net;

import android.os.Build;

import com.blankj.utilcode.util.NetworkUtils;
import com.cyderia.util.DeviceIdProvider;
import com.cyderia.util.Logger;
import com.cyderia.data.module.LoginModel;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HeaderInterceptor implements Interceptor {

    private String token;
    private String clientTag = "okhttp";

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // The token is read on every request, so a token changed by login takes effect on the next
        // call.
        token = LoginModel.getPxToken();
        Request.Builder builder = request.newBuilder()
                .header("token",  token)
                .header("terminalType", "app")
                .header("Connection", "close")
                .header("Authorization", "Bearer " +  token)
                .header("clientPlatform", "Android")
                .header("clientPlatformOS", Build.VERSION.RELEASE)
                .header("clientVersion", com.blankj.utilcode.util.AppUtils.getAppVersionName())
                .header("deviceModel", com.blankj.utilcode.util.DeviceUtils.getModel())
                .header("deviceVerdor", com.blankj.utilcode.util.DeviceUtils.getManufacturer())
                .header("deviceId", DeviceIdProvider.getDeviceId());

        request = builder.build();
        Logger.log("AppClient---terminalType：" + "app");
        Response proceed = chain.proceed(request);

        // When offline, the response passes through untouched with its body unread.
        if (!NetworkUtils.isConnected()) {
            return proceed;
        }

        MediaType contentType = proceed.body().contentType();
        // string() consumes the body, so the response must be rebuilt below with a new body made
        // from responseString.
        String responseString = proceed.body().string();
        Logger.log("AppClient---请求response：" + responseString);
        //非200状态时只保留status和msg，data置空
        try {
            JSONObject jsonObject = new JSONObject(responseString);
            if (jsonObject.has("status")) {
                // optInt gives 0 for a non-numeric status, so a body whose status is the text ok
                // is also rewritten, to status 0.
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
            // Reached when the body is not a JSON object, such as an array or plain text;
            // responseString then still holds the original body.
            e.printStackTrace();
        }

        return proceed.newBuilder()
                .body(ResponseBody.create(contentType, responseString))
                .build();
    }
}
