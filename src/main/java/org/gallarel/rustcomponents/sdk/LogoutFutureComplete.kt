/*
 * Completes a void future by passing its handle and a status object to UniffiLib, returning
 * nothing.
 */
package org.gallarel.rustcomponents.sdk

import kotlin.jvm.functions.Function2

internal object LogoutFutureComplete: Function2<Long, UniffiRustCallStatus, Unit> {
    override fun invoke(future: Long, status: UniffiRustCallStatus) {
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, status)
    }
}
