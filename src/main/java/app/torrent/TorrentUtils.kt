package app.torrent

import androidx.recyclerview.widget.RecyclerView
import app.network.DefaultInterceptor
import q6.ResultFailure
import app.scope.Scope
import app.session.SessionHandle
import app.widget.DividerDecoration
import com.tencent.mmkv.MMKV
import okhttp3.OkHttpClient
import org.libtorrent4j.swig.libtorrent_jni
import org.libtorrent4j.swig.settings_pack
import java.net.InetAddress
import java.net.NetworkInterface
import java.util.Enumeration
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

object TorrentUtils {

    /**
     * 构建通用会话设置
     */
    @JvmStatic
    fun buildSessionSettings(): SessionHandle {
        val session = app.util.TorrentUtils.createSessionSettings()

        val dhtSettings = session.settings()
        val dhtEnabled = MMKV.l("downloader").b("dhtEnabled", true)
        val dhtPack = dhtSettings.swig as settings_pack
        libtorrent_jni.settings_pack_set_bool(dhtPack.c, dhtPack, settings_pack.b_2.n.a, dhtEnabled)

        val lsdSettings = session.settings()
        val lsdEnabled = MMKV.l("downloader").b("lsdEnabled", true)
        val lsdPack = lsdSettings.swig as settings_pack
        libtorrent_jni.settings_pack_set_bool(lsdPack.c, lsdPack, settings_pack.b_2.m.a, lsdEnabled)

        session.settings().setBool(
            settings_pack.b_2.i.a,
            MMKV.l("downloader").b("utpEnabled", false)
        )

        session.settings().setBool(
            settings_pack.b_2.h.a,
            MMKV.l("downloader").b("utpEnabled", false)
        )

        session.settings().setBool(
            settings_pack.b_2.l.a,
            MMKV.l("downloader").b("upnpEnabled", true)
        )

        session.settings().setBool(
            settings_pack.b_2.o.a,
            MMKV.l("downloader").b("pieceExtentAffinity", false)
        )

        session.settings().setBool(
            settings_pack.b_2.p.a,
            MMKV.l("downloader").b("validateHttpsTrackers", true)
        )

        session.settings().setBool(
            settings_pack.b_2.j.a,
            false
        )

        session.settings().setBool(
            settings_pack.b_2.g.a,
            false
        )

        session.settings().setInt(
            settings_pack.c_2.c.a,
            MMKV.l("downloader").c(5, "stopTrackerTimeout")
        )

        // The stored value is in megabytes, so the default 32 becomes 33554432 bytes.
        session.settings().setInt(
            settings_pack.c_2.A.a,
            (MMKV.l("downloader").c(32, "checkingMEMSize") * 1024 * 1024).toInt()
        )

        val peerSettings = session.settings()
        val peerMaxSize = MMKV.l("downloader").c(0, "peerMaxsize")
        (peerSettings.swig as settings_pack).a(settings_pack.c_2.s.a, peerMaxSize)

        val connectionSettings = session.settings()
        val globalMaxConnection = MMKV.l("downloader").c(2000, "globalMaxConnection")
        (connectionSettings.swig as settings_pack).a(settings_pack.c_2.v.a, globalMaxConnection)

        session.settings().setInt(
            settings_pack.c_2.f.a,
            if (MMKV.l("downloader").b("sendSuggestEnabled", true)) {
                settings_pack.g_2.d.a
            } else {
                settings_pack.g_2.c.a
            }
        )

        session.settings().setInt(
            settings_pack.c_2.k.a,
            if (MMKV.l("downloader").b("osCacheEnabled", true)) {
                settings_pack.d_2.c.a
            } else {
                settings_pack.d_2.d.a
            }
        )

        return session
    }

