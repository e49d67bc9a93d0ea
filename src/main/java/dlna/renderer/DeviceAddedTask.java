/*
 * Main-thread Runnable that forwards a device-added event to the discovery's listener.
 */
package dlna.renderer;

import org.fourthline.cling.model.meta.RemoteDevice;

public final class DeviceAddedTask implements Runnable {
    public final RendererDiscovery discovery;
    public final RemoteDevice device;

    public DeviceAddedTask(RendererDiscovery discovery, RemoteDevice device) {
        this.discovery = discovery;
        this.device = device;
    }

    @Override
    public void run() {
        // The listener is read when the task runs, so a null listener then drops the event.
        if (discovery.listener != null) {
            discovery.listener.onDeviceAdded(device);
        }
    }
}
