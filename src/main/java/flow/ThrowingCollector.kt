package flow

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector

class ThrowingCollector<T> : FlowCollector<T> {

    // Always fails with a NullPointerException.
    override suspend fun emit(value: T) {
        throw NullPointerException()
    }

    // Always fails with a NullPointerException after releasing the collector.
    suspend fun collectSafely() {
        // The null collector is never reached because the body throws before emitting.
        val safeCollector = SafeCollector<T>(null, coroutineContext)
        try {
            throw NullPointerException()
        } finally {
            // Released even though the body always throws.
            safeCollector.releaseIntercepted()
        }
    }
}
