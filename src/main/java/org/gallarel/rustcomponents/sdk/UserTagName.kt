/*
 * Wraps a single mutable non-null name string in a data class.
 */
package org.gallarel.rustcomponents.sdk

data class UserTagName (
    var name: kotlin.String
) {
    companion object
}
