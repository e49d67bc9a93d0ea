package app.taskdetail;

import org.libtorrent4j.swig.libtorrent_jni;
import org.libtorrent4j.swig.torrent_handle;

import app.download.TaskDownloader;
import com.drake.net.NetConfig;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.torrent.ToastUtilsKt;
import kotlin.text.StringsKt;
import org.libtorrent4j.SwigObject;

/**
 * Validates a mirror URL the user typed. It returns TRUE once the URL has been handed to the task,
 * and FALSE after showing an error message.
 */
public final class ImageSourceUrlValidator extends Lambda implements Function1 {
    public final TaskDownloader task;

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "url");
        // This default message is used when StringsKt.isBlank(str) holds.
        String str2 = "请输入镜像源URL地址";
        if (!StringsKt.isBlank(str)) {
            // The input must pass the "http" check and then the "/" check. Each failed check
            // chooses its own message.
            if (StringsKt.startsWith(str, "http", false)) {
                if (!StringsKt.endsWith(str, "/", false)) {
                    str2 = "镜像源URL地址应以 / 结尾";
                } else {
                    TaskDownloader taskDownloader = this.task;
                    // The value passed on is StringsKt.trim of the input, not the raw text.
                    String obj2 = StringsKt.trim(str).toString();
                    Intrinsics.checkNotNullParameter(obj2, "url");
                    SwigObject handle = taskDownloader.findHandle();
                    // With no handle the URL is not added, and FALSE is returned after a message.
                    if (handle != null) {
                        // Adds the web seed directly through the native torrent handle
                        torrent_handle nativeHandle = (torrent_handle) handle.swig();
                        nativeHandle.add_url_seed(obj2);
                        return Boolean.TRUE;
                    }
                    str2 = "任务尚未就绪，无法添加镜像源";
                }
            } else {
                str2 = "镜像源URL地址不正确";
            }
        }
        ToastUtilsKt.showContextToast(NetConfig.INSTANCE.getApp(), str2);
        return Boolean.FALSE;
    }

    public ImageSourceUrlValidator(TaskDownloader taskDownloader) {
        super(1);
        this.task = taskDownloader;
    }
}
