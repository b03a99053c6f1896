/*
 * Resumes a suspended coroutine with a String lifted from the native RustBuffer result, once the
 * call status has been checked.
 */
package org.gallarel.rustcomponents.sdk

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class UniFfiFutureCallbackHandlerstring(continuation: Continuation<String>) :
    UniFfiFutureCallbackRustBuffer {
    val continuation: Continuation<String> = continuation

    override fun invoke(
        _callbackData: USize,
        returnValue: RustBuffer.ByValue,
        callStatus: RustCallStatus.ByValue,
    ) {
        try {
            checkCallStatus(NullCallStatusErrorHandler, callStatus)

            continuation.resume(FfiConverterString.lift(returnValue))
        } catch (e: Throwable) {
            // A throw from the status check or the lift is delivered to the coroutine as its
            // failure.
            continuation.resumeWithException(e)
        }
    }
}
