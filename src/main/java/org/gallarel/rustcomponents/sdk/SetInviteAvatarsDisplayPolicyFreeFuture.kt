/*
 * Passes a void future's Long handle straight to UniffiLib's void-future free function.
 */
package org.gallarel.rustcomponents.sdk

internal object SetInviteAvatarsDisplayPolicyFreeFuture : (Long) -> Unit
{
    override fun invoke(future: Long) {
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future)
    }
}
