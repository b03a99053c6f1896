/*
 * Releases the mark-as-read native future once it has completed.
 */
package org.gallarel.rustcomponents.sdk

internal object TimelineMarkAsReadFree :
    (Long) -> Unit {
    override fun invoke(future: Long) {
        return UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future)
    }
}
