/*
 * Releases the latest-event-id native future once its buffer result is taken.
 */
package org.gallarel.rustcomponents.sdk

internal object TimelineLatestEventIdFree :
    (Long) -> Unit {
    override fun invoke(future: Long) {
        return UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future)
    }
}
