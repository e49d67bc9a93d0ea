/*
 * Settings listener that the player screen adds to the shared AppContext player. When an item is
 * selected, it shows the item's name and loads the item's url into the activity's video view.
 */
package com.jason.player.activity;

import com.nmmedit.protect.NativeUtil;

import android.net.Uri;

import app.core.AppContext;
import app.model.SelectItem;
import app.server.DocumentServer;

public final class VideoPlayActivity$ActionListener implements AppContext.SettingsListener {
    public final VideoPlayActivity activity;

    static {
        NativeUtil.classesInit0(140);
    }

    public VideoPlayActivity$ActionListener(final VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(int position, SelectItem item) {
        // The item's name is shown and it plays in the activity's view; content:// items through
        // the document server.
        activity.titleView.setText(item.name);
        String url = item.url;
        if (url.startsWith("content://")) {
            try {
                DocumentServer server = DocumentServer.Holder.getInstance();
                server.release();
                DocumentServer.setSource(server, activity, Uri.parse(url));
                server.prepare();
                url = server.getUrl();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The view is released and its controller set again before the new url is given, so each
        // selection starts from a fresh player.
        activity.getVideoView().release();
        activity.getVideoView().setVideoController(activity.getController());
        activity.getVideoView().setUrl(url);
        // A position kept from before starts the first item there.
        if (activity.lastPosition > 0) {
            // The long position is cast to int, and it is zeroed afterwards so that only one item
            // seeks to it.
            activity.getVideoView().skipPositionWhenPlay((int) activity.lastPosition);
            activity.lastPosition = 0;
        }
        // When autoPlay is false, the item is loaded but waits for the user to start it.
        if (activity.autoPlay) {
            activity.getVideoView().start();
        }
    }
}
