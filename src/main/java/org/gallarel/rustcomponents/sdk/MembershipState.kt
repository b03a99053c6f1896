/*
 * Closed set of membership states: five fixed cases as singleton objects, plus Custom, the only
 * case that carries a value, a free-form string.
 */
package org.gallarel.rustcomponents.sdk

sealed class MembershipState {
    
    object Ban : MembershipState()
    
    object Invite : MembershipState()
    
    object Join : MembershipState()
    
    object Knock : MembershipState()
    
    object Leave : MembershipState()
    
    data class Custom(
        val `value`: kotlin.String
        ) : MembershipState() {
        companion object
    }
    
    companion object
}
