/*
 * Embedded NanoHTTPD server that routes each request to a handler registered for its exact URI,
 * picking the handler map from the request method. serve reads the method's ordinal through
 * WhenMappings. Ordinal 0 goes to exactHandlers. Ordinal 2 goes to streamHandlers and then
 * wildcardHandlers. Any other method, or a null one, goes to defaultHandlers. Unanswered requests
 * fall back to NanoHTTPD's own serve. Multipart bodies in the stream group are parsed by the
 * shared workQueue uploader. start reports its outcome to completion rather than throwing, so
 * completion must be set before start for the outcome to be seen.
 */
package app.server;

import app.util2.AppUtilsKt;
import app.utils.FileCategoryMapper;

import java.io.Closeable;
import java.util.HashMap;
import java.util.Map;

public class CacheServer extends fi.iki.elonen.NanoHTTPD implements Closeable {
    /**
     * Receives the outcome of start(); while null, that outcome is silently dropped.
     */
    public CompletionCallback completion;
    public HashMap<String, SessionHandler> exactHandlers = new HashMap<>();
    /**
     * Keys here are compared by plain equality, exactly like the other maps, so no pattern
     * matching takes place.
     */
    public HashMap<String, SessionHandler> wildcardHandlers = new HashMap<>();
    public HashMap<String, SessionHandler> defaultHandlers = new HashMap<>();
    /**
     * Handlers for ordinal-2 requests; they run only for multipart bodies and are called without
     * the session.
     */
    public HashMap<String, StreamHandler> streamHandlers = new HashMap<>();
    /**
     * One upload parser shared by every request; its progress listener is attached in the
     * constructor.
     */
    public final fi.iki.elonen.NanoFileUpload workQueue = new fi.iki.elonen.NanoFileUpload(new org.apache.commons.fileupload.disk.DiskFileItemFactory());

    @Override
    public final void close() {
        // Lets the server close through try-with-resources by stopping NanoHTTPD.
        stop();
    }

    @Override
    public fi.iki.elonen.NanoHTTPD.Response serve(fi.iki.elonen.NanoHTTPD.IHTTPSession session) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(session, "session");
        // The cast needs NanoHTTPD's concrete HTTPSession; any other IHTTPSession implementation
        // fails here with ClassCastException.
        fi.iki.elonen.NanoHTTPD.HTTPSession httpSession = (fi.iki.elonen.NanoHTTPD.HTTPSession) session;
        fi.iki.elonen.NanoHTTPD.Method method = httpSession.getMethod();
        int kind;
        // A null method gets kind -1, and table slots left unset read as 0; both end in the
        // defaultHandlers branch.
        if (method == null) {
            kind = -1;
        } else {
            kind = WhenMappings.$EnumSwitchMapping$0[method.ordinal()];
        }
        if (kind != 1) {
            if (kind != 2) {
                // At most one key can equal the URI; a handler returning null lets the request
                // fall through to super.serve.
                for (Map.Entry<String, SessionHandler> entry : defaultHandlers.entrySet()) {
                    if (kotlin.jvm.internal.Intrinsics.areEqual(entry.getKey(), httpSession.getUri())) {
                        fi.iki.elonen.NanoHTTPD.Response response = entry.getValue().handle(session);
                        if (response != null) {
                            return response;
                        }
                    }
                }
            } else {
                for (Map.Entry<String, StreamHandler> entry : streamHandlers.entrySet()) {
                    if (kotlin.jvm.internal.Intrinsics.areEqual(entry.getKey(), httpSession.getUri())) {
                        try {
                            // For a non-multipart body no stream handler is called, and the
                            // request moves on to the wildcard scan.
                            if (fi.iki.elonen.NanoFileUpload.isMultipartContent(session)) {
                                fi.iki.elonen.NanoFileUpload workQueue = this.workQueue;
                                fi.iki.elonen.NanoFileUpload.NanoHttpdContext context = new fi.iki.elonen.NanoFileUpload.NanoHttpdContext(session);
                                try {
                                    if (false) {
                                        throw (org.apache.commons.fileupload.FileUploadBase.FileUploadIOException) null;
                                    }
                                    workQueue.getItemIterator(context);
                                } catch (org.apache.commons.fileupload.FileUploadBase.FileUploadIOException e) {
                                    throw e;
                                }
                                fi.iki.elonen.NanoHTTPD.Response response = entry.getValue().handle();
                                if (response != null) {
                                    return response;
                                }
                            }
                        } catch (Exception e) {
                            // Any exception from parsing or from the handler becomes a 500
                            // response whose HTML body is the stack trace text.
                            return fi.iki.elonen.NanoHTTPD.newFixedLengthResponse(fi.iki.elonen.NanoHTTPD.Response.Status.INTERNAL_ERROR, "text/html",
                                    AppUtilsKt.stackTraceToString(e));
                        }
                    }
                }
                // Reached when no stream handler answered, so the same URI is then tried against
                // wildcardHandlers.
                for (Map.Entry<String, SessionHandler> entry : wildcardHandlers.entrySet()) {
                    if (kotlin.jvm.internal.Intrinsics.areEqual(entry.getKey(), httpSession.getUri())) {
                        fi.iki.elonen.NanoHTTPD.Response response = entry.getValue().handle(session);
                        if (response != null) {
                            return response;
                        }
                    }
                }
            }
        } else {
            for (Map.Entry<String, SessionHandler> entry : exactHandlers.entrySet()) {
                if (kotlin.jvm.internal.Intrinsics.areEqual(entry.getKey(), httpSession.getUri())) {
                    fi.iki.elonen.NanoHTTPD.Response response = entry.getValue().handle(session);
                    if (response != null) {
                        return response;
                    }
                }
            }
        }
        // Fallback for unmatched URIs, null handler results and unmapped methods.
        return super.serve(session);
    }

    /**
     * Replaces any handler already registered for the same URI.
     */
    public final void addExactHandler(String uri, SessionHandler handler) {
        exactHandlers.put(uri, handler);
    }

    public CacheServer(int port) {
        super(port);
        // Set here rather than at the field so the listener can be given this server.
        workQueue.setProgressListener(new UpdateListener(this));
    }

    @Override
    public final void start() {
        // Failures from super.start, such as a port that cannot be bound, are caught, so callers
        // learn of them only through completion.
        try {
            super.start();
            CompletionCallback completion = this.completion;
            if (completion != null) {
                completion.complete(null, true);
            }
        } catch (Exception e) {
            CompletionCallback completion = this.completion;
            if (completion != null) {
                completion.complete(e, false);
            }
        }
    }

    /**
     * Called with a null error and true on success, or with the caught exception and false on
     * failure.
     */
    public interface CompletionCallback {
        void complete(Exception error, boolean success);
    }

    public interface StreamHandler {
        fi.iki.elonen.NanoHTTPD.Response handle();
    }

    /**
     * Returns the response for a matched request, or null to let the server fall through.
     */
    public interface SessionHandler {
        fi.iki.elonen.NanoHTTPD.Response handle(fi.iki.elonen.NanoHTTPD.IHTTPSession session);
    }

    // Maps the request method ordinal to the handler group used in r().
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            // Sized to every Method constant; slots not set stay 0, which serve treats as an
            // unmapped method.
            int[] mapping = new int[fi.iki.elonen.NanoHTTPD.Method.values().length];
            mapping[0] = 1;
            mapping[2] = 2;
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
