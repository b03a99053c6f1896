package uniffi.matrix_sdk_ui

/**
 * Which membership changes a timeline event condition matches.
 * FfiConverterTypeMembershipChangeFilter writes the 1-based ordinal, so the order is fixed.
 */
enum class MembershipChangeFilter {
    JOINED,
    LEFT,
    INVITED,
    BANNED,
    KNOCKED;
    companion object
}
