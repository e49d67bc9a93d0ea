/*
 * Attached by the CacheServer constructor to the shared upload parser; it holds that server, and
 * its update callback only checks that the reference is non-null.
 */
package app.server;

import org.apache.commons.fileupload.ProgressListener;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateListener implements ProgressListener {
    public final CacheServer server;

    public UpdateListener(CacheServer server) {
        this.server = server;
    }

    // Upload progress is not reported anywhere.
    @Override
    public final void update(long bytesRead, long contentLength, int items) {
        Intrinsics.checkNotNullParameter(server, "this$0");
    }
}
