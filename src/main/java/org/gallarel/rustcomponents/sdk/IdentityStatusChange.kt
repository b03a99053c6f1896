/*
 * Pairs a user id with the identity state it changed to.
 */
package org.gallarel.rustcomponents.sdk

import uniffi.matrix_sdk_crypto.IdentityState

data class IdentityStatusChange (
    var `userId`: kotlin.String,
    var `changedTo`: IdentityState
) {
    companion object
}
