/*
 * Fetches the remote version description, caches it, and offers an update when the remote build is
 * newer than the installed one. run performs a blocking GET on Dispatchers.IO, with the cache mode
 * set by VersionRequestConfigurer, and reads the body as a plain String. That text is parsed into
 * a VersionInfo, whose fields are written back as JSON into the version MMKV store before any
 * comparison. The cache is therefore refreshed even when no update is offered. The update dialog
 * receives the parsed VersionInfo and is shown on the main thread.
 */
package app.downloader.coroutine2

import android.content.pm.PackageInfo
import android.os.Build
import app.dialog.NewVersionDialog
import app.matrix.ClickThrottle
import app.model.VersionInfo
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import kotlin.reflect.typeOf
import com.drake.net.utils.runMain
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.json.JSONObject

class VersionCheckJob(private val fragment: ActivityHolder) {
    suspend fun run(scope: CoroutineScope) {
        val context = Dispatchers.IO + kotlinx.coroutines.SupervisorJob()
        val await = com.drake.net.transform.NetDeferred(scope.async(context) {
            ensureActive()
            val request = com.drake.net.request.UrlRequest().apply {
                setPath("https://downloads.example/downloader/version.json")
                method = com.drake.net.request.Method.GET
                setGroup(coroutineContext[Job])
                setTag(null)
                VersionRequestConfigurer.invoke(this)
            }
            // Asking for a String keeps the raw body, so it can be parsed as JSON below.
            request.setKType(typeOf<String>())
            val realGetRequest = request.buildRequest()
            val response = request.okHttpClient.newCall(realGetRequest).execute()
            val converter = request.converter
            return@async try {
                (converter.onConvert<String>(object : com.drake.net.reflect.TypeToken<String>() {}.type, response)
                    ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String"))
                    as String
            } catch (e: NetException) {
                throw e
            } catch (th: Throwable) {
                throw ConvertException(response, null, th, null)
            }
        })
        // The JSONObject constructor throws if the body is not a JSON object, which ends run
        // before anything is cached.
        val versionInfo = VersionInfo.VersionInfoParser.parse(JSONObject(await.await()))
        // Cache the fetched version entity locally
        MMKV.mmkvWithID("version").encode("version-entity", JSONObject()
            .apply {
                put("versionCode", versionInfo.versionCode)
                put("versionName", versionInfo.versionName)
                put("downloadURL", versionInfo.downloadUrl)
                put("downloadSize", versionInfo.downloadSize)
                put("downloadAbsURL", versionInfo.downloadAbsUrl)
                put("updateCancelable", versionInfo.updateCancelable)
                put("updateDescription", versionInfo.updateDescription)
                put("cardSellQQ", versionInfo.cardSellQq)
                put("cardSellURL", versionInfo.cardSellUrl)
                put("cardSellWeiXin", versionInfo.cardSellWeiXin)
                put("enabledSplash", versionInfo.enabledSplash)
                put("enabledFloatVideo", versionInfo.enabledFloatVideo)
            }
            .toString())
        val i = versionInfo.versionCode

        val activity = fragment.activity
        val packageInfo: PackageInfo =
            activity.packageManager.getPackageInfo(activity.packageName, 1)
        // Offer the update only when the remote version is newer than the installed one
        if (i > if (Build.VERSION.SDK_INT >= 28) packageInfo.longVersionCode
            else packageInfo.versionCode.toLong()
        ) {
            // runMain moves the dialog onto the main thread, whichever dispatcher resumed after
            // await.
            runMain {
                NewVersionDialog().apply {
                    arguments?.putSerializable("version", versionInfo)
                }.showNow(fragment.activity.supportFragmentManager, "version")
            }
        }
    }
}
