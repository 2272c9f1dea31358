package com.support.retrofit.network;

import android.support.transition.w;
import android.view.ViewGroup;

import app.data.model.ApiResponse;

import c.a.g;
import c.a.k;
import c.a.l;

public class ApiExecutor {

  public static <T> void execute(g<T> response,
                          final c.a.o.a_2 onSubscribe,
                          final WebserviceBuilder.ApiEndpoint endpoint,
                          final ResponseCallback callback) {
    applySchedulers(response)
            .a(createObserver(onSubscribe, endpoint, callback, null));
  }

  private static <T> k<T> applySchedulers(g<T> response) {
    return k.a(response)
            .a(c.a.n.b.a_2.a())
            .b(c.a.s.a_2.a());
  }




  private static <T> l<T> createObserver(final c.a.o.a_2 onSubscribe,
                                         final WebserviceBuilder.ApiEndpoint endpoint,
                                         final ResponseCallback callback,
                                         final ViewGroup container) {
    return new l<T>() {
      @Override
      public void a(c.a.o.b_2 d) {
        if (onSubscribe != null) {
          onSubscribe.c(d);
        }
      }

      @Override
      public void a(T data) {
        if (callback != null && data instanceof ApiResponse) {
          ApiResponse<T> response = (ApiResponse<T>) data;
          if (response.getStatus()) {
            callback.onSuccess(response.getData() != null ? response.getData() : data, endpoint);
          } else {
            callback.onError(404, response.getMessage(), endpoint);
          }
          if (container != null) {
            w.a(container);
          }
        }
      }

      @Override
      public void a(Throwable e) {
        if (callback != null) {
          callback.onException(e, endpoint);
        }
      }

    };
  }
}
