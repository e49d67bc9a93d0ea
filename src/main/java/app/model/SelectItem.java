package app.model;

import java.io.Serializable;

/**
 * One entry of the player's list: its name and the URL (or local path) played.
 */
public final class SelectItem implements Serializable {
    public String name;
    public String url;
    /** The local file behind the URL (covers are read from it); the URL itself unless set. */
    public String path;
    public String subtitle = "";
    public String cover = "";
    public String thumb = "";
    public boolean hasThumb;
    /** Set on an item the preview screen hands to the player (PreviewStateObserver). */
    public boolean selected;

    public SelectItem(String name, String url) {
        this.name = name;
        this.url = url;
        this.path = url;
    }
}
