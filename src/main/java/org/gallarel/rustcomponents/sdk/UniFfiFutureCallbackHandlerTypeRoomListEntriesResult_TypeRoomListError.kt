/*
 * Bridges a Rust future callback to a coroutine: invoke checks the call status via
 * RoomListException.ErrorHandler, lifts the returned buffer into a RoomListEntriesResult, and
 * resumes the continuation with that value or the thrown error.
 */
package org.gallarel.rustcomponents.sdk

class UniFfiFutureCallbackHandlerTypeRoomListEntriesResult_TypeRoomListError(
    continuation: kotlinx.coroutines.CancellableContinuation<in RoomListEntriesResult>,
        val completionHandler: (Throwable?) -> Unit,
) : UniFfiFutureCallbackRustBuffer {
    val continuation = continuation as kotlinx.coroutines.CancellableContinuation<RoomListEntriesResult>

    override fun invoke(_callbackData: USize, 
        `returnValue`: RustBuffer.ByValue?,
        `callStatus`: RustCallStatus.ByValue,
     ) {
        try {
            checkCallStatus(RoomListException.ErrorHandler, callStatus)
            continuation.resumeWith(
                Result.success(FfiConverterTypeRoomListEntriesResult.lift(returnValue!!))
            )
        } catch (e: Throwable) {
            continuation.resumeWith(Result.failure(e))
        } finally {
            // Runs in every case, passing null even when the continuation was resumed with an
            // error.
            completionHandler(null)
        }
    }

}
