/*
 * Pairs an unsigned 64-bit index with an AbstractProgress value; both fields are mutable.
 */
package org.gallarel.rustcomponents.sdk

data class MediaUploadProgress (
    var `index`: kotlin.ULong,
    var `progress`: AbstractProgress
) {
    companion object
}
