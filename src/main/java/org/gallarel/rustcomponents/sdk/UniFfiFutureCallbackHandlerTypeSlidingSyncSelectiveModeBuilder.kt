/*
 * Resumes a suspended coroutine from a native callback with a SlidingSyncSelectiveModeBuilder. The
 * call status is checked with NullCallStatusErrorHandler before the returned pointer is lifted.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class UniFfiFutureCallbackHandlerTypeSlidingSyncSelectiveModeBuilder(val continuation: Continuation<SlidingSyncSelectiveModeBuilder>) : UniFfiFutureCallbackPointer {
    override operator fun invoke(
        _callbackData: USize,
        returnValue: Pointer,
        callStatus: RustCallStatus.ByValue,
    ) {
        // A throw from the check or the lift is caught and handed to resumeWithException, so the
        // waiter is resumed either way.
        try {
            checkCallStatus(NullCallStatusErrorHandler, callStatus)
            continuation.resume(FfiConverterTypeSlidingSyncSelectiveModeBuilder.lift(returnValue))
        } catch (e: Throwable) {
            continuation.resumeWithException(e)
        }
    }
}
