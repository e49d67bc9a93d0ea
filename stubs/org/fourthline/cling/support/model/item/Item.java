/*
 * Stand-in for Cling's Item (not served here): a DIDL-Lite item, the metadata sent with a URI to play.
 */
package org.fourthline.cling.support.model.item;

import org.fourthline.cling.support.model.Res;

import java.util.Arrays;
import java.util.List;

public class Item {
    private final String id;
    private final String parentID;
    private final String title;
    private final String creator;
    private final UpnpClass clazz;
    private final List<Res> resources;

    public Item(String id, String parentID, String title, String creator, UpnpClass clazz, Res... resources) {
        this.id = id;
        this.parentID = parentID;
        this.title = title;
        this.creator = creator;
        this.clazz = clazz;
        this.resources = Arrays.asList(resources);
    }

    public String getId() {
        return id;
    }

    public String getParentID() {
        return parentID;
    }

    public boolean isRestricted() {
        return true;
    }

    public String getTitle() {
        return title;
    }

    public String getCreator() {
        return creator;
    }

    public UpnpClass getClazz() {
        return clazz;
    }

    public Res getFirstResource() {
        return resources.isEmpty() ? null : resources.get(0);
    }

    /** The upnp:class of an item, e.g. object.item.videoItem. */
    public static class UpnpClass {
        private final String value;

        public UpnpClass(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
