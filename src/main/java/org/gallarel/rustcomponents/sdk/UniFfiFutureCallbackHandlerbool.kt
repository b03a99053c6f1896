/*
 * Resumes a suspended coroutine with a Boolean when native code calls invoke with a byte result
 * and a call status.
 */
package org.gallarel.rustcomponents.sdk

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class UniFfiFutureCallbackHandlerbool(continuation: Continuation<Boolean>) :
    UniFfiFutureCallbackInt8 {
    val continuation: Continuation<Boolean> = continuation

    override fun invoke(
        _callbackData: USize,
        returnValue: Byte,
        callStatus: RustCallStatus.ByValue,
    ) {
        try {
            checkCallStatus(NullCallStatusErrorHandler, callStatus)

            // FfiConverterBoolean.lift turns the raw Byte into the Boolean the continuation
            // expects.
            continuation.resume(FfiConverterBoolean.lift(returnValue))
        } catch (e: Throwable) {
            // A throw from either step fails the coroutine with that exception.
            continuation.resumeWithException(e)
        }
    }
}
