/*
 * Holds one mutable widget URL string, compared by value.
 */
package org.gallarel.rustcomponents.sdk

data class ElementCallWellKnown(
    var `widgetUrl`: kotlin.String ) {

    companion object
}
