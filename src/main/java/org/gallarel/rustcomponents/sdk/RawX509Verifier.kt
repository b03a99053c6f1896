/*
 * Checks a RawX509Signature against message bytes and answers with a Boolean.
 */
package org.gallarel.rustcomponents.sdk

interface RawX509Verifier {
    fun `verify`(`message`: kotlin.ByteArray, `sig`: uniffi.matrix_sdk_crypto.RawX509Signature): Boolean

    companion object
}
