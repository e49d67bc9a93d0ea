package app.ui.model;

/**
 * One row of MenuDialog: the id its click handler switches on, the title, and whether the corner
 * marker shows.
 */
public final class MenuItem2 {
    public int id;
    public String title = "";
    public boolean checked;
    public boolean showCorner;
}
