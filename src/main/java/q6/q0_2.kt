/*
 * An abstract x_2 keeps a use count in a and a lazily created ring buffer of k0_2 tasks in c. P
 * adds to the count and N subtracts. When N leaves the count at zero or below after a
 * non-unconfined P has set b, it calls shutdown. O appends a task and grows the buffer when it
 * fills. R removes and runs the oldest task. Q calls R, so it runs one task and returns 0, or
 * returns Long.MAX_VALUE when the queue is empty.
 */
package q6

abstract class q0_2 : x_2() {

    companion object {
        const val d = 0
    }

    @JvmField
    var a = 0L
    @JvmField
    var b = false
    @JvmField
    var c: v6.a_2<k0_2<*>>? = null

    open fun shutdown() = Unit

    open fun Q(): Long {
        if (!R()) {
            return Long.MAX_VALUE
        }
        return 0L
    }

    fun N(unconfined: Boolean) {
        // Unconfined users count in the high 32 bits: after P(true), a is 4294967296, and N(false)
        // leaves 4294967295, so there is no shutdown.
        a -= if (unconfined) (1L shl 32) else 1L
        if (a > 0) return
        if (b) {
            shutdown()
        }
    }

    fun P(unconfined: Boolean) {
        a += if (unconfined) (1L shl 32) else 1L
        if (!unconfined) {
            b = true
        }
    }

    final override fun limitedParallelism(parallelism: Int): x_2 {
        a7.b_2.c(parallelism)
        return this
    }

    fun O(task: k0_2<*>) {
        var queue = c
        if (queue == null) {
            queue = v6.a_2()
            c = queue
        }
        val elements = queue.a
        val tail = queue.c
        elements[tail] = task
        // The mask wraps the index correctly only for power-of-two lengths, which doubling keeps:
        // with size 16, tail 15 becomes 0.
        queue.c = (tail + 1) and (elements.size - 1)
        val head = queue.b
        // 队列已满时容量翻倍，并把元素按顺序搬到新数组开头
        if (queue.c == head) {
            val size = elements.size
            val newElements = arrayOfNulls<Any>(size shl 1)
            elements.copyInto(newElements, 0, head)
            val current = queue.a
            val currentHead = queue.b
            // For size 8 and head 3, slots 3 to 7 move to 0 to 4 and slots 0 to 2 move to 5 to 7,
            // so head becomes 0 and tail becomes 8.
            current.copyInto(newElements, current.size - currentHead, 0, currentHead)
            queue.a = newElements
            queue.b = 0
            queue.c = size
        }
    }

    fun R(): Boolean {
        val queue = c ?: return false
        val head = queue.b
        var task: k0_2<*>? = null
        // head equal to tail means empty, because O grows the buffer as soon as the two meet on
        // insert.
        if (head != queue.c) {
            val elements = queue.a
            val element = elements[head]
            // Clearing the slot drops the buffer's reference to the dequeued task.
            elements[head] = null
            queue.b = (head + 1) and (elements.size - 1)
            task = element as k0_2<*>
        }
        if (task == null) return false
        task.run()
        return true
    }
}
