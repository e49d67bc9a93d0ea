@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.scope

import kotlinx.coroutines.internal.ScopeCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * The scope of a block run in place (kotlinx's ScopeCoroutine): onResult hands the block's result
 * to the scope's job and answers the job's new state.
 */
open class Scope<in T>(context: CoroutineContext, uCont: Continuation<T>) : ScopeCoroutine<T>(context, uCont) {
    fun onResult(result: Any?): Any? = makeCompletingOnce(result)
}
