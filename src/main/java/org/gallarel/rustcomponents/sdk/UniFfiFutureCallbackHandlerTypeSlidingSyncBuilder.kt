/*
 * Resumes a suspended coroutine from a native callback with a SlidingSyncBuilder. The call status
 * is checked with NullCallStatusErrorHandler before the returned pointer is lifted.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class UniFfiFutureCallbackHandlerTypeSlidingSyncBuilder(val continuation: Continuation<SlidingSyncBuilder>) : UniFfiFutureCallbackPointer {
    override operator fun invoke(
        _callbackData: USize,
        returnValue: Pointer,
        callStatus: RustCallStatus.ByValue,
    ) {
        // A throw from the check or the lift resumes the waiter with that exception instead.
        try {
            checkCallStatus(NullCallStatusErrorHandler, callStatus)
            continuation.resume(FfiConverterTypeSlidingSyncBuilder.lift(returnValue))
        } catch (e: Throwable) {
            continuation.resumeWithException(e)
        }
    }
}
