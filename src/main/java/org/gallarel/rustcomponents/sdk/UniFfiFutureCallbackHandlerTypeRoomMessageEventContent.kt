/*
 * Resumes a suspended coroutine when a native future finishes with a RoomMessageEventContent
 * pointer. invoke checks the call status first and lifts the pointer into a wrapper object on
 * success; on any failure it resumes the continuation with the thrown error instead.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation

/**
 * @suppress
 * Callback handler for Future<T>
 */
public class UniFfiFutureCallbackHandlerTypeRoomMessageEventContent(
    val continuation: CancellableContinuation<RoomMessageEventContent>,
    val completionHandler: (Throwable?) -> Unit,
): UniFfiFutureCallbackPointer {
    override fun invoke(_callbackData: USize, returnValue: Pointer?, callStatus: RustCallStatus.ByValue) {
        try {
            // Try to complete the continuation normally first
            checkCallStatus(NullCallStatusErrorHandler, callStatus)

            // A null returnValue throws NullPointerException here, and the catch below hands that
            // exception to the continuation.
            this.continuation.resume(FfiConverterTypeRoomMessageEventContent.lift(returnValue!!))
        } catch (e: Throwable) {
            this.continuation.resumeWithException(e)
        } finally {
            // This runs after success and after failure, and it passes null rather than the caught
            // error.
            this.completionHandler(null)
        }
    }
}
