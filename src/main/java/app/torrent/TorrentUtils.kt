/*
 * Builds libtorrent session parameters from the downloader preferences stored in MMKV, and holds
 * standalone helpers for networking, coroutine results, arrays and views. The session builder
 * starts from a base object and overwrites its flags and limits one by one before returning it.
 * The coroutine helper feeds a block's outcome through the scope's onResult and maps the new state
 * to suspension, a thrown cause or a plain value. The two array converters share the same growth
 * loop, the EMPTY_ARRAY instance and the MAX_ARRAY_SIZE cap.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // CompletedExceptionally is internal to kotlinx.coroutines

package app.torrent

import androidx.recyclerview.widget.RecyclerView
import app.network.DefaultInterceptor
import kotlinx.coroutines.CompletedExceptionally
import app.scope.Scope
import org.libtorrent4j.SessionParams
import decoration.DividerDecoration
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
    fun buildSessionSettings(): SessionParams {
        // Every setting below is written onto this object's settings and the same object is
        // returned. Each preference is read from the "downloader" MMKV store, and its default
        // applies when the key is absent.
        val session = app.util.TorrentUtils.createSessionSettings()

        val dhtSettings = session.settings
        val dhtEnabled = MMKV.mmkvWithID("downloader").decodeBool("dhtEnabled", true)
        // DHT and LSD are set through the raw settings_pack rather than setBoolean; both default
        // to on.
        val dhtPack = dhtSettings.swig() as settings_pack
        dhtPack.set_bool(settings_pack.bool_types.enable_dht.swigValue(), dhtEnabled)

        val lsdSettings = session.settings
        val lsdEnabled = MMKV.mmkvWithID("downloader").decodeBool("lsdEnabled", true)
        val lsdPack = lsdSettings.swig() as settings_pack
        lsdPack.set_bool(settings_pack.bool_types.enable_lsd.swigValue(), lsdEnabled)

        // A single utpEnabled flag drives both incoming and outgoing uTP, so the two directions
        // are always on or off together (default off).
        session.settings.setBoolean(
            settings_pack.bool_types.enable_incoming_utp.swigValue(),
            MMKV.mmkvWithID("downloader").decodeBool("utpEnabled", false)
        )

        session.settings.setBoolean(
            settings_pack.bool_types.enable_outgoing_utp.swigValue(),
            MMKV.mmkvWithID("downloader").decodeBool("utpEnabled", false)
        )

        session.settings.setBoolean(
            settings_pack.bool_types.enable_upnp.swigValue(),
            MMKV.mmkvWithID("downloader").decodeBool("upnpEnabled", true)
        )

        session.settings.setBoolean(
            settings_pack.bool_types.piece_extent_affinity.swigValue(),
            MMKV.mmkvWithID("downloader").decodeBool("pieceExtentAffinity", false)
        )

        session.settings.setBoolean(
            settings_pack.bool_types.validate_https_trackers.swigValue(),
            MMKV.mmkvWithID("downloader").decodeBool("validateHttpsTrackers", true)
        )

        // This is fixed to false whatever the preferences say, so peers on ports below 1024 are
        // not refused.
        session.settings.setBoolean(
            settings_pack.bool_types.no_connect_privileged_ports.swigValue(),
            false
        )

        session.settings.setBoolean(
            settings_pack.bool_types.strict_end_game_mode.swigValue(),
            false
        )

        session.settings.setInteger(
            settings_pack.int_types.stop_tracker_timeout.swigValue(),
            MMKV.mmkvWithID("downloader").decodeInt("stopTrackerTimeout", 5)
        )

        // The stored value is in megabytes, so the default 32 becomes 2048 blocks of 16 KiB.
        session.settings.setInteger(
            settings_pack.int_types.checking_mem_usage.swigValue(),
            (MMKV.mmkvWithID("downloader").decodeInt("checkingMEMSize", 32) * 64).toInt()
        )

        val peerSettings = session.settings
        // The stored peer list size is passed through unchanged, and defaults to 0.
        val peerMaxSize = MMKV.mmkvWithID("downloader").decodeInt("peerMaxsize", 0)
        (peerSettings.swig() as settings_pack).set_int(settings_pack.int_types.max_peerlist_size.swigValue(), peerMaxSize)

        // The peer timeout row's value, in seconds (libtorrent's default is 120).
        session.settings.setInteger(
            settings_pack.int_types.peer_timeout.swigValue(),
            MMKV.mmkvWithID("downloader").decodeInt("peerTimeout", 120)
        )

        val connectionSettings = session.settings
        val globalMaxConnection = MMKV.mmkvWithID("downloader").decodeInt("globalMaxConnection", 2000)
        (connectionSettings.swig() as settings_pack).set_int(settings_pack.int_types.connections_limit.swigValue(), globalMaxConnection)

        // True picks read-cache piece suggestions and false turns suggestions off; the default is
        // true.
        session.settings.setInteger(
            settings_pack.int_types.suggest_mode.swigValue(),
            if (MMKV.mmkvWithID("downloader").decodeBool("sendSuggestEnabled", true)) {
                settings_pack.suggest_mode_t.suggest_read_cache.swigValue()
            } else {
                settings_pack.suggest_mode_t.no_piece_suggestions.swigValue()
            }
        )

        // This flag chooses whether disk writes go through the OS cache; it defaults to enabled.
        session.settings.setInteger(
            settings_pack.int_types.disk_io_write_mode.swigValue(),
            if (MMKV.mmkvWithID("downloader").decodeBool("osCacheEnabled", true)) {
                settings_pack.io_buffer_mode_t.enable_os_cache.swigValue()
            } else {
                settings_pack.io_buffer_mode_t.disable_os_cache.swigValue()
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
                        val pattern = Regex("\\d+\\.\\d+\\.\\d+\\.\\d+")
                        val matched = pattern.find(inetAddress.hostAddress ?: "")
                        // groupValues always holds at least the whole match, so this test amounts
                        // to whether a match was found at all.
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
        // Note the argument order: tryBlock receives receiver first and scope second. Any
        // Throwable becomes a CompletedExceptionally, so failures pass through scope.onResult just
        // like normal results.
        val result = try {
            tryBlock(receiver, scope)
        } catch (e: Throwable) {
            CompletedExceptionally(e, false)
        }

        // A suspended block skips onResult entirely; its result reaches the scope later, when it
        // resumes.
        if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        val newState = scope.onResult(result)
        return when {
            // While the scope still waits for children, the caller sees suspension. An exceptional
            // final state rethrows its cause, and any other state is unwrapped into the plain
            // value.
            newState === app.util.TorrentUtils.COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
            newState is CompletedExceptionally -> throw newState.cause
            else -> app.util.TorrentUtils.unwrapValue(newState)
        }
    }

    @JvmStatic
    fun RecyclerView.observeAtTop(callback: ((Boolean) -> Unit)) {
        val adapter = this.adapter
        callback.invoke(if (adapter != null && adapter.itemCount == 0) true else !this.canScrollVertically(-1))
    }

    @JvmStatic
    fun runInBackground(block: () -> Unit) {
        object : Thread() {
            override fun run() {
                block()
            }
        }.start()
    }

    /**
     * This shared zero-length array is returned for every empty collection, so callers receive the
     * same instance.
     */
    @JvmField
    val EMPTY_ARRAY = (arrayOfNulls<Any?>(0))

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun collectionToArray(collection: Collection<*>): Array<Any?> {
        val size = collection.size
        if (size == 0) return EMPTY_ARRAY
        val iterator = collection.iterator()
        if (!iterator.hasNext()) return EMPTY_ARRAY
        var result = arrayOfNulls<Any?>(size)
        var i = 0
        while (true) {
            result[i++] = iterator.next()
            if (i >= result.size) {
                if (!iterator.hasNext()) return result
                var newSize = (i * 3) + 1 ushr 1
                // newSize only fails to exceed i when i*3+1 overflows Int. In that case it is
                // capped at MAX_ARRAY_SIZE, or OutOfMemoryError is thrown once i has reached the
                // cap.
                if (newSize <= i) {
                    if (i >= MAX_ARRAY_SIZE) throw OutOfMemoryError()
                    newSize = MAX_ARRAY_SIZE
                }
                result = result.copyOf(newSize) as Array<Any?>
            } else if (!iterator.hasNext()) {
                return result.copyOf(i) as Array<Any?>
            }
        }
    }

    @JvmStatic
    fun collectionToTypedArray(collection: Collection<*>, a: Array<Any?>): Array<Any?> {
        val size = collection.size
        if (size == 0) {
            // For an empty collection, a is returned with null at index 0, which marks the end of
            // the data.
            if (a.isNotEmpty()) a[0] = null
            return a
        }
        val iterator = collection.iterator()
        if (!iterator.hasNext()) {
            if (a.isNotEmpty()) a[0] = null
            return a
        }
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
                // When a was reused and has spare room, a null is written just past the last
                // element in place of trimming.
                if (result === a) {
                    a[i] = null
                    return a
                }
                return result.copyOf(i) as Array<Any?>
            }
        }
    }
    /**
     * This is the ceiling for array growth in both converters.
     */
    private const val MAX_ARRAY_SIZE = Int.MAX_VALUE - 2

    @JvmStatic
    fun OkHttpClient.Builder.addDefaultInterceptor() {
        // The same DefaultInterceptor instance is checked first, so repeated calls on one builder
        // add it only once.
        if(!interceptors().contains(DefaultInterceptor)) {
            addInterceptor(DefaultInterceptor)
        }
    }

    @JvmStatic
    fun RecyclerView.addDividerDecoration(block: DividerDecoration.() -> Unit) {
        val dividerDecoration = DividerDecoration(context)
        dividerDecoration.run { block() }
        addItemDecoration(dividerDecoration)
    }
}
