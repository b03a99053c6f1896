package org.gallarel.rustcomponents.sdk

/**
 * A file attached to a composer draft.
 */
data class DraftAttachment (
    var `path`: String,
    var `mimetype`: String?
) {
    companion object
}
