/*
 * Completes a suspended coroutine from a native callback: invoke checks the call status, then
 * resumes the continuation with the buffer lifted to a List<String>.
 */
package org.gallarel.rustcomponents.sdk

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class UniFfiFutureCallbackHandlerSequencestring(continuation: Continuation<List<String>>) :
    UniFfiFutureCallbackRustBuffer {
    val continuation: Continuation<List<String>> = continuation

    override fun invoke(
        _callbackData: USize,
        returnValue: RustBuffer.ByValue,
        callStatus: RustCallStatus.ByValue,
    ) {
        try {
            checkCallStatus(NullCallStatusErrorHandler, callStatus)

            continuation.resume(FfiConverterSequenceString.lift(returnValue))
        } catch (e: Throwable) {
            // A throw from the status check or the lift reaches the coroutine as its exception.
            continuation.resumeWithException(e)
        }
    }
}
