package model;

/**
 * A picture scale of the player: its screen scale type (VideoView.SCREEN_SCALE_*) and its name.
 */
public final class ScaleItem {
    public final int index;
    public final String name;

    public ScaleItem(int index, String name) {
        this.index = index;
        this.name = name;
    }
}
