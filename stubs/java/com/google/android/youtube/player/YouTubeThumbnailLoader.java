package com.google.android.youtube.player;

/**
 * Stand-in for the YouTube player API's thumbnail loader: takes a video id, and once the view
 * runs its queue, marks the view with that id and tells the listener the thumbnail loaded, unless
 * released before.
 */
public class YouTubeThumbnailLoader {

    public enum ErrorReason {
        NETWORK_ERROR
    }

    public interface OnThumbnailLoadedListener {
        void onThumbnailLoaded(YouTubeThumbnailView view, String videoId);

        void onThumbnailError(YouTubeThumbnailView view, ErrorReason reason);
    }

    private final YouTubeThumbnailView view;
    private OnThumbnailLoadedListener listener;
    private boolean released;

    YouTubeThumbnailLoader(YouTubeThumbnailView view) {
        this.view = view;
    }

    public void setOnThumbnailLoadedListener(OnThumbnailLoadedListener listener) {
        this.listener = listener;
    }

    /**
     * No image is fetched here: the view only gets the id as its content description, and the
     * listener never hears onThumbnailError, unlike the YouTube API.
     */
    public void setVideo(String videoId) {
        view.post(() -> {
            if (!released) {
                view.setContentDescription(videoId);
                if (listener != null) {
                    listener.onThumbnailLoaded(view, videoId);
                }
            }
        });
    }

    public void release() {
        released = true;
    }
}
