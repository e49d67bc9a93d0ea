/*
 * Main-thread Runnable that reports a failed discovery to the current listener, if any; the
 * exception passed in is not kept.
 */
package dlna.renderer;

public final class DiscoveryFailedTask implements Runnable {
    public final RendererDiscovery discovery;

    public DiscoveryFailedTask(RendererDiscovery discovery, Exception ex) {
        this.discovery = discovery;
    }

    @Override
    public void run() {
        if (discovery.listener != null) {
            discovery.listener.onDiscoveryFailed();
        }
    }
}
