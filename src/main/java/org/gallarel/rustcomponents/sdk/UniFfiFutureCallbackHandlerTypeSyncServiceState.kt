/*
 * Resumes a suspended coroutine when a Rust call yielding a SyncServiceState completes, lifting
 * the returned buffer after NullCallStatusErrorHandler checks the status, then always calling
 * completionHandler(null).
 */
package org.gallarel.rustcomponents.sdk

class UniFfiFutureCallbackHandlerTypeSyncServiceState(
    continuation: kotlinx.coroutines.CancellableContinuation<in SyncServiceState>,
        val completionHandler: (Throwable?) -> Unit,
) : UniFfiFutureCallbackRustBuffer {
    val continuation = continuation as kotlinx.coroutines.CancellableContinuation<SyncServiceState>

    override fun invoke(_callbackData: USize, 
        `returnValue`: RustBuffer.ByValue?,
        `callStatus`: RustCallStatus.ByValue,
     ) {
        try {
            checkCallStatus(NullCallStatusErrorHandler, callStatus)
            // A null returnValue makes the non-null assertion throw, and the catch turns that into
            // a failed continuation.
            continuation.resumeWith(
                Result.success(FfiConverterTypeSyncServiceState.lift(returnValue!!))
            )
        } catch (e: Throwable) {
            continuation.resumeWith(Result.failure(e))
        } finally {
            completionHandler(null)
        }
    }

}
