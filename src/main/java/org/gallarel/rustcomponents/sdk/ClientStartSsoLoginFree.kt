/*
 * Frees this future with the u64 free function, matching its u64 completion.
 */
package org.gallarel.rustcomponents.sdk

internal object ClientStartSsoLoginFree: (Long) -> Unit  {
    override fun invoke(`future`: Long,) =
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_u64(`future`)
}
