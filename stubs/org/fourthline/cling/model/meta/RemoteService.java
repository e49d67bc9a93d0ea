/*
 * Stand-in for Cling's RemoteService (not served here): a service of a found device, with the URL its
 * actions are posted to.
 */
package org.fourthline.cling.model.meta;

public class RemoteService {
    private final String serviceType;
    private final String controlUrl;

    public RemoteService(String serviceType, String controlUrl) {
        this.serviceType = serviceType;
        this.controlUrl = controlUrl;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getControlUrl() {
        return controlUrl;
    }
}
