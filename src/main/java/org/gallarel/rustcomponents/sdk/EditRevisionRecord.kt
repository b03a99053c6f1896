package org.gallarel.rustcomponents.sdk

/**
 * One revision of an edited event.
 */
data class EditRevisionRecord (
    var `eventId`: String,
    var `sender`: String,
    var `timestamp`: ULong,
    var `body`: String?
) {
    companion object
}
