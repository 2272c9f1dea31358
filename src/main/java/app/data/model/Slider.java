/*
 * Plain public fields filled from the server's slider list and read directly.
 */
package app.data.model;

/**
 * A slider page: its title and link, the YouTube id of its video.
 */
public class Slider {
    public String title;
    public String link;
}
