/*
 * Resumes a suspended coroutine with a Boolean lifted from the native byte result, after checking
 * the call status with ClientException.ErrorHandler.
 */
package org.gallarel.rustcomponents.sdk

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class UniFfiFutureCallbackHandlerbool_TypeClientError(continuation: Continuation<Boolean>) :
    UniFfiFutureCallbackInt8 {
    val continuation: Continuation<Boolean> = continuation

    override fun invoke(
        _callbackData: USize,
        returnValue: Byte,
        callStatus: RustCallStatus.ByValue,
    ) {
        try {
            checkCallStatus(ClientException.ErrorHandler, callStatus)

            continuation.resume(FfiConverterBoolean.lift(returnValue))
        } catch (e: Throwable) {
            // A throw from the check or the lift fails the coroutine instead of resuming it with a
            // value.
            continuation.resumeWithException(e)
        }
    }
}
