/*
 * Main-thread Runnable that tells the discovery's current listener, if any, that remote device
 * discovery started.
 */
package dlna.renderer;

public final class DiscoveryStartedTask implements Runnable {
    public final RendererDiscovery discovery;

    public DiscoveryStartedTask(RendererDiscovery discovery) {
        this.discovery = discovery;
    }

    @Override
    public void run() {
        if (discovery.listener != null) {
            discovery.listener.onDiscoveryStarted();
        }
    }
}
