package com.jason.player.activity;

import com.nmmedit.protect.NativeUtil;

import model.SelectItem;

import component.AppContext;

/**
 * Holds its activity strongly. Receives a selected position together with its SelectItem.
 */
public final class VideoPlayActivity$ActionListener implements AppContext.SettingsListener {
    public final VideoPlayActivity activity;

    static {
        NativeUtil.classesInit0(140);
    }

    public VideoPlayActivity$ActionListener(final VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final native void a(int position, SelectItem item);
}
