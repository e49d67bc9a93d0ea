/*
 * Stand-in for drake Net's ProgressListener (not served): told of a transfer's progress at most once per
 * intervalMillis, and at its end.
 */
package com.drake.net.interfaces

import com.drake.net.component.Progress

abstract class ProgressListener(@JvmField var intervalMillis: Long = 500) {
    @JvmField var lastNotifiedAt = 0L

    abstract fun onProgress(p: Progress)
}
