/*
 * Resumes a suspended coroutine with a RoomListItemTimelineResult when a native call completes,
 * checking the call status and then lifting the returned RustBuffer through
 * FfiConverterTypeRoomListItemTimelineResult.
 */
package org.gallarel.rustcomponents.sdk

import kotlin.coroutines.Continuation

public class UniFfiFutureCallbackHandlerTypeRoomListItemTimelineResult(
    continuation: Continuation<RoomListItemTimelineResult>,
) : UniFfiFutureCallbackRustBuffer {
    val continuation: Continuation<RoomListItemTimelineResult>

    init {
        this.continuation = continuation
    }

    override fun invoke(
        _callbackData: USize,
        returnValue: RustBuffer.ByValue,
        callStatus: RustCallStatus.ByValue,
    ) {
        try {
            // If checkCallStatus or lift throws, the catch resumes the continuation with that
            // exception in place of a value.
            checkCallStatus(NullCallStatusErrorHandler, callStatus)
            continuation.resumeWith(Result.success(FfiConverterTypeRoomListItemTimelineResult.lift(returnValue)))
        } catch (e: Throwable) {
            continuation.resumeWith(Result.failure(e))
        }
    }
}
