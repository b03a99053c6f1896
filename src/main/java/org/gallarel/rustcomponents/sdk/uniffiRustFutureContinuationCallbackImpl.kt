package org.gallarel.rustcomponents.sdk

import kotlin.coroutines.resume

// Resumes the continuation that uniffiRustCallAsync parked under the handle `data`.
internal object uniffiRustFutureContinuationCallbackImpl: UniffiRustFutureContinuationCallback {
    override fun callback(data: Long, pollResult: Byte) {
        uniffiContinuationHandleMap.remove(data).resume(pollResult)
    }
}
