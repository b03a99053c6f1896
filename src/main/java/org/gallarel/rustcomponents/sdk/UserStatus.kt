/*
 * Mutable user status holding two non-null strings: an emoji and text.
 */
package org.gallarel.rustcomponents.sdk

data class UserStatus (
    var emoji: kotlin.String, 
    var text: kotlin.String
) {
    companion object
}
