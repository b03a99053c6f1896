/*
 * Holds a single session string; its empty companion allows extension functions.
 */
package org.gallarel.rustcomponents.sdk

data class UiaaCrossSigningResetInfo (
    var `session`: kotlin.String
) {
    companion object
}
