/*
 * Releases the void native future identified by the given handle.
 */
package org.gallarel.rustcomponents.sdk

internal object ResumeFreeVoid : (Long) -> Unit {
    override fun invoke(future: Long) {
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future)
    }
}
