/*
 * Resumes a suspended coroutine with a String lifted from the native RustBuffer result; the call
 * status is first checked through ClientException.ErrorHandler.
 */
package org.gallarel.rustcomponents.sdk

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class UniFfiFutureCallbackHandlerstring_TypeClientError(continuation: Continuation<String>) :
    UniFfiFutureCallbackRustBuffer {
    val continuation: Continuation<String> = continuation

    override fun invoke(
        _callbackData: USize,
        returnValue: RustBuffer.ByValue,
        callStatus: RustCallStatus.ByValue,
    ) {
        try {
            checkCallStatus(ClientException.ErrorHandler, callStatus)

            continuation.resume(FfiConverterString.lift(returnValue))
        } catch (e: Throwable) {
            // A throw from either the check or the lift resumes the coroutine with that exception.
            continuation.resumeWithException(e)
        }
    }
}
