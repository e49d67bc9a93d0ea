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
    /**
     * Holds no state, so the shared INSTANCE can be reused instead of creating new instances.
     */
    public static final ApplyTorrentSettingsAction INSTANCE = new ApplyTorrentSettingsAction();

    public ApplyTorrentSettingsAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        v5.g_2 instanceLazy = TaskManager.instanceDelegate;
        TaskManager instance = TaskManager.InstanceHolder.getInstance();
        j8.n_2 sessionHandle = TorrentUtils.buildSessionSettings();
        // Calling getClass on a null instance throws NullPointerException before the session is
        // read.
        instance.getClass();
        j8.m_2 session = instance.session;
        z2.e_2 settings = sessionHandle.c();

        session_handle handle = session.e;
        // When handle is null, no settings are applied, and invoke still returns Unit.
        if (handle != null) {
            settings_pack pack = (settings_pack) settings.a;
            // A null pack passes 0L in place of pack.c.
            libtorrent_jni.session_handle_apply_settings(handle.a, handle, pack == null ? 0L : pack.c, pack);
        }
        return Unit.INSTANCE;
    }
}
