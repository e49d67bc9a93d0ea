/*
 * Serializable setting record with name, description, enabled and visible flags, timestamp and
 * version; visible starts true.
 */
package app.model;

import java.io.Serializable;

public final class Option implements Serializable {

    public String name = "";

    public String description = "";
    public boolean isEnabled;
    public boolean visible = true;
    public long timestamp;
    public int version;
}
