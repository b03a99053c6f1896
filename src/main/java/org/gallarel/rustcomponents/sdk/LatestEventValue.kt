/*
 * Represents a room's latest event as one of four cases (nothing, a remote message, a remote
 * invite, or a local event with its send state), and destroy passes each case's fields to
 * Disposable.destroy.
 */
package org.gallarel.rustcomponents.sdk

import uniffi.matrix_sdk_ui.LatestEventValueLocalState

sealed class LatestEventValue: Disposable {
    
    object None : LatestEventValue()
    
    data class Remote(
        val `timestamp`: kotlin.ULong, 
        val `sender`: kotlin.String, 
        val `isOwn`: kotlin.Boolean, 
        val `profile`: ProfileDetails, 
        val `content`: TimelineItemContent) : LatestEventValue() {
        companion object
    }
    
    /**
     * Unlike Remote, the inviter id here may be null and no isOwn flag is carried.
     */
    data class RemoteInvite(
        val `timestamp`: kotlin.ULong, 
        val `inviter`: kotlin.String?, 
        val `inviterProfile`: ProfileDetails) : LatestEventValue() {
        companion object
    }
    
    /**
     * Local has no isOwn flag but adds a state field.
     */
    data class Local(
        val `timestamp`: kotlin.ULong, 
        val `sender`: kotlin.String, 
        val `profile`: ProfileDetails, 
        val `content`: TimelineItemContent, 
        val `state`: LatestEventValueLocalState) : LatestEventValue() {
        companion object
    }
    
    override fun destroy() {
        // This when is an expression over a sealed class, so it must cover every subclass and a
        // new case without a branch will not compile; the trailing let discards the result.
        when(this) {
            is LatestEventValue.None -> { null /* None */ 
            }
            is LatestEventValue.Remote -> { Disposable.destroy(`timestamp`, `sender`, `isOwn`, `profile`, `content`) 
            }
            is LatestEventValue.RemoteInvite -> { Disposable.destroy(`timestamp`, `inviter`, `inviterProfile`) 
            }
            is LatestEventValue.Local -> { Disposable.destroy(`timestamp`, `sender`, `profile`, `content`, `state`) 
            }
        }.let { }
    }
    companion object
}
