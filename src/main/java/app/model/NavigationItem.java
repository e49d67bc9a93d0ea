package app.model;

/**
 * A site of the web-navigation tab: one of the server's list, or one the user added (isCustom),
 * whose key is its key in the WebNavigation store.
 */
public final class NavigationItem {

    public String name = "";

    public String url = "";

    public String icon = "";

    public String key = "";

    public boolean isCustom;
}
