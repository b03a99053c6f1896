/*
 * Releases the native void future behind the handle, so the handle must not be used again.
 */
package org.gallarel.rustcomponents.sdk

internal object EditWithAttachmentFree : Function1<Long, Unit> {
    override fun invoke(future: Long) = UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future)
}
