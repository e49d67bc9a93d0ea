/*
 * NanoHTTPD server on port 22025. For GET requests it serves a browser upload page and that page's
 * static files from the app's upload assets, and for multipart POSTs to /upload it saves each file
 * part into uploadDir. The page template gets the title, device brand and model, upload URL and
 * accept filter filled in. Commons FileUpload reports progress through update, and that progress,
 * along with file start and completion events, goes to the optional UploadListener. start must
 * succeed before the address from getBaseUrl answers.
 */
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

public final class UploadServer extends fi.iki.elonen.NanoHTTPD implements org.apache.commons.fileupload.ProgressListener {

    /**
     * Used to open assets, show the start-failure toast and hand saved files to the media scanner.
     */
    public final Context context;

    /**
     * Prefix of the page title. It is empty by default, so the page then shows only the
     * separators, brand and model.
     */
    public String title;

    /**
     * Destination for uploaded files. It is set from the app's upload directory at construction
     * and is read again for every file part.
     */
    public File uploadDir;

    /**
     * Filled in for %mimetype in the page and defaults to *.*.
     */
    public String accept;

    /**
     * Optional; when null, progress and file events are dropped. Its methods are called on the
     * thread serving the upload, not on the main thread.
     */
    public UploadListener uploadListener;

    /**
     * onFileStart fires before a part's bytes are copied, and onFileComplete fires after the
     * rename and the media-scan request. onProgress gets a whole-number percentage of the entire
     * request body.
     */
    public interface UploadListener {
        void onProgress(int progress);

        void onFileComplete(File file);

        void onFileStart(File file);
    }

    public UploadServer(Context context) {
        // The port must match the 22025 written into getBaseUrl and into the page's upload URL.
        super(22025);
        this.context = context;
        this.title = "";
        this.accept = "*.*";
        File dir = ClickThrottle.getDirectory(context, "upload");
        this.uploadDir = dir;
    }

    // A start failure (the port taken) is shown as a toast instead of being thrown, as PlayerHandler
    // does.
    @Override
    public final void start() {
        try {
            super.start();
        } catch (java.io.IOException e) {
            app.torrent.ToastUtilsKt.showContextToast(this.context, e.toString());
        }
    }

