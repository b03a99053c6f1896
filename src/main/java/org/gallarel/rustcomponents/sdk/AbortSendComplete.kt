/*
 * Finishes the native i8 future for this handle, returning its raw Byte and reporting errors
 * through callStatus.
 */
package org.gallarel.rustcomponents.sdk

internal object AbortSendComplete : Function2<Long, UniffiRustCallStatus, Byte> {
    override fun invoke(future: Long, callStatus: UniffiRustCallStatus) = UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_i8(future, callStatus)
}
