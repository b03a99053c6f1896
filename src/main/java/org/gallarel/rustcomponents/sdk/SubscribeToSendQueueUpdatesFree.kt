/*
 * Frees the u64-returning Rust future, after which the handle must not be polled or completed.
 */
package org.gallarel.rustcomponents.sdk

import kotlin.jvm.functions.Function1

internal object SubscribeToSendQueueUpdatesFree : Function1<Long, Unit> {
    override fun invoke(future: Long) {
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_u64(future)
    }
}
