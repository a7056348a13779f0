/*
 * getInstance builds the client once, and every caller then shares its OkHttp cache, interceptors
 * and ApiService.
 */
package com.tellevia.finecontrol.network.http;

import com.tellevia.finecontrol.APP;
import com.tellevia.finecontrol.constant.Constant;
import com.tellevia.finecontrol.network.interf.ApiService;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit client for the whole app, built on first use from Constant.BASE_URL.
 */
public class RetrofitUtils {
    /**
     * Created lazily under the class lock and never replaced.
     */
    private static RetrofitUtils instance;
    private final ApiService apiService;

    /**
     * Needs APP.getContext() to be ready, since the cache lives in the app's cache directory.
     */
    private RetrofitUtils() {
        // Responses are cached under cacheDir/http with a limit of 10 * 1024 * 1024 = 10,485,760
        // bytes; writes keep OkHttp's default timeout, as only connect and read are set.
        OkHttpClient client = new OkHttpClient.Builder()
                .cache(new Cache(new File(APP.getContext().getCacheDir(), "http"), 10 * 1024 * 1024))
                // NetCacheInterceptor sends and stores the token; it must see the network
                // response, so it runs as a network interceptor.
                .addNetworkInterceptor(new NetCacheInterceptor())
                .addInterceptor(new NoNetCacheInterceptor())
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
        // Retrofit requires Constant.BASE_URL to end with a slash; Gson parses the bodies, and
        // every call can return an RxJava 2 type.
        apiService = new Retrofit.Builder()
                .baseUrl(Constant.BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * synchronized so that two threads calling at once cannot each build a client.
     */
    public static synchronized RetrofitUtils getInstance() {
        if (instance == null) {
            instance = new RetrofitUtils();
        }
        return instance;
    }

    public ApiService getApiService() {
        return apiService;
    }
}
