/*
 * Stand-in for Cling's RemoteDeviceDetails (not served here): the names a device description gives.
 */
package org.fourthline.cling.model.meta;

public class RemoteDeviceDetails {
    private final String friendlyName;
    private final ModelDetails modelDetails;

    public RemoteDeviceDetails(String friendlyName, ModelDetails modelDetails) {
        this.friendlyName = friendlyName;
        this.modelDetails = modelDetails;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public ModelDetails getModelDetails() {
        return modelDetails;
    }
}
