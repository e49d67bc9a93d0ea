package torrent;

import peer.BasePeer;

import org.libtorrent4j.swig.libtorrent_jni;
import org.libtorrent4j.swig.peer_info;
import org.libtorrent4j.swig.tcp_endpoint;

/**
 * Peer info that adds the remote TCP port to the BasePeer fields.
 */
public final class Peer extends BasePeer {

    public int port;

    public Peer(peer_info peer) {
        super(peer);

        // wrap the native endpoint pointer without taking ownership
        long ipPointer = libtorrent_jni.peer_info_ip_get(peer.swigCPtr, peer);
        tcp_endpoint tcp_endpoint1;
        if (ipPointer == 0L) {
            tcp_endpoint1 = null;
        } else {
            tcp_endpoint1 = new tcp_endpoint(ipPointer, false);
        }
        // The port is read through the same native endpoint wrapped above.
        port = libtorrent_jni.tcp_endpoint_port(tcp_endpoint1.swigCPtr, tcp_endpoint1);
    }
}
