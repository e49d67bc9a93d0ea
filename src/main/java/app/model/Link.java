/*
 * Serializable pair of a display name and URL, set by the constructor and left public.
 */
package app.model;

import java.io.Serializable;

public final class Link implements Serializable {

    public String name;

    public String url;

    public Link(String name, String url) {
        this.name = name;
        this.url = url;
    }
}
