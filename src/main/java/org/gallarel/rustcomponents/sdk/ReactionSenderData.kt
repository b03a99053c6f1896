package org.gallarel.rustcomponents.sdk

/**
 * Who sent a reaction, and when.
 */
data class ReactionSenderData (
    var `senderId`: String,
    var `timestamp`: ULong
) {
    companion object
}
