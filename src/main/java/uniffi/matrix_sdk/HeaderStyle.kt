package uniffi.matrix_sdk

/**
 * How the call widget shows its header. FfiConverterTypeHeaderStyle writes the 1-based ordinal, so
 * the order is fixed.
 */
enum class HeaderStyle {
    STANDARD,
    APP_BAR,
    NONE;
    companion object
}
