/*
 * Sums up how far call members agree on audio or video: fully, partly with counts, or None.
 */
package org.gallarel.rustcomponents.sdk

sealed class RtcCallIntentConsensus {
    
    data class Full(
        val `v1`: RtcCallIntent
        ) : RtcCallIntentConsensus() {
        companion object
    }
    
    /**
     * agreeingCount of totalCount back intent, for example 2 of 3 members.
     */
    data class Partial(
        val `intent`: RtcCallIntent, 
        val `agreeingCount`: kotlin.ULong, 
        val `totalCount`: kotlin.ULong
        ) : RtcCallIntentConsensus() {
        companion object
    }
    
    object None : RtcCallIntentConsensus()
    
    companion object
}
