/*
 * A message's type-specific content with its plain body, edit flag and optional mentions.
 */
package org.gallarel.rustcomponents.sdk

data class MessageContent (
    var `msgType`: MessageType,
    var `body`: kotlin.String,
    var `isEdited`: kotlin.Boolean,
    var `mentions`: Mentions?
) {
    companion object
}
