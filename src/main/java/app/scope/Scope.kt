package app.scope

/**
 * A scope that a block runs in without dispatch (TorrentUtils.runUndispatchedOrReturn): it takes the block's
 * result, or its failure as CompletedExceptionally, and answers with the state it reached.
 */
abstract class Scope<T> {
    abstract fun onResult(state: Any?): Any?
}
