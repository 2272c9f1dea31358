/*
 * Lazily builds one Retrofit instance and one OkHttpClient and keeps them in static fields. Every
 * service therefore shares the same base URL, Gson date format, RxJava2 call adapter, disk cache
 * and timeouts. The first call needs CoreApp.getInstance() to supply a context, because the cache
 * directory comes from it.
 */
package com.support.retrofit.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.support.base.CoreApp;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import java.io.File;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitProvider {
  private static Retrofit retrofit;
  private static OkHttpClient httpClient;

  public static Retrofit getRetrofit() {
    if (retrofit == null) {
      Gson gson = new GsonBuilder()
              .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
              .create();
      Retrofit.Builder builder = new Retrofit.Builder();
      builder.baseUrl(getBaseUrl());
      builder.client(getHttpClient());
      builder.addConverterFactory(GsonConverterFactory.create(gson));
      // This is what allows interface methods to return RxJava Observables, as WebserviceBuilder
      // does.
      builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
      retrofit = builder.build();
    }
    return retrofit;
  }

  /**
   * The API server's base URL: the system property api.base.url, else http://api.example/.
   */
  public static String getBaseUrl() {
    return System.getProperty("api.base.url", "http://api.example/");
  }

  private static OkHttpClient getHttpClient() {
    if (httpClient == null) {
      File cacheDirectory = new File(CoreApp.getInstance().getCacheDir(), "http");
      // 50 MB response cache
      Cache cache = new Cache(cacheDirectory, 52428800L);
      OkHttpClient.Builder builder = new OkHttpClient.Builder();
      // Each of the connect, write and read phases may take up to 60 seconds before the call
      // fails.
      builder.retryOnConnectionFailure(true);
      builder.connectTimeout(60, TimeUnit.SECONDS);
      builder.writeTimeout(60, TimeUnit.SECONDS);
      builder.readTimeout(60, TimeUnit.SECONDS);
      builder.cache(cache);
      httpClient = builder.build();
    }
    return httpClient;
  }
}
