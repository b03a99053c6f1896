/*
 * Releases the native event-lookup future after its result is taken.
 */
package org.gallarel.rustcomponents.sdk

internal object TimelineGetEventTimelineItemByEventIdFree :
    (Long) -> Unit {
    override fun invoke(future: Long) {
        return UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future)
    }
}
