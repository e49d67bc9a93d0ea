package app.server;

import b7.h_2;

import i6.i_2;

public final class UpdateListener implements h_2 {
    public final CacheServer server;

    public UpdateListener(CacheServer server) {
        this.server = server;
    }

    // Upload progress is not reported anywhere.
    @Override
    public final void update(long bytesRead, long contentLength, int items) {
        i_2.e(server, "this$0");
    }
}
