/*
 * Id and title of one list row; the id picks which videos load next.
 */
package app.data.model;

/**
 * A category of videos (a video category, a classic or a league), opened by its id.
 */
public class ClassicVideo {
    public int id;
    public String title;
}
