/*
 * Only when offline, marks the request with a device-type header and FORCE_CACHE so OkHttp answers
 * from its cache; online requests go through untouched.
 */
package com.tellevia.finecontrol.network.http;

import com.blankj.utilcode.util.NetworkUtils;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 无网时的缓存拦截
 */
public class NoNetCacheInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // 获取request
        Request request = chain.request();
        // 判断没有网络
        if (!NetworkUtils.isConnected()) {
            Request newRequest = request.newBuilder()
                    .addHeader("XX-Device-Type", "android")
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();
            Response response = chain.proceed(newRequest);
            // OkHttp returns 504 when an only-if-cached request has no usable cached copy, and the
            // request is then retried with FORCE_NETWORK.
            if (response.code() == 504) {
                // 缓存不可用
                Request forceRequest = newRequest.newBuilder()
                        .cacheControl(CacheControl.FORCE_NETWORK)
                        .build();
                return chain.proceed(forceRequest);
            } else {
                return response.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public, only-if-cached, max-stale=3600" )
                        .build();
            }
        }
        // 有网络不走cache
        return chain.proceed(request);
    }
}
