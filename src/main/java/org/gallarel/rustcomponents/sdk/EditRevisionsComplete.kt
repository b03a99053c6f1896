/*
 * Finishes the native future that yields a RustBuffer, returning that buffer by value and
 * reporting errors through callStatus for later lifting.
 */
package org.gallarel.rustcomponents.sdk

internal object EditRevisionsComplete : Function2<Long, UniffiRustCallStatus, RustBuffer.ByValue> {
    override fun invoke(future: Long, callStatus: UniffiRustCallStatus) = UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, callStatus)
}
