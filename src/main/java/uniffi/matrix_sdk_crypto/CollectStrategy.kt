package uniffi.matrix_sdk_crypto

/**
 * Which devices receive the room keys. FfiConverterTypeCollectStrategy writes the 1-based
 * ordinal, so the order is fixed.
 */
enum class CollectStrategy {
    ALL_DEVICES,
    ONLY_TRUSTED_DEVICES;
    companion object
}
