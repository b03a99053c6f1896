/*
 * Holds a tag's order as a Double, which may be null.
 */
package org.gallarel.rustcomponents.sdk

data class TagInfo (
    var `order`: kotlin.Double?
) {
    companion object
}
