/*
 * Completes a suspended coroutine from a native future callback that delivers a RustBuffer: the
 * call status is checked, the buffer is lifted, then the coroutine is resumed.
 */
package org.gallarel.rustcomponents.sdk

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

// Resumes the continuation with the lifted RoomListEntriesLoadingStateResult, or with the error raised by the call
class UniFfiFutureCallbackHandlerTypeRoomListEntriesLoadingStateResult_TypeRoomListError(
    val continuation: Continuation<RoomListEntriesLoadingStateResult>
) : UniFfiFutureCallbackRustBuffer {
    override fun invoke(_callbackData: USize, returnValue: RustBuffer.ByValue, callStatus: RustCallStatus.ByValue) {
        try {
            // Checked before lifting, so an error status goes to the catch rather than being
            // lifted as a result.
            checkCallStatus(RoomListException.ErrorHandler, callStatus)
            continuation.resume(FfiConverterTypeRoomListEntriesLoadingStateResult.lift(returnValue))
        } catch(e: Throwable) {
            // Catching Throwable also routes lifting failures to the waiting coroutine instead of
            // into the native callback.
            continuation.resumeWithException(e)
        }
    }
}
