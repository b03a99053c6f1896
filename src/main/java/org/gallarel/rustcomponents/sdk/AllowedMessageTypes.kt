/*
 * Sealed choice between All, which carries nothing, and Only, which wraps a list of
 * RoomMessageEventMessageType values.
 */
package org.gallarel.rustcomponents.sdk

sealed class AllowedMessageTypes {
    object All : AllowedMessageTypes()

    data class Only(
        val types: List<RoomMessageEventMessageType>,
    ) : AllowedMessageTypes() {
        companion object
    }

    companion object
}
