/*
 * Serves one file over HTTP on port 22023 at the exact path "/", using CacheServer's handler
 * registration. One shared instance is created lazily by InstanceFactory the first time
 * Companion.getInstance() is called. setFile must be called before any request to "/"; otherwise
 * the handler throws an uninitialized-property exception. setFile also starts the server if it is
 * not running, so later calls only swap the file.
 */
package app.server2;

import app.server.CacheServer;
import app.utils.IoUtils;

import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

import fi.iki.elonen.NanoHTTPD;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.File;

import kotlin.Lazy;

public final class PlayerServer extends CacheServer {
    public static final Lazy instance = LazyKt.lazy(InstanceFactory.INSTANCE);
    public File file;

    public static final class Companion {
        public static PlayerServer getInstance() {
            return (PlayerServer) PlayerServer.instance.getValue();
        }
    }

    public static final class InstanceFactory extends Lambda implements Function0 {
        public static final InstanceFactory INSTANCE = new InstanceFactory();

        public InstanceFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new PlayerServer();
        }
    }

    public PlayerServer() {
        super(22023);
        // The handler reads the file field when each request arrives, so a file set later is
        // served from the next request on.
        addExactHandler("/", new CacheServer.SessionHandler() {
            @Override
            public final NanoHTTPD.Response handle(NanoHTTPD.IHTTPSession session) {
                File file = PlayerServer.this.file;
                if (file == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("file");
                    throw null;
                }
                return IoUtils.serveFile(session, file);
            }
        });
    }

    public final void setFile(File file2) {
        this.file = file2;
        // Starts the server only on the first call, or after it has stopped; start() is never
        // called on a server that is already alive.
        if (!isAlive()) {
            start();
        }
        System.out.getClass();
    }
}