    public final String getBaseUrl() {
        StringBuilder url = new StringBuilder("http://");
        url.append(TorrentUtils.getLocalIpAddress());
        url.append(":22025/");
        return url.toString();
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public void update(long pBytesRead, long pContentLength, int pItem) {
        // This is measured against the whole multipart body, not a single file. For example, 512
        // of 2048 bytes read gives 25.0.
        float progress = (float) pBytesRead / pContentLength * 100;
        UploadListener uploadListener = this.uploadListener;
        if (uploadListener == null) {
            return;
        }
        // The cast truncates, so 99.9 is reported as 99.
        uploadListener.onProgress((int) progress);
    }

    @Override
    public final fi.iki.elonen.NanoHTTPD.Response serve(fi.iki.elonen.NanoHTTPD.IHTTPSession session) {
        try {
            Intrinsics.checkNotNullParameter(session, "session");
            // The cast relies on NanoHTTPD passing its own HTTPSession, which supplies getMethod
            // and getUri.
            fi.iki.elonen.NanoHTTPD.HTTPSession httpSession = (fi.iki.elonen.NanoHTTPD.HTTPSession) session;
            if (httpSession.getMethod() == fi.iki.elonen.NanoHTTPD.Method.GET) {
                String uri = httpSession.getUri();
                if (uri != null) {
                    switch (uri) {
                        case "/":
                            String beforeTitle = title;
                            // For example, title "Books" gives "Books\t-\t<brand>\t-\t<model>".
                            String pageTitle = beforeTitle + "\t-\t" + Build.BRAND + "\t-\t" + Build.MODEL;
                            String html = FileIntentKt.readAssetText(this.context, "upload/index.html");
                            String uploadUrl = new StringBuilder("http://").append(TorrentUtils.getLocalIpAddress()).append(":22025/upload").toString();
                            fi.iki.elonen.NanoHTTPD.Response.Status status = fi.iki.elonen.NanoHTTPD.Response.Status.OK;
                            // The placeholders are replaced in order (%title, then %server, then
                            // %mimetype), case-sensitively. Text that one pass inserts is scanned
                            // again by the later passes.
                            return fi.iki.elonen.NanoHTTPD.newFixedLengthResponse(status, "text/html", kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(html, "%title", pageTitle, false), "%server", uploadUrl, false), "%mimetype", accept, false));
                        case "/swf/Uploader.swf":
                            // A missing asset throws IOException here; it leaves serve through
                            // sneakyThrow instead of becoming a 404.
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
                        // A GET for any other path falls through to the POST check and then to
                        // NanoHTTPD's default serve.
                        default:
                    }
                }
            }
            // Only a POST to /upload is parsed; every other method or path goes to the default
            // serve.
            if (httpSession.getMethod() == fi.iki.elonen.NanoHTTPD.Method.POST && Intrinsics.areEqual(httpSession.getUri(), "/upload")) {
                try {
                    // A POST that is not multipart skips parsing but still gets the OK response.
                    if (fi.iki.elonen.NanoFileUpload.isMultipartContent(session)) {
                        org.apache.commons.fileupload.FileUploadBase upload = new fi.iki.elonen.NanoFileUpload(new org.apache.commons.fileupload.disk.DiskFileItemFactory());
                        upload.setProgressListener(this);
                        fi.iki.elonen.NanoFileUpload.NanoHttpdContext requestContext = new fi.iki.elonen.NanoFileUpload.NanoHttpdContext(session);
                        // The streaming iterator reads parts from the request in order, so each
                        // part must be fully read before the next one.
                        org.apache.commons.fileupload.FileItemIterator itemIterator = upload.getItemIterator(requestContext);
                        while (true) {
                            // Look ahead for another multipart item
                            boolean hasNext = itemIterator.hasNext();
                            if (!hasNext) {
                                break;
                            }
                            // Take the current item
                            org.apache.commons.fileupload.FileItemStream item = itemIterator.next();
                            // Plain form fields are skipped; only file parts are saved.
                            if (!item.isFormField()) {
                                // Keep only the last path segment so the upload stays inside the upload directory
                                String fileName = new File(item.getName()).getName();
                                File mF = new File(this.uploadDir, fileName);
                                UploadListener startListener = this.uploadListener;
                                if (startListener != null) {
                                    startListener.onFileStart(mF);
                                }
                                // The copy goes to the name plus ".dl" first, and the final name
                                // appears only after the copy ends. For example, book.epub is
                                // written as book.epub.dl and then renamed.
                                File tFileTarget = new File(this.uploadDir, fileName + ".dl");
                                // Passing true closes both streams once copying finishes.
                                org.apache.commons.fileupload.util.Streams.copy(item.openStream(), new FileOutputStream(tFileTarget), true);
                                tFileTarget.renameTo(mF);
                                // The MIME type is guessed from the file extension and passed to
                                // the media scanner along with the path.
                                String mimeType = fi.iki.elonen.NanoHTTPD.getMimeTypeForFile(mF.getAbsolutePath());
                                MediaScannerConnection.scanFile(this.context, new String[]{mF.getAbsolutePath()}, new String[]{mimeType}, null);
                                UploadListener completeListener = this.uploadListener;
                                if (completeListener != null) {
                                    completeListener.onFileComplete(mF);
                                }
                            }
                        }
                    }
                    // Returns OK for any number of saved files, including none.
                    return fi.iki.elonen.NanoHTTPD.newFixedLengthResponse(fi.iki.elonen.NanoHTTPD.Response.Status.OK, "text/html", "上传成功！");
                } catch (Exception e) {
                    // Any Exception while parsing or copying returns status 500. Files finished
                    // earlier in the same request stay in uploadDir.
                    return fi.iki.elonen.NanoHTTPD.newFixedLengthResponse(fi.iki.elonen.NanoHTTPD.Response.Status.INTERNAL_ERROR, "text/html", "上传失败！");
                }
            }
            return super.serve(session);
        } catch (Throwable thrown) {
            // sneakyThrow never returns, and the throw keyword here only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from asset access without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
