/*
 * History visibility setting with four fixed values as singleton objects, plus Custom, which holds
 * any other value as its raw string repr.
 */
package org.gallarel.rustcomponents.sdk

sealed class HistoryVisibility {
    
    object Invited : HistoryVisibility()
    
    object Joined : HistoryVisibility()
    
    object Shared : HistoryVisibility()
    
    object WorldReadable : HistoryVisibility()
    
    data class Custom(
        val `repr`: kotlin.String
        ) : HistoryVisibility() {
        companion object
    }
    
    companion object
}
