/*
 * Sealed hierarchy of three shield states: Red and Grey carry a TimelineEventShieldStateCode, and
 * None is a singleton with no code, so an exhaustive when must cover all three.
 */
package org.gallarel.rustcomponents.sdk

import uniffi.matrix_sdk_ui.TimelineEventShieldStateCode

sealed class ShieldState {
    
    data class Red(
        val `code`: TimelineEventShieldStateCode
    ) : ShieldState() {
        companion object
    }
    
    data class Grey(
        val `code`: TimelineEventShieldStateCode
    ) : ShieldState() {
        companion object
    }
    
    object None : ShieldState()
    
    companion object
}
