/*
 * Holds one timeline event together with its related events, and destroy passes both fields to
 * Disposable.destroy in a single call.
 */
package org.gallarel.rustcomponents.sdk

data class EventWithRelations (
    var `event`: org.gallarel.rustcomponents.sdk.TimelineEvent, 
    var `relatedEvents`: List<org.gallarel.rustcomponents.sdk.TimelineEvent>
) : Disposable {
    override fun destroy() {
        Disposable.destroy(
            this.`event`,
            this.`relatedEvents`,
        )
    }
    companion object
}
