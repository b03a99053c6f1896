/*
 * Closed set of conditions a timeline event can be matched against: a given event type, a
 * membership change filter, a profile change, or any custom message-like or state event.
 */
package uniffi.matrix_sdk_ui

import uniffi.ruma_events.TimelineEventType

sealed class TimelineEventCondition {
    companion object {}
    data class EventType(val  `v1`: TimelineEventType
        
    ) : TimelineEventCondition() {
        companion object
    }
    
    data class MembershipChange(val  `v1`: MembershipChangeFilter
        
    ) : TimelineEventCondition() {
        companion object
    }
    
    object ProfileChange : TimelineEventCondition()
    
    object AnyCustomMessageLikeEvent : TimelineEventCondition()
    
    object AnyCustomStateEvent : TimelineEventCondition()
    
}
