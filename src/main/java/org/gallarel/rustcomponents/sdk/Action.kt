/*
 * Sealed choice between a bare Notify and SetTweak, which carries a Tweak value.
 */
package org.gallarel.rustcomponents.sdk

sealed class Action {
    
    object Notify : Action()
    
    data class SetTweak(
        val `value`: Tweak
        ) : Action() {
        companion object
    }
    
    companion object
}
