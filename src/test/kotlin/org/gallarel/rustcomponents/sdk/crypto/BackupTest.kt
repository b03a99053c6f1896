/*
 * Tests room-key backup, passphrase-protected key export and import, and dehydrated devices of
 * OlmMachine. Each machine gets its own store in a fresh temporary folder. aliceWithKeys gives
 * Alice one room key per room through shareRoomKey. Backup depends on call order: backupRoomKeys
 * returns null until enableBackupV1 sets a public key, and a later batch appears only after the
 * earlier one is passed to markRequestAsSent.
 */
package org.gallarel.rustcomponents.sdk.crypto

import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uniffi.matrix_sdk_crypto.DecryptionSettings
import uniffi.matrix_sdk_crypto.TrustRequirement

@RunWith(RobolectricTestRunner::class)
class BackupTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Megolm settings shared by every shareRoomKey call in this class; the tests only need some
     * key to exist, so the numeric and flag arguments are not checked anywhere.
     */
    private val settings = EncryptionSettings(EventEncryptionAlgorithm.MEGOLM_V1_AES_SHA2, 0UL, 0UL, HistoryVisibility.SHARED, false, false)
    /**
     * Takes whichever TrustRequirement constant the enum declares first, so the tests do not
     * depend on that constant's name.
     */
    private val decryption = DecryptionSettings(TrustRequirement.values().first())

    /**
     * newFolder is called on each call, so no two machines share a store, even when they have the
     * same user.
     */
    private fun machine(user: String, device: String) = OlmMachine(user, device, folder.newFolder().path, null)

    // Alice shares a room key for each room, so that there are keys to back up and export.
    private fun aliceWithKeys(vararg rooms: String) = machine("@alice:example.org", "ALICE").apply {
        rooms.forEach { shareRoomKey(it, listOf("@bob:example.org"), settings) }
    }

    /**
     * Casts before parsing, so a null or non-backup request fails with ClassCastException rather
     * than returning an empty result; the keys of the returned "rooms" object are room ids.
     */
    private fun roomsOf(backup: Request?) = JSONObject((backup as Request.KeysBackup).rooms).getJSONObject("rooms")

    @Test
    fun roomKeysAreBackedUpToTheRecoveryKeysBackup() {
        val alice = aliceWithKeys("!one:example.org", "!two:example.org")
        // Bob's key of the first room makes it a room of two sessions.
        val bob = machine("@bob:example.org", "BOB").apply { shareRoomKey("!one:example.org", listOf("@alice:example.org"), settings) }
        // Importing Bob's export gives Alice a second inbound session for !one, which the batch
        // below must carry next to her own.
        alice.importRoomKeys(bob.exportRoomKeys("p", 1), "p", object : ProgressListener {
            override fun onProgress(progress: Int, total: Int) {}
        })
        // Each call makes a new key; the failing decryptV1 further down depends on two keys
        // differing.
        val key = BackupRecoveryKey()
        // No backup version is enabled yet, so there is nothing to upload.
        assertNull(alice.backupRoomKeys())
        alice.enableBackupV1(key.megolmV1PublicKey(), "1")
        // The first batch after enabling version "1" holds every key made so far: two rooms, and
        // two sessions in !one.
        val backup = alice.backupRoomKeys() as Request.KeysBackup
        assertEquals("1", backup.version)
        assertEquals(setOf("!one:example.org", "!two:example.org"), roomsOf(backup).keys().asSequence().toSet())
        assertEquals(2, roomsOf(backup).getJSONObject("!one:example.org").getJSONObject("sessions").length())
        // A key made while the backup is in flight goes with the next one.
        alice.shareRoomKey("!three:example.org", listOf("@bob:example.org"), settings)
        // Confirming the first batch with an empty JSON response is what lets backupRoomKeys
        // return the second batch, which holds only !three.
        alice.markRequestAsSent(backup.requestId, RequestType.KEYS_BACKUP, "{}")
        val next = alice.backupRoomKeys() as Request.KeysBackup
        assertEquals(setOf("!three:example.org"), roomsOf(next).keys().asSequence().toSet())
        alice.markRequestAsSent(next.requestId, RequestType.KEYS_BACKUP, "{}")
        // Every key has been uploaded and confirmed, so there is nothing left to send.
        assertNull(alice.backupRoomKeys())

        // Stores the private key under version "1"; getBackupKeys reads back both, and the base58
        // round trip shows the same key comes out.
        alice.saveRecoveryKey(key, "1")
        val saved = alice.getBackupKeys()!!
        assertEquals("1", saved.backupVersion())
        assertEquals(key.toBase58(), BackupRecoveryKey.fromBase58(saved.recoveryKey().toBase58()).toBase58())

        // Anyone holding the public half can encrypt, but only the matching private key decrypts;
        // a newly made key throws Decode instead.
        val message = PkEncryption.fromBase64(key.megolmV1PublicKey().publicKey).encrypt("secret")
        assertEquals("secret", key.decryptV1(message.ephemeralKey, message.mac, message.ciphertext))
        assertThrows(DecodeException.Decode::class.java) {
            BackupRecoveryKey().decryptV1(message.ephemeralKey, message.mac, message.ciphertext)
        }
        assertThrows(DecodeException.Decode::class.java) { BackupRecoveryKey.fromBase58("0OIl") }
    }

    @Test
    fun exportedRoomKeysImportWithTheirPassphrase() {
        val alice = aliceWithKeys("!one:example.org", "!two:example.org")
        val bob = machine("@bob:example.org", "BOB")
        val reported = mutableListOf<Int>()
        val listener = object : ProgressListener {
            override fun onProgress(progress: Int, total: Int) {
                reported.add(progress)
            }
        }
        // Exports both of Alice's room keys, sealed with the passphrase; the export is shared by
        // the failing import and the successful one.
        val export = alice.exportRoomKeys("passphrase", 10)
        // A wrong passphrase throws KeyImportException.Export, and the listener reports nothing
        // for it, since the list below holds only the good import's steps.
        assertThrows(KeyImportException.Export::class.java) { bob.importRoomKeys(export, "wrong", listener) }

        val result = bob.importRoomKeys(export, "passphrase", listener)
        // Two keys go in, and the listener hears progress 1 and then 2, one step per key;
        // result.keys is keyed by room id.
        assertEquals(2L, result.imported)
        assertEquals(listOf(1, 2), reported)
        assertEquals(setOf("!one:example.org", "!two:example.org"), result.keys.keys)
        // The event is only a "content" wrapper around Alice's ciphertext, and Bob decrypts it
        // with the imported !two key.
        val event = JSONObject().put("content", JSONObject(alice.encrypt("!two:example.org", "m.room.message", "{}"))).toString()
        assertEquals("m.room.message", JSONObject(bob.decryptRoomEvent(event, "!two:example.org", false, false, decryption).clearEvent).getString("type"))
    }

    @Test
    fun dehydratedDeviceKeepsTheRoomKeysSentToIt() {
        val alice = machine("@alice:example.org", "ALICE")
        val devices = alice.dehydratedDevices()
        // A 32-byte key of bytes 0 to 31; the 8-byte key on the next line is refused with
        // PickleKeyLength before anything is stored.
        val pickleKey = DehydratedDeviceKey(ByteArray(32) { it.toByte() })
        assertThrows(DehydrationException.PickleKeyLength::class.java) { devices.saveDehydratedDeviceKey(DehydratedDeviceKey(ByteArray(8))) }
        devices.saveDehydratedDeviceKey(pickleKey)
        assertArrayEquals(pickleKey.inner, devices.getDehydratedDeviceKey()!!.inner)

        // create makes a new dehydrated device, and keysForUpload pickles it with the saved key;
        // the body carries the device_id and the pickled device_data that rehydrate needs.
        val upload = JSONObject(devices.create().keysForUpload("Offline device", devices.getDehydratedDeviceKey()!!).body)
        val deviceId = upload.getString("device_id")
        val data = upload.getJSONObject("device_data").toString()
        // A 32-byte key other than the one the device was pickled with has the right length but
        // fails to unpickle, with DehydrationException.Pickle.
        assertThrows(DehydrationException.Pickle::class.java) {
            devices.rehydrate(DehydratedDeviceKey(ByteArray(32)), deviceId, data)
        }
        val rehydrated = devices.rehydrate(pickleKey, deviceId, data)

        val bob = machine("@bob:example.org", "BOB")
        // Bob's share to Alice yields one to-device request; its content sits under Alice's user
        // id at the "*" device entry.
        val share = bob.shareRoomKey("!room:example.org", listOf("@alice:example.org"), settings).single() as Request.ToDevice
        val content = JSONObject(share.body).getJSONObject("messages").getJSONObject("@alice:example.org").getJSONObject("*")
        // The to-device event is rebuilt with the event type and content of Bob's share, and fed
        // to the rehydrated device as a one-element JSON array.
        rehydrated.receiveEvents(JSONArray().put(JSONObject().put("type", share.eventType).put("content", content)).toString(), decryption)
        val event = JSONObject().put("content", JSONObject(bob.encrypt("!room:example.org", "m.room.message", "{}"))).toString()
        // After the rehydrated device has received Bob's key, the test expects Alice's machine to
        // decrypt Bob's event and report its room_id.
        assertEquals("!room:example.org", JSONObject(alice.decryptRoomEvent(event, "!room:example.org", false, false, decryption).clearEvent).getString("room_id"))

        // After deletion no key is stored, so getDehydratedDeviceKey returns null.
        devices.deleteDehydratedDeviceKey()
        assertNull(devices.getDehydratedDeviceKey())
    }
}
