package uniffi.matrix_sdk_ui

/**
 * Where the space room list's pagination stands: idle, with whether the end was reached, or
 * loading. The converter writes the variants as tags 1 and 2.
 */
sealed class SpaceRoomListPaginationState {

    data class Idle(
        val `endReached`: kotlin.Boolean
    ) : SpaceRoomListPaginationState() {
        companion object
    }

    object Loading : SpaceRoomListPaginationState()

    companion object
}
