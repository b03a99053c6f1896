/*
 * Declares the encryption operations a client exposes: key backup, recovery, dehydrated devices,
 * identity reset, user identities and verification state. Suspend members do asynchronous work.
 * Each method whose name ends in Listener takes a callback and returns a TaskHandle. backupState,
 * recoveryState and verificationState return a current value without suspending.
 */
package org.gallarel.rustcomponents.sdk

interface EncryptionInterface {
    suspend fun backupExistsOnServer(): Boolean

    fun backupState(): BackupState

    fun backupStateListener(listener: BackupStateListener): TaskHandle

    suspend fun createDehydratedDevice(displayName: String?, pickleKey: String): String

    suspend fun curve25519Key(): String?

    fun dehydratedDeviceEventListener(listener: DehydratedDeviceEventListener): TaskHandle

    suspend fun deleteDehydratedDevice()

    suspend fun disableRecovery()

    suspend fun ed25519Key(): String?

    suspend fun enableBackups()

    /**
     * progressListener receives EnableRecoveryProgress values through its onUpdate method.
     */
    suspend fun enableRecovery(waitForBackupsToUpload: Boolean, passphrase: String?, progressListener: EnableRecoveryProgressListener): String

    suspend fun hasDevicesToVerifyAgainst(): Boolean

    suspend fun importSecretsBundle(secretsBundle: SecretsBundleWithUserId)

    suspend fun isDehydratedDeviceSupported(): Boolean

    suspend fun isLastDevice(): Boolean

    suspend fun recover(recoveryKey: String)

    suspend fun recoverAndFixBackup(recoveryKey: String)

    suspend fun recoverAndReset(oldRecoveryKey: String): String

    fun recoveryState(): RecoveryState

    fun recoveryStateListener(listener: RecoveryStateListener): TaskHandle

    suspend fun rehydrateDehydratedDevice(pickleKey: String): Boolean

    suspend fun resetIdentity(): IdentityResetHandle?

    suspend fun resetRecoveryKey(): String

    suspend fun startDehydratedDevices(recoveryKey: String, settings: StartDehydratedDevicesSettings)

    fun stopDehydratedDevices()

    suspend fun userIdentity(userId: String, fallbackToServer: Boolean): UserIdentity?

    fun verificationState(): VerificationState

    fun verificationStateListener(listener: VerificationStateListener): TaskHandle

    suspend fun waitForBackupUploadSteadyState(progressListener: BackupSteadyStateListener?)

    suspend fun waitForE2eeInitializationTasks()

    companion object
}
