package app.server;

import app.util2.AppUtilsKt;
import app.utils.FileCategoryMapper;

import java.io.Closeable;
import java.util.HashMap;
import java.util.Map;

public class CacheServer extends s5.b_2 implements Closeable {
    public CompletionCallback completion;
    public HashMap<String, SessionHandler> exactHandlers = new HashMap<>();
    public HashMap<String, SessionHandler> wildcardHandlers = new HashMap<>();
    public HashMap<String, SessionHandler> defaultHandlers = new HashMap<>();
    public HashMap<String, StreamHandler> streamHandlers = new HashMap<>();
    public final s5.a_2 workQueue = new s5.a_2(new c7.a_2());

    @Override
    public final void close() {
        y();
    }

    @Override
    public s5.b_2.m_2 r(s5.b_2.l_2 session) {
        i6.i_2.e(session, "session");
        s5.b_2.k_2 httpSession = (s5.b_2.k_2) session;
        int method = httpSession.g;
        int kind;
        if (method == 0) {
            kind = -1;
        } else {
            kind = WhenMappings.$EnumSwitchMapping$0[FileCategoryMapper.ordinal(method)];
        }
        if (kind != 1) {
            if (kind != 2) {
                for (Map.Entry<String, SessionHandler> entry : defaultHandlers.entrySet()) {
                    if (i6.i_2.a(entry.getKey(), httpSession.f)) {
                        s5.b_2.m_2 response = entry.getValue().handle(session);
                        if (response != null) {
                            return response;
                        }
                    }
                }
            } else {
                for (Map.Entry<String, StreamHandler> entry : streamHandlers.entrySet()) {
                    if (i6.i_2.a(entry.getKey(), httpSession.f)) {
                        try {
                            if (s5.a_2.d(session)) {
                                s5.a_2 workQueue = this.workQueue;
                                s5.a_2.a_3 context = new s5.a_2.a_3(session);
                                try {
                                    if (false) {
                                        throw (b7.c_2.b_2) null;
                                    }
                                    workQueue.new a_2(context);
                                } catch (b7.c_2.b_2 e) {
                                    throw null;
                                }
                                s5.b_2.m_2 response = entry.getValue().handle();
                                if (response != null) {
                                    return response;
                                }
                            }
                        } catch (Exception e) {
                            return s5.b_2.o(s5.b_2.m_2.d_2.INTERNAL_ERROR, "text/html",
                                    AppUtilsKt.stackTraceToString(e));
                        }
                    }
                }
                for (Map.Entry<String, SessionHandler> entry : wildcardHandlers.entrySet()) {
                    if (i6.i_2.a(entry.getKey(), httpSession.f)) {
                        s5.b_2.m_2 response = entry.getValue().handle(session);
                        if (response != null) {
                            return response;
                        }
                    }
                }
            }
        } else {
            for (Map.Entry<String, SessionHandler> entry : exactHandlers.entrySet()) {
                if (i6.i_2.a(entry.getKey(), httpSession.f)) {
                    s5.b_2.m_2 response = entry.getValue().handle(session);
                    if (response != null) {
                        return response;
                    }
                }
            }
        }
        return super.r(session);
    }

    public final void addExactHandler(String uri, SessionHandler handler) {
        exactHandlers.put(uri, handler);
    }

    public CacheServer(int port) {
        super(port);
        workQueue.a = new UpdateListener(this);
    }

    @Override
    public final void u() {
        try {
            super.u();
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

    public interface CompletionCallback {
        void complete(Exception error, boolean success);
    }

    public interface StreamHandler {
        s5.b_2.m_2 handle();
    }

    public interface SessionHandler {
        s5.b_2.m_2 handle(s5.b_2.l_2 session);
    }

    // Maps the request method ordinal to the handler group used in r().
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            int[] mapping = new int[androidx.room.j_2._values().length];
            mapping[0] = 1;
            mapping[2] = 2;
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
