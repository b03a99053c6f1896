package org.gallarel.rustcomponents.sdk

/**
 * The users, or the whole room, that a message mentions.
 */
data class Mentions (
    var `userIds`: List<String>,
    var `room`: Boolean
) {
    companion object
}
