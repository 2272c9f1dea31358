/*
 * Turns a list of Slider items into ViewPager pages, each showing the item's title and a YouTube
 * thumbnail of its link. Tapping a thumbnail starts VideoFullScreenActivity with the link under
 * the "video_id" extra. Each page's root view serves as its key object: instantiateItem returns
 * it, isViewFromObject matches on it and destroyItem removes it from the container.
 */
package ui.home;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.data.model.Slider;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;
import com.aldenex.cricket.R;
import com.aldenex.cricket.modules.video.VideoFullScreenActivity;

import java.util.ArrayList;

public class VideoSliderAdapter extends PagerAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Held as given; getCount and instantiateItem read it directly, so the page count is its
     * current size.
     */
    private final ArrayList<Slider> videos;

    public VideoSliderAdapter(Context context, ArrayList<Slider> videos) {
        this.context = context;
        this.videos = videos;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Remove the item from the ViewPager
        container.removeView((View) object);

    }

    @Override
    public int getCount() {
        return videos.size();
    }

    /**
     * Inflates the row without attaching it, fills the title and starts a thumbnail load for
     * slider.link. The loader is released once its single thumbnail has loaded or failed. The
     * string concatenation makes a null title display as "null" rather than throw.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final Slider slider = videos.get(position);

        View itemView = inflater.inflate(R.layout.row_videolist_slider, container, false);


        YouTubeThumbnailView thumbnailView = (YouTubeThumbnailView) itemView.findViewById(R.id.video_thumbnail_image_view);
        TextView title = (TextView) itemView.findViewById(R.id.txt_title);

        title.setText(""+slider.title);

        thumbnailView.initialize("YOUR_YOUTUBE_API_KEY", new YouTubeThumbnailView.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubeThumbnailView view, final YouTubeThumbnailLoader thumbnailLoader) {
                thumbnailLoader.setVideo(slider.link);
                thumbnailLoader.setOnThumbnailLoadedListener(new YouTubeThumbnailLoader.OnThumbnailLoadedListener() {
                    @Override
                    public void onThumbnailLoaded(YouTubeThumbnailView youTubeThumbnailView, String videoId) {
                        thumbnailLoader.release();
                    }

                    @Override
                    public void onThumbnailError(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader.ErrorReason youTubeThumbnailLoadError) {
                        thumbnailLoader.release();
                    }
                });
            }

            @Override
            public void onInitializationFailure(YouTubeThumbnailView youTubeThumbnailView, YouTubeInitializationResult youTubeInitializationResult) {

            }
        });

        // The listener captures this page's slider, so each page opens its own video.
        thumbnailView.setOnClickListener((clicked)->{
            context.startActivity(new Intent(context, VideoFullScreenActivity.class)
                    .putExtra("video_id", slider.link));
        });

        // Added to the container here because inflation passed attachToRoot false; the same view
        // is returned as the page key.
        container.addView(itemView,0);
        return itemView;


    }

    /**
     * Works because the key returned by instantiateItem is the page view itself.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }
}
