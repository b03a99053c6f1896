/*
 * Lists the push rule kinds as singleton cases, plus Custom for any other kind named by a string.
 */
package org.gallarel.rustcomponents.sdk

sealed class RuleKind {
    
    object Override : RuleKind()
    
    object Underride : RuleKind()
    
    object Sender : RuleKind()
    
    object Room : RuleKind()
    
    object Content : RuleKind()
    
    data class Custom(
        val `value`: kotlin.String
        ) : RuleKind() {
        companion object
    }
    
    companion object
}
