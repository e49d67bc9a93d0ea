@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package app.scope

import kotlinx.coroutines.internal.ScopeCoroutine

/** The code's name for kotlinx's scope coroutine (the one coroutineScope and withContext run in). */
typealias Scope<T> = ScopeCoroutine<T>

/** Hands the block's result to the scope as its completion state; returns the state it moved to. */
fun Scope<*>.onResult(state: Any?): Any? = makeCompletingOnce(state)
