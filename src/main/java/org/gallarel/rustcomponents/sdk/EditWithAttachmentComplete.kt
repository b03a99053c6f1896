/*
 * Finishes the native void future for this handle, returning Unit and reporting any error only
 * through callStatus, not a value.
 */
package org.gallarel.rustcomponents.sdk

internal object EditWithAttachmentComplete : Function2<Long, UniffiRustCallStatus, Unit> {
    override fun invoke(future: Long, callStatus: UniffiRustCallStatus) = UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, callStatus)
}
