package uniffi.matrix_sdk_base

/**
 * Why a sticky event left the set. FfiConverterTypeRemovalReason writes the 1-based ordinal, so
 * the order is fixed.
 */
enum class RemovalReason {
    EXPIRED,
    REDACTED;
    companion object
}
