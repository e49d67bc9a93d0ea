/*
 * Stand-in for Cling's DeviceTypeHeader (not served here): the search target of a search for devices of
 * one type.
 */
package org.fourthline.cling.model.message.header;

import org.fourthline.cling.model.types.DeviceType;

public class DeviceTypeHeader {
    private final DeviceType value;

    public DeviceTypeHeader(DeviceType value) {
        this.value = value;
    }

    public DeviceType getValue() {
        return value;
    }
}
