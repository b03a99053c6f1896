/*
 * Resumes a suspended coroutine with a UInt when native code calls invoke with a call status and a
 * signed Int result.
 */
package org.gallarel.rustcomponents.sdk

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class UniFfiFutureCallbackHandleru32(continuation: Continuation<UInt>) :
    UniFfiFutureCallbackUInt32 {
    val continuation: Continuation<UInt> = continuation

    override fun invoke(
        _callbackData: USize,
        returnValue: Int,
        callStatus: RustCallStatus.ByValue,
    ) {
        try {
            checkCallStatus(NullCallStatusErrorHandler, callStatus)

            // Native code hands over an Int, and FfiConverterUInt.lift turns it into the UInt the
            // continuation expects.
            continuation.resume(FfiConverterUInt.lift(returnValue))
        } catch (e: Throwable) {
            continuation.resumeWithException(e)
        }
    }
}
