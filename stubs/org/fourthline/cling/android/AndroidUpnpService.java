/*
 * Stand-in for Cling's AndroidUpnpService (4thline's UPnP stack, not served here): what the bound UPnP
 * service hands its clients, the device registry and the control point.
 */
package org.fourthline.cling.android;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.registry.Registry;

public interface AndroidUpnpService {
    Registry getRegistry();

    ControlPoint getControlPoint();
}
