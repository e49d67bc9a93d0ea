/*
 * Works out the file name and size for a download URL by sending a GET request and reading the
 * Content-Length and Content-Disposition headers. If those give no name, it takes the URL's last
 * path segment, and failing that an md5-based name ending in ".bin". The class is a suspend
 * function of a CoroutineScope, and invoke simply calls run. run opens the connection with
 * openConnection and tries the header first, then pathName. In its finally block it trims query
 * text, applies fileNameOnly and hands a FileInfo to parser.onResult on the Main dispatcher.
 */
package app.downloader.coroutine2

import android.os.Build
import app.util2.AppUtilsKt.md5Hex
import com.jason.downloader.util.HttpInfoParser
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLDecoder
import java.util.concurrent.CancellationException
import java.util.regex.Matcher
import java.util.regex.Pattern
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DoGetCoroutine(
    private val parser: HttpInfoParser,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** Run as a launched block, the way ResourceInfoDialog and ResourceConfirmDialog start it. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        // 默认文件名,文件名通过md5摘要算法算出
        var fileName = md5Hex(parser.httpInfo) + ".bin"
        // 文件大小
        var fileSize: Long = -1
        var conn: HttpURLConnection? = null
        try {
            conn = openConnection(parser.httpInfo)
            conn.instanceFollowRedirects = true//代表是否应该自动执行下载重定向哦连接的http请求
            conn.readTimeout = 1000 * 10
            conn.connectTimeout = 1000 * 10
            // Reading responseCode sends the request, and only an exact 200 counts as success, so
            // a 206 or any other status goes to the URL fallback.
            if (conn.responseCode == 200) {
                // 请求成功
                fileSize = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {// 如果在Android系统7.0或以上,调用getContentLengthLong
                    conn.contentLengthLong
                } else {
                    conn.contentLength.toLong()
                }
                var filenameFromHeader = false
                // 获取HTTP请求的响应头中,Content-Disposition字段值.
                val contentDispostionH = conn.getHeaderField("Content-Disposition")
                contentDispostionH?.let { println(it) }
                // Every part split on semicolons is checked, so if several filename= parts appear
                // the last one wins. A part starting with filename*= does not match.
                contentDispostionH?.split(";")?.forEach {
                    val filenameS = it.trim()
                    if (filenameS.startsWith("filename=")) {
                        // 找到响应头Content-Disposition中filename位置
                        println(filenameS)
                        // For filename="a%20b.zip" this yields a%20b.zip, which decodes to "a
                        // b.zip". Without quotes, both substring calls keep the whole value.
                        fileName = filenameS.substringAfter("filename=").substringAfter("\"").substringBefore("\"")
                        fileName = URLDecoder.decode(fileName, "utf-8")
                        filenameFromHeader = true
                    }
                }
                if(!filenameFromHeader) {
                    //Content-Disposition字段中没有文件名，尝试网页url地址找一下
                    pathName(parser.httpInfo)?.let {
                        fileName = it
                    }
                }
                conn.disconnect()// 断开HTTP请求连接
            } else {
                // 请求失败
                println("HTTP请求失败, conn.getResponseCode() == ${conn.responseCode} ")
                //尝试url地址找一下
                pathName(parser.httpInfo)?.let {
                    fileName = it
                }
                conn.disconnect()// 断开HTTP请求连接
            }
        } catch (e: Exception) {
            // conn is still null here if openConnection itself threw.
            conn?.disconnect()// 断开HTTP请求连接
            println(e.stackTraceToString())
            // 如果没有获取到HTTP请求的响应头中的文件名信息,使用'/'分割url,取url地址中'/'之后的字符串
            // 协程取消异常不需要处理
            if (e !is CancellationException) {
                //捕获到HTTP请求异常,尝试网页url地址找一下
                pathName(parser.httpInfo)?.let {
                    fileName = it
                }
            }
        } finally {
            // For example, "?x=1" becomes "x=1" before the query-stripping step below.
            if(fileName.startsWith("?")) {
                //去除url中的问号
                fileName = fileName.substringAfter("?")
            }

            //处理文件名带有参数的情况
            if(fileName.contains("?")) {
                //将包含有“?”的文件名后面的部分截取掉
                val pattern = Pattern.compile("\\?.*")
                val matcher: Matcher = pattern.matcher(fileName)
                // Drops everything from the first '?', so "a.zip?v=2" becomes "a.zip".
                fileName = matcher.replaceAll("")
            }

            //只保留文件名部分,去掉其中的目录
            fileName = fileNameOnly(fileName) ?: (md5Hex(parser.httpInfo) + ".bin")

            //文件无后缀名要添加默认名
            if(!fileName.contains(".")) {
                // A name such as "download" becomes "download.bin".
                fileName += ".bin"
            }

            val httpCallBack = HttpInfoParser.FileInfo(fileName, fileSize)

            println(httpCallBack)

            withContext(Dispatchers.Main) {
                parser.onResult?.invoke(httpCallBack)
            }
        }
    }

    //取路径中最后一个分隔符之后的名字,没有可用的名字时返回null
    private fun fileNameOnly(name: String) : String? {
        // "dir/sub\\a.txt" gives "a.txt". A trailing slash leaves an empty base, which returns
        // null.
        val base = name.substringAfterLast('/').substringAfterLast('\\')
        if (base.isEmpty() || base == "." || base == "..") {
            return null
        }
        return base
    }

    //获取URL链接后面的名字
    private fun pathName(url: String) : String? {
        // For ".../a+b.zip" the segment is "a+b.zip". The '+' is escaped to %2B so it survives
        // decoding instead of turning into a space. A malformed percent escape makes the undecoded
        // segment the result.
        val pathName = url.substringAfterLast('/', "")
        if(pathName.contains(".")) {
            //此链接路径包含文件名
            return try { URLDecoder.decode(pathName.replace("+", "%2B"), "utf-8") } catch (e: IllegalArgumentException) { pathName }
        }
        return null
    }

    // 根据协议打开HTTP或HTTPS连接
    private fun openConnection(url : String) : HttpURLConnection {
        var connection : HttpURLConnection
        if(url.startsWith("https", true)) {
            connection = URL(url).openConnection() as HttpsURLConnection
        } else {
            connection = URL(url).openConnection() as HttpURLConnection
        }
        return connection
    }
}
