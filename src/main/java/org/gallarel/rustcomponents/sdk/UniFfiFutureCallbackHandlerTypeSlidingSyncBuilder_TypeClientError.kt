/*
 * Resumes a suspended coroutine from a native callback with a SlidingSyncBuilder. The status check
 * goes through ClientException.ErrorHandler before the returned pointer is lifted.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class UniFfiFutureCallbackHandlerTypeSlidingSyncBuilder_TypeClientError(val continuation: Continuation<SlidingSyncBuilder>) : UniFfiFutureCallbackPointer {
    override operator fun invoke(
        _callbackData: USize,
        returnValue: Pointer,
        callStatus: RustCallStatus.ByValue,
    ) {
        // Any Throwable from the check or the lift is passed to the continuation as its failure.
        try {
            checkCallStatus(ClientException.ErrorHandler, callStatus)
            continuation.resume(FfiConverterTypeSlidingSyncBuilder.lift(returnValue))
        } catch (e: Throwable) {
            continuation.resumeWithException(e)
        }
    }
}
