/*
 * Callback handed a list of ignored user ids as strings.
 */
package org.gallarel.rustcomponents.sdk

interface IgnoredUsersListener {
    fun `call`(`ignoredUserIds`: List<kotlin.String>)

    companion object
}
