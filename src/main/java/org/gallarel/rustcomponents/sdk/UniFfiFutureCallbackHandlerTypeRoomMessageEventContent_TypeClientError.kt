/*
 * Follows the same completion path as the handler without an error type. The difference is that an
 * error call status is decoded through ClientException.ErrorHandler, so the coroutine resumes with
 * that client error.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation

public class UniFfiFutureCallbackHandlerTypeRoomMessageEventContent_TypeClientError(
    val continuation: CancellableContinuation<RoomMessageEventContent>,
    val completionHandler: (Throwable?) -> Unit,
): UniFfiFutureCallbackPointer {
    override fun invoke(_callbackData: USize, returnValue: Pointer?, callStatus: RustCallStatus.ByValue) {
        try {
            // Try to complete the continuation normally first
            checkCallStatus(ClientException.ErrorHandler, callStatus)

            this.continuation.resume(FfiConverterTypeRoomMessageEventContent.lift(returnValue!!))
        } catch (e: Throwable) {
            this.continuation.resumeWithException(e)
        } finally {
            // The completion handler is called once per invoke on every outcome, always with null.
            this.completionHandler(null)
        }
    }
}
