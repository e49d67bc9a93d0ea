/*
 * Stand-in for Cling's UDAServiceType (not served here): a standard UPnP service type, written as its URN.
 */
package org.fourthline.cling.model.types;

public class UDAServiceType {
    private final String type;

    public UDAServiceType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "urn:schemas-upnp-org:service:" + type + ":1";
    }
}
