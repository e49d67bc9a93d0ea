/*
 * Serializable, mutable description of one media entry: text fields, flags, counts, a width-height
 * resolution pair defaulting to 1920 by 1080, and a list of Link entries.
 */
package app.model;

import kotlin.Pair;

import kotlin.collections.EmptyList;

import java.io.Serializable;
import java.util.List;

public final class MediaItem implements Serializable {

    public boolean selected;

    public String title = "";

    public String coverUrl = "";

    public String author = "";

    public String description = "";

    public Pair<Integer, Integer> resolution = new Pair<>(1920, 1080);

    public String category = "";

    public String region = "";
    public int episodeCount;
    public boolean isLive;
    public boolean hidden;

    /**
     * Starts as the shared Kotlin empty list; assign a new list rather than adding to it.
     */
    public List<Link> links = EmptyList.INSTANCE;
    public boolean isPaid;

    public String referer = "";
    public long updateTime;
    public int sortOrder;
}
