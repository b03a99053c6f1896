/*
 * Pairs the key of a removed sticky event with its removal reason.
 */
package org.gallarel.rustcomponents.sdk

import uniffi.matrix_sdk_base.RemovalReason

data class StickyEventRemoval (
    var `key`: StickyKey, 
    var `reason`: RemovalReason, 
) {
    
    companion object
}
