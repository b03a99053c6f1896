package uniffi.ruma_events

/**
 * The type of an ephemeral room event. FfiConverterTypeEphemeralRoomEventType writes the variants
 * as tags 1 to 3; only Custom carries a value, which destroy() releases.
 */
sealed class EphemeralRoomEventType: Disposable {

    object Receipt : EphemeralRoomEventType()

    object Typing : EphemeralRoomEventType()

    /**
     * Custom ephemeral event type.
     */
    data class Custom(
        val `v1`: PrivateString
    ) : EphemeralRoomEventType() {
        companion object
    }

    override fun destroy() {
        when(this) {
            is Custom -> Disposable.destroy(this.`v1`)
            else -> Unit
        }
    }

    companion object
}
