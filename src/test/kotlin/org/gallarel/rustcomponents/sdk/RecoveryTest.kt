/*
 * Tests key backup, recovery, secret bundles and dehydrated devices through the encryption handle
 * of logged-in clients. One Heard type implements all four listener interfaces and appends every
 * callback to a single list. Each test therefore uses a separate Heard per listener role and
 * compares its list with the expected sequence. Suspend calls run to completion before the
 * assertions, so listeners must have been called during those calls. Each error case is checked by
 * the specific exception subtype thrown.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecoveryTest {
    /**
     * Serves as backup, recovery, progress and dehydrated-device listener at once. Because items
     * mixes all kinds in arrival order, one instance should serve one role per test.
     */
    private class Heard : BackupStateListener, RecoveryStateListener, EnableRecoveryProgressListener,
        DehydratedDeviceEventListener {
        val items = mutableListOf<Any>()
        override fun onUpdate(status: BackupState) { items += status }
        override fun onUpdate(status: RecoveryState) { items += status }
        override fun onUpdate(status: EnableRecoveryProgress) { items += status }
        override fun onEvent(event: DehydratedDeviceEvent) { items += event }
    }

    @Test
    fun enableRecoveryCreatesABackupAndAKeyAndTheListenersHearIt() = runBlocking<Unit> {
        val encryption = loggedInClient().encryption()
        val backups = Heard()
        val recovery = Heard()
        val progress = Heard()
        // Registered before enableRecovery so the whole move from ENABLING to ENABLED is captured.
        encryption.backupStateListener(backups)
        encryption.recoveryStateListener(recovery)

        // With no backup yet, progress passes through CreatingBackup. The final Done carries the
        // same key that is returned.
        val key = encryption.enableRecovery(true, null, progress)

        assertEquals(listOf(EnableRecoveryProgress.Starting, EnableRecoveryProgress.CreatingBackup,
            EnableRecoveryProgress.CreatingRecoveryKey, EnableRecoveryProgress.Done(key)), progress.items)
        assertEquals(listOf(BackupState.ENABLING, BackupState.ENABLED), backups.items)
        assertEquals(listOf(RecoveryState.ENABLED), recovery.items)
        assertEquals(RecoveryState.ENABLED, encryption.recoveryState())
    }

    @Test
    fun enableRecoveryKeepsABackupEnabledByCallOrAtLoginAndRefusesALoggedOutClient() = runBlocking<Unit> {
        val encryption = loggedInClient().encryption()
        encryption.enableBackups()
        val progress = Heard()
        encryption.enableRecovery(false, "passphrase", progress)
        // items[1] comes right after Starting. CreatingBackup is skipped because the backup was
        // already enabled, and that backup stays ENABLED.
        assertEquals(EnableRecoveryProgress.CreatingRecoveryKey, progress.items[1])
        assertEquals(BackupState.ENABLED, encryption.backupState())

        val loggedOut = ClientBuilder().homeserverUrl("https://example.org").build().encryption()
        // A client built without login has no session, so enabling backups fails with the Client
        // variant.
        assertThrows(RecoveryException.Client::class.java) { runBlocking { loggedOut.enableBackups() } }
        val auto = ClientBuilder().homeserverUrl("https://example.org").autoEnableBackups(true).build()
        auto.login("@bert:example.org", "secret", null, null)
        // The backup switched on by autoEnableBackups is awaited here before its state and server
        // presence are read.
        auto.encryption().waitForE2eeInitializationTasks()
        assertEquals(BackupState.ENABLED, auto.encryption().backupState())
        assertTrue(auto.encryption().backupExistsOnServer())
    }

    @Test
    fun anotherDeviceOfTheUserRecoversOnlyWithTheLatestKeyAndIsVerified() = runBlocking<Unit> {
        val encryption = loggedInClient("@rita:example.org").encryption()
        // Before any recovery is set up, recovering with any key fails in secret storage.
        assertThrows(RecoveryException.SecretStorage::class.java) { runBlocking { encryption.recover("any") } }
        val old = encryption.enableRecovery(true, null, Heard())
        // Resetting replaces the key, and the second device below shows the old key no longer
        // works.
        val key = encryption.resetRecoveryKey()
        assertNotEquals(old, key)
        // True while this is the user's only logged-in device; a second login of the same user id
        // turns it false.
        assertTrue(encryption.isLastDevice())

        val second = loggedInClient("@rita:example.org").encryption()
        assertFalse(encryption.isLastDevice())
        assertThrows(RecoveryException.SecretStorage::class.java) { runBlocking { second.recover(old) } }
        // Recovering with the current key also marks the device VERIFIED.
        second.recover(key)
        assertEquals(VerificationState.VERIFIED, second.verificationState())
    }

    @Test
    fun aDehydratedDeviceIsMadeWithTheRecoveryKeyAndRehydratedOnce() = runBlocking<Unit> {
        val encryption = loggedInClient().encryption()
        val events = Heard()
        encryption.dehydratedDeviceEventListener(events)
        val key = encryption.enableRecovery(true, null, Heard())
        val settings = StartDehydratedDevicesSettings(true, false, false)

        // With the recovery key, the listener hears KeyCached, Created and Uploaded in that order,
        // all with the same device id.
        encryption.startDehydratedDevices(key, settings)

        // The device id is generated, so it is read from the Created event to build the expected
        // list.
        val created = events.items[1] as DehydratedDeviceEvent.Created
        assertEquals(listOf(DehydratedDeviceEvent.KeyCached, DehydratedDeviceEvent.Created(created.deviceId), DehydratedDeviceEvent.Uploaded(created.deviceId)),
            events.items)
        // A key other than the recovery key fails in secret storage.
        assertThrows(DehydratedDeviceException.SecretStorage::class.java) {
            runBlocking { encryption.startDehydratedDevices("wrong", settings) }
        }
        // The first rehydration returns true and adds RehydrationStarted as the fourth item. A
        // second attempt returns false.
        assertTrue(encryption.rehydrateDehydratedDevice("pickle"))
        assertEquals(DehydratedDeviceEvent.RehydrationStarted(created.deviceId), events.items[3])
        assertFalse(encryption.rehydrateDehydratedDevice("pickle"))
    }

    @Test
    fun aJsonBundleIsNamedByTheSecretsItHolds() {
        val crossSigning = "\"cross_signing\": {\"master_key\": \"m\"}"
        assertEquals(DetectedSecretsBundle.NONE, jsonStringContainsSecretsBundle("{}", null))
        // cross_signing alone gives WITHOUT_BACKUP, while {} holds no secrets and gives NONE.
        assertEquals(DetectedSecretsBundle.WITHOUT_BACKUP, jsonStringContainsSecretsBundle("{$crossSigning}", null))
        val withBackup = "{$crossSigning, \"backup\": {\"backup_version\": \"2\"}}"
        // A bundle backup_version of 2 against a server backup of version 1 gives UNUSED_BACKUP. A
        // matching version 2 gives COMPLETE.
        assertEquals(DetectedSecretsBundle.UNUSED_BACKUP, jsonStringContainsSecretsBundle(withBackup, "{\"version\": \"1\"}"))
        assertEquals(DetectedSecretsBundle.COMPLETE, jsonStringContainsSecretsBundle(withBackup, "{\"version\": \"2\"}"))
        // Unparsable input throws rather than yielding NONE.
        assertThrows(ClientException.Generic::class.java) { jsonStringContainsSecretsBundle("not json", null) }
    }

    @Test
    fun aSessionStoreHoldsItsSecretsOnceTheSessionIsVerified() = runBlocking<Unit> {
        // A fresh temporary directory makes the store start empty. The cache path is derived from
        // it by a suffix.
        val data = Files.createTempDirectory("store").resolve("data").toString()
        val client = ClientBuilder().homeserverUrl("https://example.org").sessionPaths(data, data + "-cache").build()
        client.login("@carol:example.org", "secret", null, null)
        val encryption = client.encryption()
        // Right after login, before recovery, the store holds no bundle.
        assertEquals(DetectedSecretsBundle.NONE, databaseContainsSecretsBundle(data, null, null))

        // Enables recovery and immediately recovers with the returned key, after which the store
        // holds the secrets.
        encryption.recover(encryption.enableRecovery(true, null, Heard()))

        // COMPLETE against a server version of 1 means the stored bundle's backup version is 1.
        assertEquals(DetectedSecretsBundle.COMPLETE, databaseContainsSecretsBundle(data, null, "{\"version\": \"1\"}"))
        // A path with no store fails while opening it.
        assertThrows(BundleExportException.OpenStoreException::class.java) {
            runBlocking { databaseContainsSecretsBundle("/no/such/store", null, null) }
        }
    }
}
