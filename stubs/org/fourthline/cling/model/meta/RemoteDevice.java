/*
 * Stand-in for Cling's RemoteDevice (not served here): a device found on the network, read from its
 * device description.
 */
package org.fourthline.cling.model.meta;

import java.util.List;

public class RemoteDevice extends Device {
    private final String udn;
    private final RemoteDeviceDetails details;

    public RemoteDevice(String udn, RemoteDeviceDetails details, List<RemoteService> services) {
        super(services);
        this.udn = udn;
        this.details = details;
    }

    public String getUdn() {
        return udn;
    }

    public RemoteDeviceDetails getDetails() {
        return details;
    }

    /** Model name and description, for a device without a friendly name. */
    public String getDisplayString() {
        ModelDetails model = details.getModelDetails();
        return (model.getModelName() + " " + model.getModelDescription()).trim();
    }
}
