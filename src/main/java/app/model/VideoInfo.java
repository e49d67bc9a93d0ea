/*
 * Serializable, mutable description of one video: text fields, a play URL, flags, counts, a
 * width-height resolution pair defaulting to 1920 by 1080, and a list of Link entries.
 */
package app.model;

import kotlin.Pair;

import kotlin.collections.EmptyList;

import java.io.Serializable;
import java.util.List;

public final class VideoInfo implements Serializable {
    public int sortOrder;

    public boolean selected;

    public String title = "";

    public String coverUrl = "";

    public String author = "";

    public String description = "";

    public String category = "";
    public int episodeCount;
    public boolean isLive;
    public boolean hidden;

    public Pair<Integer, Integer> resolution = new Pair<>(1920, 1080);

    public String region = "";

    public String playUrl = "";

    /**
     * Shared Kotlin empty list by default; assign a new list to add links.
     */
    public List<Link> links = EmptyList.INSTANCE;
    public boolean isPaid;

    public String referer = "";
    public long updateTime;
}
