package com.support.retrofit.network;

import app.data.model.ApiResponse;
import app.data.model.ClassicVideo;
import app.data.model.Slider;
import app.data.model.VideoItem;

import c.a.g;

import d.b0;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.q.d_2;
import retrofit2.q.i;
import retrofit2.q.l;
import retrofit2.q.o;
import retrofit2.q.p;

public interface WebserviceBuilder {
    enum ApiEndpoint {
        state,updateToken,kalakar,category,sliderImage,videolist,event,video,t20leagues,classic,news;
    }

    @i
    @l("update_token")
    g<ApiResponse> updateToken(@o HashMap<String, b0> param);

    @d_2("kalakars")
    g<ApiResponse<ArrayList<Object>>> getkalakar();

    @d_2("get-video")
    g<ApiResponse<ArrayList<ClassicVideo>>> getcategoryList();
    @d_2("get-video")
    g<ApiResponse<ArrayList<VideoItem>>> getvideoList();

    @d_2("events")
    g<ApiResponse<ArrayList<Object>>> geteventList();

    @d_2("getT20Leagues")
    g<ApiResponse<ArrayList<ClassicVideo>>> getT20leaguesList();

    @d_2("get-slider")
    g<ApiResponse<ArrayList<Slider>>> getslider();

    @d_2("getClassic")
    g<ApiResponse<ArrayList<ClassicVideo>>> getClassicList();

    @d_2("get-news")
    g<ApiResponse<ArrayList<Object>>> getNewsList();
    @d_2("videos_by_categories/{id}")
    g<ApiResponse<ArrayList<VideoItem>>> getvideobycategoryList(@p("id") int id);

    @d_2("videos_by_kalakars/{id}")
    g<ApiResponse<ArrayList<VideoItem>>> getvideobykalakarList(@p("id") int id);

}
