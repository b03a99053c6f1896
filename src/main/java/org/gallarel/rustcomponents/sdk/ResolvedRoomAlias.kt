package org.gallarel.rustcomponents.sdk

/**
 * The room that an alias points to and the servers that know it.
 */
data class ResolvedRoomAlias (
    var `roomId`: String,
    var `servers`: List<String>
) {
    companion object
}
