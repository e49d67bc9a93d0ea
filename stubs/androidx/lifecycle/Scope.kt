/*
 * Stand-in for the scope functions drake Net (not served) puts in package androidx.lifecycle: each makes a scope
 * (see com.drake.net.scope), launches the block in it and returns it. A null dispatcher means Dispatchers.Main.
 */
package androidx.lifecycle

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import com.drake.net.scope.AndroidScope
import com.drake.net.scope.DialogCoroutineScope
import com.drake.net.scope.NetCoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

fun scopeNet(dispatcher: CoroutineDispatcher = Dispatchers.Main, block: suspend CoroutineScope.() -> Unit): NetCoroutineScope =
    NetCoroutineScope(dispatcher = dispatcher).apply { launch(block) }

fun LifecycleOwner.scopeNetLife(dispatcher: CoroutineDispatcher? = null, block: suspend CoroutineScope.() -> Unit): NetCoroutineScope =
    NetCoroutineScope(this, Lifecycle.Event.ON_DESTROY, dispatcher ?: Dispatchers.Main).apply { launch(block) }

fun ViewModel.scopeNetLife(dispatcher: CoroutineDispatcher? = null, block: suspend CoroutineScope.() -> Unit): NetCoroutineScope =
    NetCoroutineScope(dispatcher = dispatcher ?: Dispatchers.Main).apply { addCloseable { cancel() }; launch(block) }

fun ViewModel.scopeLife(dispatcher: CoroutineDispatcher? = null, block: suspend CoroutineScope.() -> Unit): AndroidScope =
    AndroidScope(dispatcher = dispatcher ?: Dispatchers.Main).apply { addCloseable { cancel() }; launch(block) }

fun FragmentActivity.scopeDialog(dialog: Dialog?, cancelable: Boolean = true, block: suspend CoroutineScope.() -> Unit): DialogCoroutineScope =
    DialogCoroutineScope(this, dialog, cancelable).apply { launch(block) }
