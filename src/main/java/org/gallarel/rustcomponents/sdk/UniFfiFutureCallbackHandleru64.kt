/*
 * Resumes a suspended coroutine with a ULong when native code calls invoke with a call status and
 * a signed Long result.
 */
package org.gallarel.rustcomponents.sdk

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class UniFfiFutureCallbackHandleru64(continuation: Continuation<ULong>) :
    UniFfiFutureCallbackUInt64 {
    val continuation: Continuation<ULong> = continuation

    override fun invoke(
        _callbackData: USize,
        returnValue: Long,
        callStatus: RustCallStatus.ByValue,
    ) {
        try {
            checkCallStatus(NullCallStatusErrorHandler, callStatus)

            // FfiConverterULong.lift turns the Long received from native code into the ULong the
            // continuation expects.
            continuation.resume(FfiConverterULong.lift(returnValue))
        } catch (e: Throwable) {
            continuation.resumeWithException(e)
        }
    }
}
