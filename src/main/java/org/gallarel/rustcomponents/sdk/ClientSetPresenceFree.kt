/*
 * Releases the native void future for this handle by calling the void free function.
 */
package org.gallarel.rustcomponents.sdk

internal object ClientSetPresenceFree: (Long) -> Unit  {
    override fun invoke(`future`: Long,) =
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(`future`)
}
