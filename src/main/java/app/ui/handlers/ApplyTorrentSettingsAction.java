/*
 * Builds a fresh torrent settings pack and applies it to the shared TaskManager session, returning
 * Unit so it can serve as a Kotlin no-argument callback. A single INSTANCE is enough because the
 * class holds no state.
 */
package app.ui.handlers;

import app.torrent.TorrentUtils;
import app.torrent2.TaskManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.libtorrent4j.swig.libtorrent_jni;
import org.libtorrent4j.swig.session_handle;
import org.libtorrent4j.swig.settings_pack;

public final class ApplyTorrentSettingsAction extends Lambda implements Function0 {
    public static final ApplyTorrentSettingsAction INSTANCE = new ApplyTorrentSettingsAction();

    public ApplyTorrentSettingsAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        kotlin.Lazy instanceLazy = TaskManager.lazyInstance;
        TaskManager instance = TaskManager.InstanceHolder.getInstance();
        org.libtorrent4j.SessionParams sessionHandle = TorrentUtils.buildSessionSettings();
        // getClass() acts only as a null check here: it throws NullPointerException if the holder
        // returned no instance.
        instance.getClass();
        org.libtorrent4j.SessionManager session = instance.session;
        org.libtorrent4j.SettingsPack settings = sessionHandle.getSettings();

        session_handle handle = session.swig();
        // When the session has no native handle, the new settings are not applied and nothing is
        // reported.
        if (handle != null) {
            settings_pack pack = (settings_pack) settings.swig();
            handle.apply_settings(pack);
        }
        return Unit.INSTANCE;
    }
}
