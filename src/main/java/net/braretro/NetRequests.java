/*
 * Helpers around the shared NetConfig state: they cancel running calls by group tag, log debug
 * messages conditionally and build a DELETE request.
 */
package net.braretro;

import com.drake.net.exception.URLParseException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import okhttp3.Call;

import com.drake.net.tag.NetTag;

import kotlin.collections.ArraysKt;

import app.util2.AppUtilsKt;

import kotlin.coroutines.CoroutineContext;

import com.drake.net.request.BodyRequest;

/**
 * 网络请求使用工具
 */
public final class NetRequests {

    /**
     * Cancels and removes each live call whose RequestGroup tag value equals cancelTag. A null
     * cancelTag does nothing, and cleared references are skipped but left in the queue.
     */
    public static void cancelByTag(CoroutineContext.Element cancelTag) {
        if (cancelTag == null) {
            return;
        }
        Iterator<WeakReference<Call>> iterator = NetConfig.runningCalls.iterator();
        Intrinsics.checkNotNullExpressionValue(iterator, "NetConfig.runningCalls.iterator()");
        while (iterator.hasNext()) {
            Call call = iterator.next().get();
            if (call == null) {
                continue;
            }
            NetTag.RequestGroup tag = call.request().tag(NetTag.RequestGroup.class);
            // areEqual tolerates nulls, so a call with no RequestGroup tag never matches the
            // non-null cancelTag.
            if (Intrinsics.areEqual(cancelTag, tag != null ? tag.value : null)) {
                call.cancel();
                iterator.remove();
            }
        }
    }

    public static void debugLog(Object message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // Nothing is logged while debugEnabled is false. A Throwable goes to
        // AppUtilsKt.logThrowable instead of Log.d.
        if (NetConfig.debugEnabled) {
            if (message instanceof Throwable) {
                Throwable throwable = (Throwable) message;
                AppUtilsKt.logThrowable(throwable);
            } else{
                StackTraceElement[] stackTrace = new Throwable().getStackTrace();
                Intrinsics.checkNotNullExpressionValue(stackTrace, "Throwable().stackTrace");
                // 调用方所在的栈帧
                StackTraceElement callerElement = (StackTraceElement) ArraysKt.getOrNull(stackTrace, 1);
                String location = "";
                if (callerElement != null) {
                    location = " (" + callerElement.getFileName() + ":" + callerElement.getLineNumber() + ")";
                }
                Log.d(NetConfig.logTag, message.toString() + location);
            }
        }
    }

    public final BodyRequest delete(String path, Object tag, Function1<? super BodyRequest, Unit> block) throws URLParseException {
        Intrinsics.checkNotNullParameter(path, "path");
        BodyRequest request = new BodyRequest();
        request.setPath(path);
        request.method = com.drake.net.request.Method.DELETE;
        request.setTag(tag);
        // block runs after path, method and tag are set, so it sees them and can change them
        // before the request is returned.
        if (block != null) {
            block.invoke(request);
        }
        return request;
    }
}
