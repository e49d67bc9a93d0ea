package model;

/**
 * A playback speed offered by the player, and its name.
 */
public final class SpeedItem {
    public final float speed;
    public final String name;

    public SpeedItem(float speed, String name) {
        this.speed = speed;
        this.name = name;
    }
}
