/*
 * Resumes a suspended coroutine from a native callback with a SlidingSyncListBuilder. The call
 * status is checked with NullCallStatusErrorHandler before the returned pointer is lifted.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class UniFfiFutureCallbackHandlerTypeSlidingSyncListBuilder(val continuation: Continuation<SlidingSyncListBuilder>) : UniFfiFutureCallbackPointer {
    override operator fun invoke(
        _callbackData: USize,
        returnValue: Pointer,
        callStatus: RustCallStatus.ByValue,
    ) {
        // The status check runs before the lift, and a throw from either resumes the waiter
        // exceptionally.
        try {
            checkCallStatus(NullCallStatusErrorHandler, callStatus)
            continuation.resume(FfiConverterTypeSlidingSyncListBuilder.lift(returnValue))
        } catch (e: Throwable) {
            continuation.resumeWithException(e)
        }
    }
}
