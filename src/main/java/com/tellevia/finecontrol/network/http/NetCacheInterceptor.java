/*
 * When the device is online, adds a device-type header and the stored token to each request, saves
 * any token the server sends back, and rewrites the response's cache header. Offline requests pass
 * through unchanged.
 */
package com.tellevia.finecontrol.network.http;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.tellevia.finecontrol.constant.Constant;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 有网时的缓存拦截
 */
public class NetCacheInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (NetworkUtils.isConnected()) {
            // The Authorization header is whatever SPUtils holds under Constant.TOKEN.
            Response response = chain.proceed(request.newBuilder()
                    .addHeader("XX-Device-Type", "android")
                    .addHeader("Authorization", SPUtils.getInstance().getString(Constant.TOKEN))
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build());
            String header = response.header("Authorization");
            if (!StringUtils.isEmpty(header)){
                SPUtils.getInstance().put(Constant.TOKEN,header);
            }
            // Checked after Authorization, so if both headers arrive, updatedAuthorization wins
            // and is the token stored.
            String updateHeader = response.header("updatedAuthorization");
            if (!StringUtils.isEmpty(updateHeader)){
                SPUtils.getInstance().put(Constant.TOKEN,updateHeader);
            }
            return response.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, max-age=" + 0)
                    .build();
        } else {
            return chain.proceed(request);
        }

    }
}
