/*
 * The three states of backward timeline pagination, carried across the FFI as numbered values.
 */
package uniffi.matrix_sdk_ui

enum class BackPaginationStatus {
    IDLE,
    PAGINATING,
    TIMELINE_START_REACHED;

    companion object
}
