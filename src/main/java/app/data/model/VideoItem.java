/*
 * Adds a link to id and title, so one adapter shows both types.
 */
package app.data.model;

/**
 * A video of a category's list: its title and link, the YouTube id of the video.
 */
public class VideoItem extends ClassicVideo {
    public String link;
}
