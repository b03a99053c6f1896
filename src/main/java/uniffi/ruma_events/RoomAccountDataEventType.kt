package uniffi.ruma_events

/**
 * The type of a room's account data event. FfiConverterTypeRoomAccountDataEventType writes the
 * variants as tags 1 to 8; only Custom carries a value, which destroy() releases.
 */
sealed class RoomAccountDataEventType: Disposable {

    object FullyRead : RoomAccountDataEventType()

    object Tag : RoomAccountDataEventType()

    object MarkedUnread : RoomAccountDataEventType()

    object UnstableMarkedUnread : RoomAccountDataEventType()

    object MediaPreviewConfig : RoomAccountDataEventType()

    object UnstableMediaPreviewConfig : RoomAccountDataEventType()

    object SpaceOrder : RoomAccountDataEventType()

    /**
     * Custom account data event type.
     */
    data class Custom(
        val `v1`: PrivateString
    ) : RoomAccountDataEventType() {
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
