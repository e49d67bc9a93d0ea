package app.server2;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Build;

import app.matrix.ClickThrottle;
import app.share.FileIntentKt;
import app.torrent.TorrentUtils;
import app.utils.IoUtils;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.NoSuchElementException;

public final class UploadServer extends s5.b_2 implements b7.h_2 {

    public final Context context;

    public String title;

    public File uploadDir;

    public String accept;

    public UploadListener uploadListener;

    public interface UploadListener {
        void onProgress(int progress);

        void onFileComplete(File file);

        void onFileStart(File file);
    }

    public UploadServer(Context context) {
        super(22024);
        this.context = context;
        this.title = "";
        this.accept = "*.*";
        File dir = ClickThrottle.getDir(context, "upload");
        this.uploadDir = dir;
    }

    public final String getBaseUrl() {
        StringBuilder url = androidx.activity.d_2.b("http://");
        url.append(TorrentUtils.getLocalIpAddress());
        url.append(":22024/");
        return url.toString();
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public void update(long pBytesRead, long pContentLength, int pItem) {
        float progress = (float) pBytesRead / pContentLength * 100;
        UploadListener uploadListener = this.uploadListener;
        if (uploadListener == null) {
            return;
        }
        uploadListener.onProgress((int) progress);
    }

    @Override
    public final s5.b_2.m_2 r(s5.b_2.l_2 session) {
        try {
            Intrinsics.checkNotNullParameter(session, "session");
            s5.b_2.k_2 httpSession = (s5.b_2.k_2) session;
            if (httpSession.g == 1) {
                String uri = httpSession.f;
                if (uri != null) {
                    switch (uri) {
                        case "/":
                            String beforeTitle = title;
                            String pageTitle = beforeTitle + "\t-\t" + Build.BRAND + "\t-\t" + Build.MODEL;
                            String html = FileIntentKt.readAssetText(this.context, "upload/index.html");
                            String uploadUrl = androidx.activity.d_2.b("http://").append(TorrentUtils.getLocalIpAddress()).append(":22024/upload").toString();
                            s5.b_2.m_2.d_2 status = s5.b_2.m_2.d_2.OK;
                            return s5.b_2.o(status, "text/html", p6.n_2.F(p6.n_2.F(p6.n_2.F(html, "%title", pageTitle), "%server", uploadUrl), "%mimetype", accept));
                        case "/swf/Uploader.swf":
                            InputStream swfStream = this.context.getAssets().open("upload/swf/Uploader.swf");
                            Intrinsics.checkNotNullExpressionValue(swfStream, "context.assets.open(\"upload/swf/Uploader.swf\")");
                            return IoUtils.serveStream(session, swfStream, "application/x-shockwave-flash ");
                        case "/css/webuploader.css":
                            InputStream uploaderCssStream = this.context.getAssets().open("upload/css/webuploader.css");
                            Intrinsics.checkNotNullExpressionValue(uploaderCssStream, "context.assets.open(\"upload/css/webuploader.css\")");
                            return IoUtils.serveStream(session, uploaderCssStream, "text/css");
                        case "/css/style.css":
                            InputStream styleCssStream = this.context.getAssets().open("upload/css/style.css");
                            Intrinsics.checkNotNullExpressionValue(styleCssStream, "context.assets.open(\"upload/css/style.css\")");
                            return IoUtils.serveStream(session, styleCssStream, "text/css");
                        case "/js/jquery.min.js":
                            InputStream jqueryStream = this.context.getAssets().open("upload/js/jquery.min.js");
                            Intrinsics.checkNotNullExpressionValue(jqueryStream, "context.assets.open(\"upload/js/jquery.min.js\")");
                            return IoUtils.serveStream(session, jqueryStream, "text/javascript");
                        case "/image/cloud-upload.svg":
                            InputStream svgStream = this.context.getAssets().open("upload/image/cloud-upload.svg");
                            Intrinsics.checkNotNullExpressionValue(svgStream, "context.assets.open(\"upl\u2026/image/cloud-upload.svg\")");
                            return IoUtils.serveStream(session, svgStream, "image/svg+xml");
                        case "/favicon.ico":
                            InputStream iconStream = this.context.getAssets().open("upload/image/ic_launcher_round.png");
                            Intrinsics.checkNotNullExpressionValue(iconStream, "context.assets.open(\"upl\u2026e/ic_launcher_round.png\")");
                            return IoUtils.serveStream(session, iconStream, "image/x-icon");
                        case "/js/webuploader.js":
                            InputStream uploaderJsStream = this.context.getAssets().open("upload/js/webuploader.js");
                            Intrinsics.checkNotNullExpressionValue(uploaderJsStream, "context.assets.open(\"upload/js/webuploader.js\")");
                            return IoUtils.serveStream(session, uploaderJsStream, "text/javascript");
                        default:
                    }
                }
            }
            if (httpSession.g == 3 && Intrinsics.areEqual(httpSession.f, "/upload")) {
                try {
                    if (s5.a_2.d(session)) {
                        b7.c_2 upload = new s5.a_2(new c7.a_2());
                        upload.a = this;
                        s5.a_2.a_3 requestContext = new s5.a_2.a_3(session);
                        b7.c_2.a_2 itemIterator = upload.new a_2(requestContext);
                        while (true) {
                            // Look ahead for another multipart item
                            boolean hasNext;
                            if (itemIterator.h) {
                                hasNext = false;
                            } else if (itemIterator.g) {
                                hasNext = true;
                            } else {
                                hasNext = itemIterator.a();
                            }
                            if (!hasNext) {
                                break;
                            }
                            // Take the current item
                            if (itemIterator.h) {
                                throw new NoSuchElementException();
                            }
                            if (!itemIterator.g && !itemIterator.a()) {
                                throw new NoSuchElementException();
                            }
                            itemIterator.g = false;
                            b7.c_2.a_2.a_3 item = itemIterator.d;
                            if (!item.b) {
                                // Keep only the last path segment so the upload stays inside the upload directory
                                String fileName = new File(item.a()).getName();
                                File mF = new File(this.uploadDir, fileName);
                                UploadListener startListener = this.uploadListener;
                                if (startListener != null) {
                                    startListener.onFileStart(mF);
                                }
                                File tFileTarget = new File(this.uploadDir, fileName + ".dl");
                                if (item.c.isClosed()) {
                                    throw new b7.a_2();
                                }
                                com.bumptech.glide.k_2.a(item.c, new FileOutputStream(tFileTarget), true);
                                tFileTarget.renameTo(mF);
                                String mimeType = s5.b_2.h(mF.getAbsolutePath());
                                MediaScannerConnection.scanFile(this.context, new String[]{mF.getAbsolutePath()}, new String[]{mimeType}, null);
                                UploadListener completeListener = this.uploadListener;
                                if (completeListener != null) {
                                    completeListener.onFileComplete(mF);
                                }
                            }
                        }
                    }
                    return s5.b_2.o(s5.b_2.m_2.d_2.OK, "text/html", "上传成功！");
                } catch (Exception e) {
                    return s5.b_2.o(s5.b_2.m_2.d_2.INTERNAL_ERROR, "text/html", "上传失败！");
                }
            }
            return super.r(session);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from asset access without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
