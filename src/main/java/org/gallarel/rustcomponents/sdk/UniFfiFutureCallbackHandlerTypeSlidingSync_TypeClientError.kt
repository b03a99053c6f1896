/*
 * Resumes a suspended coroutine from a native callback with a SlidingSync. The status check goes
 * through ClientException.ErrorHandler before the returned pointer is lifted.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class UniFfiFutureCallbackHandlerTypeSlidingSync_TypeClientError(val continuation: Continuation<SlidingSync>) : UniFfiFutureCallbackPointer {
    override operator fun invoke(
        _callbackData: USize,
        returnValue: Pointer,
        callStatus: RustCallStatus.ByValue,
    ) {
        // A throw from the check or the lift resumes the waiter with that exception.
        try {
            checkCallStatus(ClientException.ErrorHandler, callStatus)
            continuation.resume(FfiConverterTypeSlidingSync.lift(returnValue))
        } catch (e: Throwable) {
            continuation.resumeWithException(e)
        }
    }
}
