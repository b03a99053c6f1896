/*
 * Each update is either a Reset carrying one list of events or Changes carrying separate added,
 * updated and removed lists.
 */
package org.gallarel.rustcomponents.sdk

/**
 * A change in the list of sticky events.
 */
sealed class StickyEventsUpdate {
    
    data class Reset(
        val `events`: List<StickyEvent>
    ) : StickyEventsUpdate() {
        companion object
    }
    
    /**
     * Removals carry only the key and reason, not the full event.
     */
    data class Changes(
        val `added`: List<StickyEvent>, 
        val `updated`: List<StickyEvent>, 
        val `removed`: List<StickyEventRemoval>
    ) : StickyEventsUpdate() {
        companion object
    }
    
    companion object
}
