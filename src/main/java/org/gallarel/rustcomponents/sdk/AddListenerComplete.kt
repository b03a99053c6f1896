/*
 * Finishes the native u64 future for this handle, returning its raw Long and reporting errors
 * through callStatus.
 */
package org.gallarel.rustcomponents.sdk

internal object AddListenerComplete : Function2<Long, UniffiRustCallStatus, Long> {
    override fun invoke(future: Long, callStatus: UniffiRustCallStatus) = UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_u64(future, callStatus)
}
