/*
 * Seven shield-state codes; the empty companion object lets extension functions be declared on the
 * enum type.
 */
package uniffi.matrix_sdk_ui

enum class TimelineEventShieldStateCode {
    AUTHENTICITY_NOT_GUARANTEED,
    UNKNOWN_DEVICE,
    UNSIGNED_DEVICE,
    UNVERIFIED_IDENTITY,
    VERIFICATION_VIOLATION,
    MISMATCHED_SENDER,
    SENT_IN_CLEAR;
    companion object
}
