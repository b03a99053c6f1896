package uniffi.matrix_sdk

/**
 * What the call widget is opened for. Written as the 1-based ordinal.
 */
enum class Intent {
    START_CALL,
    JOIN_EXISTING;
    companion object
}
