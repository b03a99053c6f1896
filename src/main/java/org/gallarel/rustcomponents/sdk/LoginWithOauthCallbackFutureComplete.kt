package org.gallarel.rustcomponents.sdk

import kotlin.jvm.functions.Function2

/**
 * The status argument, named continuation here, carries errors; the return value is Unit.
 */
internal object LoginWithOauthCallbackFutureComplete: Function2<Long, UniffiRustCallStatus, Unit> {
    override fun invoke(future: Long, continuation: UniffiRustCallStatus) {
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, continuation)
    }
}
