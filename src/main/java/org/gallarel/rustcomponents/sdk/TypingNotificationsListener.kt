/*
 * Receives the current typing user ids as a list through call.
 */
package org.gallarel.rustcomponents.sdk

interface TypingNotificationsListener {
    fun `call`(`typingUserIds`: List<kotlin.String>)

    companion object
}
