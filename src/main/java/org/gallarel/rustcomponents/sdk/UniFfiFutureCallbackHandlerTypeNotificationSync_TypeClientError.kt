package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

// Resumes the continuation with the lifted NotificationSync, or with the error raised by the call
class UniFfiFutureCallbackHandlerTypeNotificationSync_TypeClientError(
    val continuation: Continuation<NotificationSync>
) : UniFfiFutureCallbackPointer {
    override fun invoke(_callbackData: USize, returnValue: Pointer, callStatus: RustCallStatus.ByValue) {
        try {
            // Checked before lifting, so a failed call raises ClientException and returnValue is
            // never lifted.
            checkCallStatus(ClientException.ErrorHandler, callStatus)
            continuation.resume(FfiConverterTypeNotificationSync.lift(returnValue))
        } catch(e: Throwable) {
            // Errors from the check or the lift go to the awaiting coroutine.
            continuation.resumeWithException(e)
        }
    }
}
