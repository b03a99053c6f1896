package org.gallarel.rustcomponents.sdk

import kotlin.jvm.functions.Function2

/**
 * The status argument carries errors; the return value is Unit.
 */
internal object LoginWithOauthCallbackFutureComplete: Function2<Long, UniffiRustCallStatus, Unit> {
    override fun invoke(future: Long, status: UniffiRustCallStatus) {
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, status)
    }
}
