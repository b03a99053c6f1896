package org.gallarel.rustcomponents.sdk.crypto

import uniffi.matrix_sdk_common.ShieldStateCode

/**
 * Pairs a shield colour with an optional code and message.
 */
data class ShieldState (
    var color: ShieldColor, 
    var code: ShieldStateCode?, 
    var message: kotlin.String?
) {
    companion object
}
