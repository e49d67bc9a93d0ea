package flow

import kotlinx.coroutines.flow.FlowCollector

/** Emits the transformed value of each collected value. */
fun <T, R> mapLatestBlock(transform: suspend (value: T) -> R): suspend FlowCollector<R>.(value: T) -> Unit = { value ->
    emit(transform(value))
}
