/*
 * A mutable record of key-derivation settings: an algorithm, a salt string, an iteration count and
 * a bit length.
 */
package org.gallarel.rustcomponents.sdk

data class PassPhrase (
    var `algorithm`: KeyDerivationAlgorithm,
    var `salt`: kotlin.String,
    var `iterations`: kotlin.ULong,
    var `bits`: kotlin.ULong
) {
    companion object
}
