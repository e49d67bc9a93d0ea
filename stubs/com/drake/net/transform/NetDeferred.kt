/*
 * Stand-in for drake Net's NetDeferred (not served): the result of a request started with Get or Post.
 */
package com.drake.net.transform

import kotlinx.coroutines.Deferred

class NetDeferred<M>(private val deferred: Deferred<M>) {
    suspend fun await(): M = deferred.await()
}
