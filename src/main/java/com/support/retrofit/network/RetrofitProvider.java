package com.support.retrofit.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.support.base.CoreApp;

import d.x;

import java.io.File;
import java.util.concurrent.TimeUnit;

import retrofit2.adapter.rxjava2.g;
import retrofit2.m;

public class RetrofitProvider {
  private static m retrofit;
  private static x httpClient;

  public static m getRetrofit() {
    if (retrofit == null) {
      Gson gson = new GsonBuilder()
              .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
              .create();
      m.b_2 builder = new m.b_2();
      builder.a("http://api.example/");
      builder.a(getHttpClient());
      builder.a(retrofit2.p.a.a_2.a(gson));
      builder.a(g.a());
      retrofit = builder.a();
    }
    return retrofit;
  }

  private static x getHttpClient() {
    if (httpClient == null) {
      File cacheDirectory = new File(CoreApp.getInstance().getCacheDir(), "http");
      // 50 MB response cache
      d.c_2 cache = new d.c_2(cacheDirectory, 52428800L);
      x.b_2 builder = new x.b_2();
      builder.a(true);
      builder.a(60, TimeUnit.SECONDS);
      builder.c(60, TimeUnit.SECONDS);
      builder.b(60, TimeUnit.SECONDS);
      builder.a(cache);
      httpClient = builder.a();
    }
    return httpClient;
  }
}
