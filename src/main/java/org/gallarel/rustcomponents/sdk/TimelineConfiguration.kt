/*
 * Bundles six mutable settings, from focus to reportUtds, in a data class that releases them
 * through Disposable.destroy.
 */
package org.gallarel.rustcomponents.sdk

data class TimelineConfiguration(
    var focus: TimelineFocus,
    var filter: TimelineFilter,
    var internalIdPrefix: String?,
    var dateDividerMode: DateDividerMode,
    var trackReadReceipts: Boolean,
    var reportUtds: Boolean,
) : Disposable {
    companion object {}
    /**
     * Passes every property to Disposable.destroy in declaration order, including the nullable
     * prefix and both Booleans.
     */
    override fun destroy() {
        Disposable.destroy(this.focus)
        Disposable.destroy(this.filter)
        Disposable.destroy(this.internalIdPrefix)
        Disposable.destroy(this.dateDividerMode)
        Disposable.destroy(this.trackReadReceipts)
        Disposable.destroy(this.reportUtds)
    }
}
