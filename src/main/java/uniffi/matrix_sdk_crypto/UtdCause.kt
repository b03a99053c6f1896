package uniffi.matrix_sdk_crypto

/**
 * Declaration order sets each constant's ordinal, so reordering changes any code that relies on
 * position.
 */
enum class UtdCause {
    /**
     * The cause of the utd is not known.
     */
    UNKNOWN,/**
     * The message was sent before we joined the room.
     */
    SENT_BEFORE_WE_JOINED,/**
     * The message was sent by a user identity we have not verified, but the
     * user was previously verified.
     */
    VERIFICATION_VIOLATION,/**
     * The message was sent from a device that is not signed by its owner.
     */
    UNSIGNED_DEVICE,/**
     * The message was sent from a device we do not know about.
     */
    UNKNOWN_DEVICE,/**
     * The message is historical and key backup is disabled.
     */
    HISTORICAL_MESSAGE_AND_BACKUP_IS_DISABLED,/**
     * The utd is due to the device being unverified, insecure or blocked
     * by the sender.
     */
    WITHHELD_FOR_UNVERIFIED_OR_INSECURE_DEVICE,/**
     * The utd is due to the sender explicitly withholding the session
     * from us.
     */
    WITHHELD_BY_SENDER,/**
     * The message is historical and this device is unverified.
     */
    HISTORICAL_MESSAGE_AND_DEVICE_IS_UNVERIFIED;

    
    /**
     * Empty, but lets extension functions be declared on UtdCause.Companion.
     */
    companion object
}
