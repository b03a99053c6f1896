/*
 * A closed set of join rules. Four are data-free singletons, two carry allow rules, and Custom
 * carries a raw string.
 */
package org.gallarel.rustcomponents.sdk

/**
 * Because the class is sealed, a when over it can be exhaustive without an else branch.
 */
sealed class JoinRule {
    
    object Public : JoinRule()
    
    object Invite : JoinRule()
    
    object Knock : JoinRule()
    
    object Private : JoinRule()
    
    data class Restricted(
        val `rules`: List<AllowRule>
        ) : JoinRule() {
        companion object
    }
    
    data class KnockRestricted(
        val `rules`: List<AllowRule>
        ) : JoinRule() {
        companion object
    }
    
    data class Custom(
        val `repr`: kotlin.String
        ) : JoinRule() {
        companion object
    }
    
    companion object
}
