/*
 * Runs a Retrofit Observable as a Single: subscription happens on the IO scheduler and results are
 * delivered on the Android main thread. The outcome is translated into ResponseCallback calls
 * tagged with the endpoint. Each subscription's Disposable is added to the caller's
 * CompositeDisposable, so the caller can dispose of pending requests in one step.
 */
package com.support.retrofit.network;

import android.support.transition.TransitionManager;
import android.view.ViewGroup;

import app.data.model.ApiResponse;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ApiExecutor {

  public static <T> void execute(Observable<T> response,
                          final CompositeDisposable compositeDisposable,
                          final WebserviceBuilder.ApiEndpoint endpoint,
                          final ResponseCallback callback) {
    applySchedulers(response)
            .subscribe(createObserver(compositeDisposable, endpoint, callback, null));
  }

  private static <T> Single<T> applySchedulers(Observable<T> response) {
    // Single.fromObservable expects exactly one item. An empty source signals
    // NoSuchElementException and more than one item signals IllegalArgumentException, and both
    // reach onException through onError.
    return Single.fromObservable(response)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io());
  }




  private static <T> SingleObserver<T> createObserver(final CompositeDisposable compositeDisposable,
                                         final WebserviceBuilder.ApiEndpoint endpoint,
                                         final ResponseCallback callback,
                                         final ViewGroup container) {
    return new SingleObserver<T>() {
      @Override
      public void onSubscribe(Disposable d) {
        if (compositeDisposable != null) {
          compositeDisposable.add(d);
        }
      }

      @Override
      public void onSuccess(T data) {
        // Results that are not an ApiResponse, and any result when callback is null, are dropped
        // without a callback.
        if (callback != null && data instanceof ApiResponse) {
          ApiResponse<T> response = (ApiResponse<T>) data;
          if (response.getStatus()) {
            // When the response has no data, the whole ApiResponse is passed to the callback
            // instead, so callers may receive either type.
            callback.onSuccess(response.getData() != null ? response.getData() : data, endpoint);
          } else {
            // Every response whose status is false is reported with error code 404 and the
            // server's message, whatever the real HTTP status was.
            callback.onError(404, response.getMessage(), endpoint);
          }
          if (container != null) {
            TransitionManager.beginDelayedTransition(container);
          }
        }
      }

      @Override
      public void onError(Throwable e) {
        if (callback != null) {
          // Network failures, conversion errors and the Single errors above all arrive here as
          // exceptions.
          callback.onException(e, endpoint);
        }
      }

    };
  }
}
