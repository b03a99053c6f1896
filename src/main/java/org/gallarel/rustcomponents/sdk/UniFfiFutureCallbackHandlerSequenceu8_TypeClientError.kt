/*
 * Completes a suspended coroutine from a native callback: invoke checks the call status with
 * ClientException.ErrorHandler, then resumes with the buffer lifted to a List<UByte>.
 */
package org.gallarel.rustcomponents.sdk

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class UniFfiFutureCallbackHandlerSequenceu8_TypeClientError(continuation: Continuation<List<UByte>>) :
    UniFfiFutureCallbackRustBuffer {
    val continuation: Continuation<List<UByte>> = continuation

    override fun invoke(
        _callbackData: USize,
        returnValue: RustBuffer.ByValue,
        callStatus: RustCallStatus.ByValue,
    ) {
        try {
            checkCallStatus(ClientException.ErrorHandler, callStatus)

            continuation.resume(FfiConverterSequenceUByte.lift(returnValue))
        } catch (e: Throwable) {
            // Any throw from the check or the lift resumes the coroutine with that exception.
            continuation.resumeWithException(e)
        }
    }
}
