package uniffi.matrix_sdk_ui

/**
 * Where the search service's pagination stands: idle, with whether the end was reached, or
 * loading. The converter writes the variants as tags 1 and 2.
 */
sealed class SearchServicePaginationState {

    data class Idle(
        val `endReached`: kotlin.Boolean
    ) : SearchServicePaginationState() {
        companion object
    }

    object Loading : SearchServicePaginationState()

    companion object
}
