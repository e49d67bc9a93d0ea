/*
 * Stand-in for Cling's Device (not served here): a UPnP device with its services.
 */
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.UDAServiceType;

import java.util.List;

public class Device {
    protected final List<RemoteService> services;

    public Device(List<RemoteService> services) {
        this.services = services;
    }

    /** The service of that type, or null when the device has none. */
    public RemoteService findService(UDAServiceType serviceType) {
        for (RemoteService service : services) {
            if (service.getServiceType().equals(serviceType.toString())) {
                return service;
            }
        }
        return null;
    }
}
