package org.gallarel.rustcomponents.sdk

import kotlinx.coroutines.Job

object uniffiForeignFutureDroppedCallbackImpl: UniffiForeignFutureDroppedCallback {
    override fun callback(handle: Long) {
        // Rust is no longer interested in the future, so we can cancel the task and free
        // its handle.
        val job: Job = uniffiForeignFutureHandleMap.remove(handle)
        // A finished job is left alone; only an unfinished call is cancelled.
        if (!job.isCompleted) {
            job.cancel()
        }
    }
}
