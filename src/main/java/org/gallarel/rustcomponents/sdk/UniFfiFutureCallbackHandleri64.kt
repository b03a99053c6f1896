/*
 * Resumes a suspended coroutine with the Long that native code passes to invoke, once the call
 * status check returns.
 */
package org.gallarel.rustcomponents.sdk

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class UniFfiFutureCallbackHandleri64(continuation: Continuation<Long>) :
    UniFfiFutureCallbackInt64 {
    val continuation: Continuation<Long> = continuation

    override fun invoke(
        _callbackData: USize,
        returnValue: Long,
        callStatus: RustCallStatus.ByValue,
    ) {
        try {
            checkCallStatus(NullCallStatusErrorHandler, callStatus)

            continuation.resume(FfiConverterLong.lift(returnValue))
        } catch (e: Throwable) {
            // If the status check or FfiConverterLong.lift throws, the coroutine resumes with that
            // exception.
            continuation.resumeWithException(e)
        }
    }
}
