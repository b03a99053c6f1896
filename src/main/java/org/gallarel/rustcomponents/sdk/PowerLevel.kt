/*
 * Either the Infinite singleton or a Value that wraps a signed 64-bit level.
 */
package org.gallarel.rustcomponents.sdk

sealed class PowerLevel {
    
    object Infinite : PowerLevel()
    
    data class Value(
        val `value`: kotlin.Long
        ) : PowerLevel() {
        companion object
    }
    
    companion object
}
