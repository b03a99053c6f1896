/*
 * Wraps the native completion call for a void future as a function object, passing the future
 * handle and call status through unchanged.
 */
package org.gallarel.rustcomponents.sdk

internal object SendReadReceiptCompleteVoid : Function2<Long, UniffiRustCallStatus, Unit> {
    override fun invoke(future: Long, status: UniffiRustCallStatus) =
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, status)
}
