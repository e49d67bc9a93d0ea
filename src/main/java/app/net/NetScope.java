/*
 * Runs coroutine blocks for network requests on a lifecycle-aware scope and turns failures into
 * logged errors and toast messages. launch starts the block and registers a RequestErrorHandler,
 * so the scope's onFinally sees every completion cause. onCatch prefers a catch block set on the
 * scope and otherwise lets handleError map the exception type to a string resource. Cancelling the
 * scope first cancels the requests tagged with its scope group.
 */
package app.net;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.BuildersKt;

import com.drake.net.exception.ConvertException;
import com.drake.net.exception.DownloadFileException;
import com.drake.net.exception.HttpFailureException;
import com.drake.net.exception.NetConnectException;
import com.drake.net.exception.NetException;
import com.drake.net.exception.NetSocketTimeoutException;
import com.drake.net.exception.NetworkingException;
import com.drake.net.exception.NoCacheException;
import com.drake.net.exception.RequestParamsException;
import com.drake.net.exception.ResponseException;
import com.drake.net.exception.ServerResponseException;
import com.drake.net.exception.URLParseException;
import com.drake.net.scope.AndroidScope;
import com.mankson.reader.R;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import kotlin.jvm.functions.Function2;

import java.net.UnknownHostException;
import java.util.concurrent.CancellationException;

import net.braretro.NetConfig;
import net.braretro.NetRequests;

import kotlin.jvm.internal.Intrinsics;

import toast.ToastTask;

import com.drake.net.utils.ThreadUtilsKt;

/**
 * Scope for network requests: cancels its requests when cancelled and
 * shows a toast describing errors that no catch block handled.
 */
public class NetScope extends AndroidScope {
    /**
     * @param defaults bit 2 selects {@link Lifecycle.Event#ON_DESTROY}, bit 4 the main dispatcher
     */
    public NetScope(CoroutineDispatcher dispatcher, int defaults) {
        // Without bit 2 the event is null, so the null check in the three-argument constructor
        // throws; with bit 4 the dispatcher argument is ignored and may be null. The owner passed
        // is always null.
        this(null,
                (defaults & 2) != 0 ? Lifecycle.Event.ON_DESTROY : null,
                (defaults & 4) != 0 ? MainDispatcherLoader.dispatcher : dispatcher);
    }

    public final void launch(Function2 block) {
        Intrinsics.checkNotNullParameter(block, "block");
        // The block is wrapped in NetScopeLaunch and started at once on this scope; the completion
        // handler forwards the job's end cause, which is null on normal completion, to onFinally.
        BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new NetScopeLaunch(this, block, null))
                .invokeOnCompletion(new RequestErrorHandler(this));
    }

    @Override
    public final void onCatch(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "e");
        // A catch block set on the scope takes over completely, so handleError and its toast are
        // skipped.
        if (catchBlock != null) {
            catchBlock.invoke(this, th);
        } else {
            handleError(th);
        }
    }

    @Override
    public final void handleError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "e");
        String message;
        // The first matching branch wins, so a class tested earlier takes priority over any
        // supertype tested later; anything unmatched gets the generic other-error text.
        if (th instanceof UnknownHostException) {
            message = NetConfig.getApp().getString(R.string.net_host_error);
        } else if (th instanceof URLParseException) {
            message = NetConfig.getApp().getString(R.string.net_url_error);
        } else if (th instanceof NetConnectException) {
            message = NetConfig.getApp().getString(R.string.net_connect_error);
        } else if (th instanceof NetworkingException) {
            message = NetConfig.getApp().getString(R.string.net_networking_error);
        } else if (th instanceof NetSocketTimeoutException) {
            // The timeout text is formatted with the exception's own message as its argument.
            message = NetConfig.getApp().getString(R.string.net_connect_timeout_error, th.getMessage());
        } else if (th instanceof DownloadFileException) {
            message = NetConfig.getApp().getString(R.string.net_download_error);
        } else if (th instanceof ConvertException) {
            message = NetConfig.getApp().getString(R.string.net_parse_error);
        } else if (th instanceof RequestParamsException) {
            message = NetConfig.getApp().getString(R.string.net_request_error);
        } else if (th instanceof ServerResponseException) {
            message = NetConfig.getApp().getString(R.string.net_server_error);
        } else if (th instanceof NullPointerException) {
            message = NetConfig.getApp().getString(R.string.net_null_error);
        } else if (th instanceof NoCacheException) {
            message = NetConfig.getApp().getString(R.string.net_no_cache_error);
        } else if (th instanceof ResponseException) {
            // Here the exception's message is shown as is; if it is null, no toast appears.
            message = th.getMessage();
        } else if (th instanceof HttpFailureException) {
            message = NetConfig.getApp().getString(R.string.request_failure);
        } else if (th instanceof NetException) {
            message = NetConfig.getApp().getString(R.string.net_error);
        } else {
            message = NetConfig.getApp().getString(R.string.net_other_error);
        }
        // Every error is logged, whether or not a toast follows.
        NetRequests.logError(th);
        if (message != null) {
            // The toast is shown through runMain so that it runs on the main thread.
            ThreadUtilsKt.runMain(new ToastTask(message));
        }
    }

    @Override
    public final void cancel(CancellationException cancellationException) {
        // Requests tagged with the scope group are cancelled before the superclass handles the cancellation.
        NetRequests.cancelByTag(getScopeGroup());
        super.cancel(cancellationException);
    }

    public NetScope(LifecycleOwner owner, Lifecycle.Event lifeEvent, CoroutineDispatcher dispatcher) {
        super(owner, lifeEvent, dispatcher);
        // The superclass constructor runs before these checks, so a null event or dispatcher fails
        // only after it.
        Intrinsics.checkNotNullParameter(lifeEvent, "lifeEvent");
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
    }

    public NetScope() {
        // 7 sets bits 1, 2 and 4, which selects ON_DESTROY and the main dispatcher, so the null
        // dispatcher is never used.
        this(null, 7);
    }

    /**
     * Empty hook; subclasses may override it.
     */
    public void start() {
    }
}