    @JvmStatic
    fun getLocalIpAddress(): String? {
        try {
            val en: Enumeration<NetworkInterface> = NetworkInterface.getNetworkInterfaces()
            while (en.hasMoreElements()) {
                val networkInterface = en.nextElement()
                val enumIpAddress: Enumeration<InetAddress> = networkInterface.inetAddresses
                while (enumIpAddress.hasMoreElements()) {
                    val inetAddress = enumIpAddress.nextElement()
                    if (!inetAddress.isLoopbackAddress && !inetAddress.isLinkLocalAddress) {// 过滤掉127段的ip地址,过滤FE开头的ipv6
                        // Only addresses whose text contains four dot-separated numbers are
                        // accepted, which skips IPv6. The first match wins, and null is returned
                        // when nothing matches or the lookup throws.
                        val pattern = Regex("\\d+\\.\\d+\\.\\d+\\.\\d+")
                        val matched = pattern.find(inetAddress.hostAddress ?: "")
                        val ipv4 = matched != null && !matched.groupValues.isEmpty()
                        if (ipv4) {
                            return inetAddress.hostAddress
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return null
    }

    /**
     * Runs the block on the current thread; returns its result, or COROUTINE_SUSPENDED
     * when it suspended or still waits for children.
     */
    @JvmStatic
    fun runUndispatchedOrReturn(scope: Scope<*>, receiver: Scope<*>, tryBlock: (Scope<*>, Scope<*>) -> Any?): Any? {
        // The block receives receiver first and scope second.
        val result = try {
            tryBlock(receiver, scope)
        } catch (e: Throwable) {
            // Anything thrown becomes a ResultFailure, so onResult records the failure before it
            // is rethrown below.
            ResultFailure(e, false)
        }

        // A suspended block returns before onResult, leaving the scope's state untouched.
        if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        val newState = scope.onResult(result)
        return when {
            newState === app.util.TorrentUtils.completingWaitingChildren -> COROUTINE_SUSPENDED
            newState is ResultFailure -> throw newState.exception
            else -> app.util.TorrentUtils.unwrapValue(newState)
        }
    }

    @JvmStatic
    fun RecyclerView.observeAtTop(callback: ((Boolean) -> Unit)) {
        val adapter = this.adapter
        // Runs the callback once, straight away. An empty adapter always reports true.
        callback.invoke(if (adapter != null && adapter.itemCount == 0) true else this.canScrollVertically(-1))
    }

    @JvmStatic
    fun runInBackground(block: () -> Unit) {
        // Each call starts a new unpooled thread.
        object : Thread() {
            override fun run() {
                block()
            }
        }.start()
    }

    @JvmField
    val EMPTY_ARRAY = (arrayOfNulls<Any?>(0))

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun collectionToArray(collection: Collection<*>): Array<Any?> {
        val size = collection.size
        // The reported size is only a starting length. The loop below copes with the iterator
        // giving more or fewer elements, and an empty collection shares the zero-length
        // EMPTY_ARRAY.
        if (size == 0) return EMPTY_ARRAY
        val iterator = collection.iterator()
        if (!iterator.hasNext()) return EMPTY_ARRAY
        var result = arrayOfNulls<Any?>(size)
        var i = 0
        while (true) {
            result[i++] = iterator.next()
            if (i >= result.size) {
                if (!iterator.hasNext()) return result
                // Grows the array by about 1.5 times, so i = 10 gives (31 ushr 1) = 15. The
                // unsigned shift keeps the result non-negative even when i * 3 overflows Int.
                var newSize = (i * 3) + 1 ushr 1
                // After an overflow the new size can come out no larger than i. The array is then
                // capped at MAX_ARRAY_SIZE, and the method throws once it is already that large.
                if (newSize <= i) {
                    if (i >= MAX_ARRAY_SIZE) throw OutOfMemoryError()
                    newSize = MAX_ARRAY_SIZE
                }
                result = result.copyOf(newSize) as Array<Any?>
            } else if (!iterator.hasNext()) {
                // The iterator gave fewer elements than size promised, so the result is trimmed to
                // the i elements actually written.
                return result.copyOf(i) as Array<Any?>
            }
        }
    }

    @JvmStatic
    fun collectionToTypedArray(collection: Collection<*>, a: Array<Any?>): Array<Any?> {
        val size = collection.size
        if (size == 0) {
            // The caller's array is returned as is, and a null in slot 0 marks that no elements
            // follow.
            if (a.isNotEmpty()) a[0] = null
            return a
        }
        val iterator = collection.iterator()
        if (!iterator.hasNext()) {
            if (a.isNotEmpty()) a[0] = null
            return a
        }
        // The caller's array is reused when it is large enough. Otherwise a new array keeps its
        // runtime component type, so the result can still be cast to the caller's element type.
        var result = if (size <= a.size) a else java.lang.reflect.Array.newInstance(
            /* componentType = */ a.javaClass.componentType,
            /* length = */ size
        ) as Array<Any?>
        var i = 0
        while (true) {
            result[i++] = iterator.next()
            if (i >= result.size) {
                if (!iterator.hasNext()) return result
                var newSize = (i * 3) + 1 ushr 1
                if (newSize <= i) {
                    if (i >= MAX_ARRAY_SIZE) throw OutOfMemoryError()
                    newSize = MAX_ARRAY_SIZE
                }
                result = result.copyOf(newSize) as Array<Any?>
            } else if (!iterator.hasNext()) {
                // The caller's array is only partly filled, so a null is written right after the
                // last element to mark the end.
                if (result === a) {
                    a[i] = null
                    return a
                }
                return result.copyOf(i) as Array<Any?>
            }
        }
    }
    private const val MAX_ARRAY_SIZE = Int.MAX_VALUE - 2

    @JvmStatic
    fun OkHttpClient.Builder.addDefaultInterceptor() {
        // The check keeps repeated calls from adding DefaultInterceptor to one builder twice.
        if(!interceptors().contains(DefaultInterceptor)) {
            addInterceptor(DefaultInterceptor)
        }
    }

    @JvmStatic
    fun RecyclerView.addDividerDecoration(block: DividerDecoration.() -> Unit) {
        val dividerDecoration = DividerDecoration(context)
        // The block configures the decoration before it is attached.
        dividerDecoration.run { block() }
        addItemDecoration(dividerDecoration)
    }
}
