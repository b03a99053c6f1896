package uniffi.matrix_sdk_common

/**
 * Why a message is shown with a shield. FfiConverterTypeShieldStateCode writes each constant as
 * its 1-based ordinal, so the order is fixed.
 */
enum class ShieldStateCode {
    AUTHENTICITY_NOT_GUARANTEED,
    UNKNOWN_DEVICE,
    UNSIGNED_DEVICE,
    UNVERIFIED_IDENTITY,
    VERIFICATION_VIOLATION,
    MISMATCHED_SENDER,
    SENT_IN_CLEAR;
    companion object
}
