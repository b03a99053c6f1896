package uniffi.matrix_sdk_ui

/**
 * Where a given timeline item comes from.
 */
enum class EventItemOrigin {
    /**
     * The item was created locally.
     */
    LOCAL,/**
     * The item comes from the `/sync` response.
     */
    SYNC,/**
     * The item comes from pagination requests.
     */
    PAGINATION,/**
     * The item comes from the cache.
     */
    CACHE;

    
    /**
     * Allows extension functions on EventItemOrigin.Companion.
     */
    companion object
}
