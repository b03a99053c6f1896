/*
 * Signs message bytes into a RawX509Signature and reports validityNotAfter as an unsigned 64-bit
 * value.
 */
package org.gallarel.rustcomponents.sdk

interface RawX509Signer {
    fun `sign`(`message`: kotlin.ByteArray): uniffi.matrix_sdk_crypto.RawX509Signature

    fun `validityNotAfter`(): kotlin.ULong

    companion object
}
