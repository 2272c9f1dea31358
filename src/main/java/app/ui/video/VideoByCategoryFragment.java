/*
 * Shows the videos of one category: newInstance stores the category id and title in the arguments,
 * initViews writes the title and starts loadVideos, and the callbacks fill a ClassicVideoAdapter
 * or report the failure. The title and the request both read the arguments, so they must be set
 * before the view is built. Once setActive(true) installs the listener, tapping a row starts
 * VideoFullScreenActivity with that video's link as the video_id extra.
 */
package app.ui.video;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import app.data.model.ApiResponse;
import app.data.model.VideoItem;

import com.aldenex.cricket.R;
import com.aldenex.cricket.modules.video.VideoFullScreenActivity;
import com.support.base.BaseFragment;
import com.support.retrofit.network.ApiExecutor;
import com.support.retrofit.network.ResponseCallback;
import com.support.retrofit.network.RetrofitProvider;
import com.support.retrofit.network.WebserviceBuilder;
import com.support.utils.Logger;
import com.support.utils.MessageUtils;
import com.support.utils.NetworkUtils;

import java.util.ArrayList;

import io.reactivex.Observable;

/**
 * The videos of one category under its title; tapping a video plays it full screen.
 */
public class VideoByCategoryFragment extends BaseFragment implements ResponseCallback {
    /**
     * Keys shared by newInstance and the readers below; arguments set through setArguments are
     * restored when the framework re-creates the fragment.
     */
    private static final String ARG_ID = "id";
    private static final String ARG_TITLE = "title";
    private RecyclerView videoList;
    private ClassicVideoAdapter videoAdapter;

    public static VideoByCategoryFragment newInstance(int id, String title) {
        Bundle args = new Bundle();
        args.putInt(ARG_ID, id);
        args.putString(ARG_TITLE, title);
        VideoByCategoryFragment fragment = new VideoByCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected VideoByCategoryFragment getBinding() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected int getMenuId() {
        return 0;
    }

    @Override
    protected String getTitleText() {
        // Throws when no arguments were set, so the fragment must come from newInstance.
        return getArguments().getString(ARG_TITLE);
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return false;
    }

    @Override
    protected void setupMenu(Menu menu) {
    }

    @Override
    protected void handleMenuItem(MenuItem menuItem) {
    }

    @Override
    protected void setActive(boolean active) {
        if (active) {
            // The cast holds because every item here comes from the videolist request, which
            // yields VideoItem; the extra key video_id must match the one VideoFullScreenActivity
            // reads.
            videoAdapter.setOnItemClickListener((position, v) -> startActivity(new Intent(getContext(), VideoFullScreenActivity.class)
                    .putExtra("video_id", ((VideoItem) videoAdapter.getItem(position)).link)));
        }
    }

    @Override
    protected void initViews(View view) {
        ((TextView) view.findViewById(R.id.txt_title)).setText(getTitleText());
        videoList = (RecyclerView) view.findViewById(R.id.category_list);
        videoList.setLayoutManager(new LinearLayoutManager(getContext()));
        // ClassicVideoAdapter takes these rows because VideoItem extends ClassicVideo and addItems
        // accepts any subclass list.
        videoAdapter = new ClassicVideoAdapter(new ArrayList<>(), getBaseActivity());
        videoList.setAdapter(videoAdapter);
        loadVideos();
    }

    private void loadVideos() {
        // Progress goes up first so every branch and callback can hide it.
        showProgress();
        // With no network nothing is requested and the list stays empty without a message.
        if (NetworkUtils.isNetworkAvailable(videoList)) {
            // The category id from the arguments selects which videos the server returns.
            Observable<ApiResponse<ArrayList<VideoItem>>> call = RetrofitProvider.getRetrofit().create(WebserviceBuilder.class)
                    .getvideobycategoryList(getArguments().getInt(ARG_ID));
            ApiExecutor.execute(call, getCompositeDisposable(), WebserviceBuilder.ApiEndpoint.videolist, this);
        } else {
            hideProgress();
        }
    }

    @Override
    public void onSuccess(Object data, WebserviceBuilder.ApiEndpoint endpoint) {
        hideProgress();
        // Appends the videos; the cast assumes the single videolist request is the source.
        videoAdapter.addItems((ArrayList<VideoItem>) data);
    }

    @Override
    public void onError(int errorCode, String errorMessage, WebserviceBuilder.ApiEndpoint endpoint) {
        hideProgress();
        // A failed status, such as a category without videos, shows the server's message in a
        // snackbar.
        MessageUtils.showMessage(videoList, errorMessage);
    }

    @Override
    public void onException(Throwable throwable, WebserviceBuilder.ApiEndpoint endpoint) {
        hideProgress();
        // Failures without a server answer are only logged at error level.
        Logger.log(false, "VideoByCategoryFragment: onException: ", throwable);
    }
}
