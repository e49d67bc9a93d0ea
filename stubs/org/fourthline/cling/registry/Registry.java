/*
 * Stand-in for Cling's Registry (not served here): keeps the remote devices the control point found, by
 * UDN, and tells its listeners when one is added or updated, or when a discovery failed.
 */
package org.fourthline.cling.registry;

import org.fourthline.cling.model.meta.RemoteDevice;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class Registry {
    private final CopyOnWriteArrayList<RegistryListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, RemoteDevice> devices = new ConcurrentHashMap<>();

    public void addListener(RegistryListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void addDevice(RemoteDevice device) {
        boolean known = devices.put(device.getUdn(), device) != null;
        for (RegistryListener listener : listeners) {
            if (known) {
                listener.remoteDeviceUpdated(this, device);
            } else {
                listener.remoteDeviceAdded(this, device);
            }
        }
    }

    public void discoveryFailed(Exception ex) {
        for (RegistryListener listener : listeners) {
            listener.remoteDeviceDiscoveryFailed(this, null, ex);
        }
    }
}
