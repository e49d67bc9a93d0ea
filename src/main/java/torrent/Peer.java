/*
 * PeerInfo subclass that also keeps the peer's TCP port, read from the endpoint returned by
 * peer_info.getIp.
 */
package torrent;

import org.libtorrent4j.PeerInfo;

import org.libtorrent4j.swig.libtorrent_jni;
import org.libtorrent4j.swig.peer_info;
import org.libtorrent4j.swig.tcp_endpoint;

public final class Peer extends PeerInfo {

    public int port;

    public Peer(peer_info peer) {
        super(peer);

        // wrap the native endpoint pointer without taking ownership
        tcp_endpoint ipEndpoint = peer.getIp();
        tcp_endpoint tcp_endpoint1;
        if (ipEndpoint == null) {
            tcp_endpoint1 = null;
        } else {
            tcp_endpoint1 = ipEndpoint;
        }
        // The port is copied as an int once, at construction time.
        port = tcp_endpoint1.port();
    }
}
