@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.scope

import kotlinx.coroutines.internal.ScopeCoroutine

/**
 * The scope of a block run in place (kotlinx's ScopeCoroutine): onResult hands the block's result
 * to the scope's job and answers the job's new state.
 */
class Scope<T>(private val coroutine: ScopeCoroutine<T>) {
    fun onResult(result: Any?): Any? = coroutine.makeCompletingOnce(result)
}
