/*
 * Sealed set of send targets: a plain event, an edit, a redaction or a reaction.
 */
package org.gallarel.rustcomponents.sdk

sealed class SendTarget {
    
    object Event : SendTarget()
    
    object Edit : SendTarget()
    
    object Redaction : SendTarget()
    
    /**
     * The only variant that carries data, the reaction key.
     */
    data class Reaction(
        val `key`: kotlin.String
        ) : SendTarget() {
        companion object
    }
    
    companion object
}
