package com.support.retrofit.network;

/**
 * Receives one API outcome, tagged with its endpoint: the data, a failure message with a code, or
 * a thrown exception.
 */
public interface ResponseCallback {
  void onSuccess(Object data, WebserviceBuilder.ApiEndpoint endpoint);

  void onError(int errorCode, String errorMessage, WebserviceBuilder.ApiEndpoint endpoint);

  void onException(Throwable throwable, WebserviceBuilder.ApiEndpoint endpoint);
}
