package upnp;

import org.fourthline.cling.model.meta.RemoteDevice;

/**
 * Receives what RendererDiscovery reports about media renderers, always on the main thread.
 */
public interface DeviceListener {

    interface Callback {
        default void onDiscoveryStarted() {
        }

        default void onDiscoveryFailed() {
        }

        void onDeviceAdded(RemoteDevice device);

        void onDeviceUpdated(RemoteDevice device);

        void onDeviceRemoved(RemoteDevice device);
    }
}
