/*
 * Retrofit service interface. Each method maps to a GET or multipart POST path relative to
 * RetrofitProvider's base URL and returns an Observable of ApiResponse, which ApiExecutor runs.
 * ApiEndpoint values are passed to ApiExecutor together with a request only as tags for the
 * callbacks; they are not derived from these methods.
 */
package com.support.retrofit.network;

import app.data.model.ApiResponse;
import app.data.model.ClassicVideo;
import app.data.model.Slider;
import app.data.model.VideoItem;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Path;

public interface WebserviceBuilder {
    enum ApiEndpoint {
        state,updateToken,kalakar,category,sliderImage,videolist,event,video,t20leagues,classic,news;
    }

    @Multipart
    @POST("update_token")
    Observable<ApiResponse> updateToken(@PartMap HashMap<String, RequestBody> param);

    @GET("kalakars")
    Observable<ApiResponse<ArrayList<Object>>> getkalakar();

    @GET("get-video")
    Observable<ApiResponse<ArrayList<ClassicVideo>>> getcategoryList();
    /**
     * This uses the same path as getcategoryList; only the item type that Gson parses the list
     * into is different.
     */
    @GET("get-video")
    Observable<ApiResponse<ArrayList<VideoItem>>> getvideoList();

    @GET("events")
    Observable<ApiResponse<ArrayList<Object>>> geteventList();

    @GET("getT20Leagues")
    Observable<ApiResponse<ArrayList<ClassicVideo>>> getT20leaguesList();

    @GET("get-slider")
    Observable<ApiResponse<ArrayList<Slider>>> getslider();

    @GET("getClassic")
    Observable<ApiResponse<ArrayList<ClassicVideo>>> getClassicList();

    @GET("get-news")
    Observable<ApiResponse<ArrayList<Object>>> getNewsList();
    /**
     * The id replaces the placeholder in the path, so 7 requests videos_by_categories/7.
     */
    @GET("videos_by_categories/{id}")
    Observable<ApiResponse<ArrayList<VideoItem>>> getvideobycategoryList(@Path("id") int id);

    @GET("videos_by_kalakars/{id}")
    Observable<ApiResponse<ArrayList<VideoItem>>> getvideobykalakarList(@Path("id") int id);

}
