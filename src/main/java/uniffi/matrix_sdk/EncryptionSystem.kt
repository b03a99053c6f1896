package uniffi.matrix_sdk

/**
 * How the call's media is encrypted. The converter writes the variants as tags 1 to 3.
 */
sealed class EncryptionSystem {

    object Unencrypted : EncryptionSystem()

    object PerParticipantKeys : EncryptionSystem()

    data class SharedSecret(
        val `secret`: kotlin.String
    ) : EncryptionSystem() {
        companion object
    }

    companion object
}
