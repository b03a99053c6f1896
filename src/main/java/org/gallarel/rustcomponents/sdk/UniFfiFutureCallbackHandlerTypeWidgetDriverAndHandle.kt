package org.gallarel.rustcomponents.sdk

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

// Callback handlers for an async call.  These are invoked by Rust when the future is ready.  They
// lift the return value or error and resume the suspended function.
class UniFfiFutureCallbackHandlerTypeWidgetDriverAndHandle(
    continuation: kotlin.coroutines.Continuation<in WidgetDriverAndHandle>,
) :
    UniFfiFutureCallbackRustBuffer {
    val continuation = continuation as kotlin.coroutines.Continuation<WidgetDriverAndHandle>

    override fun invoke(
        _callbackData: USize,
        returnValue: RustBuffer.ByValue?,
        callStatus: RustCallStatus.ByValue,
    ) {
        // Take this handler out of the active set once Rust has called back.
        uniffiActiveFutureCallbacks.remove(this)

        try {
            // Check the status first so the return value is lifted only on success.
            checkCallStatus(NullCallStatusErrorHandler, callStatus)
            continuation.resume(FfiConverterTypeWidgetDriverAndHandle.lift(returnValue!!))
        } catch (e: Throwable) {
            // Any throw here, including a null returnValue or a failed lift, still resumes the
            // caller with that exception, so the coroutine never stays suspended.
            continuation.resumeWithException(e)
        }
    }
}
