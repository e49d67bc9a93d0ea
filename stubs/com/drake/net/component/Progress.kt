/*
 * Stand-in for drake Net's Progress (not served): bytes done and in all (-1 when unknown) of a transfer.
 */
package com.drake.net.component

class Progress {
    @JvmField var currentBytes = 0L
    @JvmField var totalBytes = 0L
    @JvmField var finished = false

    /** Whole percent done; 0 while the size is unknown. */
    fun percent(): Int = if (totalBytes <= 0) 0 else (currentBytes * 100 / totalBytes).toInt()
}
