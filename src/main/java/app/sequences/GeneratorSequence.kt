package app.sequences

/**
 * start runs once per iterator, and a null ends the sequence. For example, start {1} with next {if
 * (it < 3) it + 1 else null} yields 1, 2, 3.
 */
class GeneratorSequence<T : Any>(private val start: () -> T?, private val getNextValue: (T) -> T?) : Sequence<T> {
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        var nextItem: T? = null

        // -2 before the first value, -1 when the next value is still to be computed, 0 at the end, 1 when ready
        var nextState: Int = -2

        private fun calcNext() {
            // State -1 is only set after a value was returned, so nextItem is non-null here.
            nextItem = if (nextState == -2) start() else getNextValue(nextItem!!)
            nextState = if (nextItem == null) 0 else 1
        }

        override fun next(): T {
            if (nextState < 0) {
                calcNext()
            }

            if (nextState == 0)
                throw NoSuchElementException()
            @Suppress("UNCHECKED_CAST")
            val result = nextItem as T
            // nextItem is kept, the following value is computed from it
            nextState = -1
            return result
        }

        // Repeated calls do not advance, and state 0 stays final.
        override fun hasNext(): Boolean {
            if (nextState < 0)
                calcNext()
            return nextState == 1
        }
    }
}
