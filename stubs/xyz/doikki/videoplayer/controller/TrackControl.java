/*
 * Stand-in for the track members that the app's DKPlayer fork added to ControlWrapper (getTracks, getSubtitles,
 * getSelectedTrackIndex, selectTrack). dkplayer-java 3.3.7's players (and its ControlWrapper) offer no track
 * selection, so a 3.3.7 player has no tracks or subtitles to list, none selected, and nothing to switch to.
 * A helper beside ControlWrapper rather than a patched copy of the library class.
 */
package xyz.doikki.videoplayer.controller;

import java.util.ArrayList;
import java.util.List;

import xyz.doikki.videoplayer.model.Track;

public final class TrackControl {
    public static List<Track> getTracks(ControlWrapper wrapper) {
        return new ArrayList<>();
    }

    public static List<Track> getSubtitles(ControlWrapper wrapper) {
        return new ArrayList<>();
    }

    public static int getSelectedTrackIndex(ControlWrapper wrapper) {
        return -1;
    }

    public static void selectTrack(ControlWrapper wrapper, Track track) {
    }
}
