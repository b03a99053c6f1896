/*
 * Completes the i8 native future and returns its raw Byte result, with the call outcome written
 * into status.
 */
package org.gallarel.rustcomponents.sdk

internal object RoomAliasExistsCompleteI8 : Function2<Long, UniffiRustCallStatus, Byte> {
    override fun invoke(future: Long, status: UniffiRustCallStatus): Byte {
        return UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_i8(future, status)
    }
}
