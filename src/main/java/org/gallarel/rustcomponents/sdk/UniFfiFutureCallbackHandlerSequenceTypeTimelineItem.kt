/*
 * Resumes a suspended coroutine when a native call delivers its result: invoke checks the call
 * status, lifts the returned RustBuffer into a List<TimelineItem> and resumes the continuation
 * with that list.
 */
package org.gallarel.rustcomponents.sdk

import kotlin.coroutines.Continuation

public class UniFfiFutureCallbackHandlerSequenceTypeTimelineItem(
    continuation: Continuation<List<TimelineItem>>,
) : UniFfiFutureCallbackRustBuffer {
    val continuation: Continuation<List<TimelineItem>>

    init {
        this.continuation = continuation
    }

    override fun invoke(
        _callbackData: USize,
        returnValue: RustBuffer.ByValue,
        callStatus: RustCallStatus.ByValue,
    ) {
        try {
            checkCallStatus(NullCallStatusErrorHandler, callStatus)
            continuation.resumeWith(Result.success(FfiConverterSequenceTypeTimelineItem.lift(returnValue)))
        } catch (e: Throwable) {
            // Anything thrown by the status check or by lifting becomes a failure result, so the
            // waiting coroutine is still resumed.
            continuation.resumeWith(Result.failure(e))
        }
    }
}
