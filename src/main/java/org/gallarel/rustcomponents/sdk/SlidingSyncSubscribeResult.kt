/*
 * Pairs timeline items with a task handle, and destroying the result disposes both.
 */
package org.gallarel.rustcomponents.sdk

data class SlidingSyncSubscribeResult (
    var items: List<TimelineItem>, 
    var taskHandle: TaskHandle
): Disposable {
    override fun destroy() {
        Disposable.destroy(items, taskHandle)
    }
}
