/*
 * Stand-in for drake Net's scopes (not served). AndroidScope runs a block on its dispatcher (Main by default),
 * hands an error to its catch block (else handleError), then runs its finally block; it is cancelled on the
 * owner's lifeEvent. NetCoroutineScope also cancels the requests started in it (grouped under its
 * CoroutineExceptionHandler). DialogCoroutineScope shows a dialog while it runs and is cancelled when the
 * dialog is dismissed.
 */
package com.drake.net.scope

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.drake.net.NetConfig
import com.drake.net.tag.NetTag
import com.drake.net.utils.runMain
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch as launchJob

open class AndroidScope(
    lifecycleOwner: LifecycleOwner? = null,
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main
) : CoroutineScope {
    @JvmField var catchBlock: ((@JvmWildcard AndroidScope).(@JvmWildcard Throwable) -> @JvmWildcard Any?)? = null
    @JvmField var finallyBlock: ((@JvmWildcard AndroidScope).(@JvmWildcard Throwable?) -> @JvmWildcard Any?)? = null

    val scopeGroup = CoroutineExceptionHandler { _, e -> onCatch(e) }

    override val coroutineContext: CoroutineContext = dispatcher + scopeGroup + SupervisorJob()

    init {
        lifecycleOwner?.lifecycle?.addObserver(LifecycleEventObserver { _, event -> if (event == lifeEvent) cancel() })
    }

    /**
     * Net's launch returns the scope so that catch and finally can be chained after it; this one
     * returns nothing, and this stub has no finally setter, so finallyBlock is set only by
     * assigning it directly.
     */
    open fun launch(block: suspend CoroutineScope.() -> Unit) {
        launchJob(block = block).invokeOnCompletion { onFinally(it) }
    }

    fun catch(block: AndroidScope.(Throwable) -> Any?): AndroidScope = apply { catchBlock = block }

    open fun onCatch(e: Throwable) {
        val block = catchBlock
        if (block != null) block(this, e) else handleError(e)
    }

    open fun onFinally(e: Throwable?) {
        finallyBlock?.invoke(this, e)
    }

    open fun handleError(e: Throwable) {
        e.printStackTrace()
    }

    open fun cancel(cause: CancellationException? = null) {
        coroutineContext.cancel(cause)
    }
}

open class NetCoroutineScope(
    lifecycleOwner: LifecycleOwner? = null,
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main
) : AndroidScope(lifecycleOwner, lifeEvent, dispatcher) {
    override fun cancel(cause: CancellationException?) {
        val dispatcher = NetConfig.okHttpClient.dispatcher
        for (call in dispatcher.queuedCalls() + dispatcher.runningCalls()) {
            if (call.request().tag(NetTag.RequestGroup::class.java)?.value == scopeGroup) call.cancel()
        }
        super.cancel(cause)
    }
}

class DialogCoroutineScope(
    @JvmField val activity: FragmentActivity,
    @JvmField var dialog: Dialog?,
    @JvmField val cancelable: Boolean = true,
    dispatcher: CoroutineDispatcher = Dispatchers.Main
) : NetCoroutineScope(activity, Lifecycle.Event.ON_DESTROY, dispatcher) {
    override fun launch(block: suspend CoroutineScope.() -> Unit) {
        runMain {
            dialog?.setOnDismissListener { cancel() }
            dialog?.setCancelable(cancelable)
            if (!activity.isFinishing) dialog?.show()
        }
        super.launch(block)
    }

    override fun onFinally(e: Throwable?) {
        super.onFinally(e)
        runMain { dialog?.dismiss() }
    }
}
