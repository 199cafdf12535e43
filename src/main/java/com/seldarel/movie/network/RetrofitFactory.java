/*
 * Builds a single Retrofit instance from a base URL and a Context, and hands out typed service
 * proxies from it. Its OkHttp client adds logging, 15 s connect and 20 s read timeouts, and two
 * headers on every request.
 */
package com.seldarel.movie.network;

import android.content.Context;

import com.seldarel.movie.util.SharedPrefs;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitFactory {

    private final Retrofit retrofit;

    public RetrofitFactory(String env, Context context) {
        SharedPrefs mSharePrefs = SharedPrefs.getInstance(context);
        // Read once at construction and captured by the interceptor, so a later change to the
        // stored deviceId does not reach this client. If the stored value is null, OkHttp's
        // addHeader rejects it when a request is made.
        final String drive_id = mSharePrefs.getString("deviceId");
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();

        // Interceptors run in the order they are added, so the logging interceptor sees each
        // request before the header interceptor adds its headers.
        OkHttpClient client = new OkHttpClient
                .Builder()
                .addInterceptor(logging)
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request().newBuilder()
                                .addHeader("clientType", "1")
                                .addHeader("deviceId", drive_id)
                                .build();
                        return chain.proceed(request);
                    }
                })
                .build();

        // Retrofit requires env to be a valid URL ending in a slash, or build throws.
        retrofit = new Retrofit.Builder()
                .baseUrl(env)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Each call makes a new proxy, but all proxies share this Retrofit instance and its client.
     */
    public <T> T createService(Class<T> clazz) {
        return retrofit.create(clazz);
    }
}
