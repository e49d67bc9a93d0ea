/*
 * Runs the flow's block with a SafeCollector that wraps the given collector and the caller's
 * context. It then releases the collector's intercepted continuation in a finally block, even when
 * the block throws.
 */
package flow

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector

public abstract class AbstractFlow<T> : Flow<T> {
    final override suspend fun collect(collector: FlowCollector<T>) {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            // SafeFlow is the only subclass, so its block is run directly.
            (this as SafeFlow<T>).block(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }
}
