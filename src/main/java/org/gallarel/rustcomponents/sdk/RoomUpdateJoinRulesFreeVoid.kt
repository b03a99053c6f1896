/*
 * Releases the void native future; call once, after completion or cancellation.
 */
package org.gallarel.rustcomponents.sdk

internal object RoomUpdateJoinRulesFreeVoid: (Long) -> Unit {
    override fun invoke(future: Long) {
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future)
    }
}
