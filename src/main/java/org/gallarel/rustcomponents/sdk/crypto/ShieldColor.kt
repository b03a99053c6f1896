package org.gallarel.rustcomponents.sdk.crypto

/**
 * Enumerates the three shield colours used by ShieldState.
 */
enum class ShieldColor {
    
    RED,
    GREY,
    NONE;

    companion object
}
