/*
 * Holds three exported cross-signing keys as strings, each possibly null.
 */
package org.gallarel.rustcomponents.sdk.crypto

data class CrossSigningKeyExport (
    var `masterKey`: kotlin.String?, 
    var `selfSigningKey`: kotlin.String?, 
    var `userSigningKey`: kotlin.String?
) {
    companion object
}
