/*
 * Wraps a list of TimelineEventCondition values in an Include or Exclude case, so each filter
 * value carries the direction its list applies in.
 */
package uniffi.matrix_sdk_ui

sealed class TimelineEventFilter {
    companion object {}
    data class Include(val  `v1`: List<TimelineEventCondition>
        
    ) : TimelineEventFilter() {
        companion object
    }
    
    data class Exclude(val  `v1`: List<TimelineEventCondition>
        
    ) : TimelineEventFilter() {
        companion object
    }
    
}
