package uniffi.matrix_sdk_ui

/**
 * Where the thread list's pagination stands: idle, with whether the end was reached, or loading.
 * The converter writes the variants as tags 1 and 2.
 */
sealed class ThreadListPaginationState {

    data class Idle(
        val `endReached`: kotlin.Boolean
    ) : ThreadListPaginationState() {
        companion object
    }

    object Loading : ThreadListPaginationState()

    companion object
}
