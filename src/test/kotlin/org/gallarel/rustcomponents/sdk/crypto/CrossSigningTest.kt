/*
 * Tests cross-signing between two devices of one user and a second user. Bootstrapping on the
 * phone creates the keys. Exporting them to the laptop gives it the same status, and the phone's
 * verifyDevice then lets events from the laptop pass a cross-signed trust requirement. The second
 * test checks that verifyDevice and importCrossSigningKeys throw typed errors when the user,
 * device or identity doesn't fit.
 */
package org.gallarel.rustcomponents.sdk.crypto

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uniffi.matrix_sdk_crypto.DecryptionSettings
import uniffi.matrix_sdk_crypto.LocalTrust
import uniffi.matrix_sdk_crypto.TrustRequirement

@RunWith(RobolectricTestRunner::class)
class CrossSigningTest {
    @get:Rule
    val folder = TemporaryFolder()

    private fun machine(user: String, device: String) = OlmMachine(user, device, folder.newFolder().path, null)

    @Test
    fun crossSigningKeysMoveToAnotherDeviceThatIsThenVerified() {
        val phone = machine("@alice:example.org", "PHONE")
        val laptop = machine("@alice:example.org", "LAPTOP")
        val bob = machine("@bob:example.org", "BOB")
        // Before any bootstrap Bob knows no identity for Alice; the later assertion expects him to
        // see her master key without any request passing between them.
        assertNull(bob.getIdentity("@alice:example.org", 0u))

        // Bootstrapping returns a keys upload request and a signing-keys upload whose master key
        // JSON names the "master" usage.
        val result = phone.bootstrapCrossSigning()
        assertTrue(result.uploadKeysRequest is Request.KeysUpload)
        assertTrue(result.uploadSigningKeysRequest.masterKey.contains("\"master\""))
        // All three status flags are true on the phone after bootstrap, and all false on the
        // laptop until it imports the export.
        assertEquals(CrossSigningStatus(true, true, true), phone.crossSigningStatus())
        val own = phone.getIdentity("@alice:example.org", 0u) as UserIdentity.Own
        assertTrue(own.trustsOurOwnDevice)
        assertEquals(own.masterKey, (bob.getIdentity("@alice:example.org", 0u) as UserIdentity.Other).masterKey)

        assertEquals(CrossSigningStatus(false, false, false), laptop.crossSigningStatus())
        // exportCrossSigningKeys is non-null only once keys exist, so this depends on the
        // bootstrap above.
        laptop.importCrossSigningKeys(phone.exportCrossSigningKeys()!!)
        assertEquals(CrossSigningStatus(true, true, true), laptop.crossSigningStatus())

        // Where cross-signing is required, the phone decrypts the laptop's events once it has signed the laptop.
        val room = "!room:example.org"
        laptop.shareRoomKey(room, listOf("@alice:example.org"), EncryptionSettings(EventEncryptionAlgorithm.MEGOLM_V1_AES_SHA2, 0UL, 0UL, HistoryVisibility.SHARED, false, false))
        // Gives the phone the laptop's room session, so the decrypt failure below comes from trust
        // and not from a missing key.
        phone.importRoomKeys(laptop.exportRoomKeys("p", 1), "p", object : ProgressListener {
            override fun onProgress(progress: Int, total: Int) {}
        })
        val event = JSONObject().put("content", JSONObject(laptop.encrypt(room, "m.room.message", "{}"))).toString()
        val crossSigned = DecryptionSettings(TrustRequirement.CROSS_SIGNED)
        // The laptop is not yet signed by the phone, so decrypting with CROSS_SIGNED fails with
        // Megolm.
        assertThrows(DecryptionException.Megolm::class.java) { phone.decryptRoomEvent(event, room, false, false, crossSigned) }
        laptop.decryptRoomEvent(event, room, false, false, crossSigned)   // its own events it trusts
        assertFalse(phone.getDevice("@alice:example.org", "LAPTOP", 0u)!!.crossSigningTrusted)
        // Signing the laptop with the phone's keys turns crossSigningTrusted on, and the same
        // decrypt then succeeds.
        phone.verifyDevice("@alice:example.org", "LAPTOP")
        assertTrue(phone.getDevice("@alice:example.org", "LAPTOP", 0u)!!.crossSigningTrusted)
        phone.decryptRoomEvent(event, room, false, false, crossSigned)
        // Local blacklisting marks the device as blocked even though it is cross-signing trusted.
        phone.setLocalTrust("@alice:example.org", "LAPTOP", LocalTrust.BLACK_LISTED)
        assertTrue(phone.getDevice("@alice:example.org", "LAPTOP", 0u)!!.isBlocked)
    }

    @Test
    fun signingAndImportingRefuseWhatDoesNotFit() {
        val alice = machine("@alice:example.org", "ALICE")
        val bob = machine("@bob:example.org", "BOB")
        // Alice has no cross-signing keys yet, so verifyDevice fails with Signature; this check
        // must come before the bootstrap.
        assertThrows(SignatureException.Signature::class.java) { alice.verifyDevice("@bob:example.org", "BOB") }
        alice.bootstrapCrossSigning()
        // After bootstrap an unknown device id gives UnknownDevice, while Bob's real device gives
        // UnknownUserIdentity, since Bob has no cross-signing identity.
        assertThrows(SignatureException.UnknownDevice::class.java) { alice.verifyDevice("@bob:example.org", "NONE") }
        assertThrows(SignatureException.UnknownUserIdentity::class.java) { alice.verifyDevice("@bob:example.org", "BOB") }
        // Bob cannot import cross-signing keys exported by another user, and the import fails with
        // Import.
        assertThrows(SecretImportException.Import::class.java) { bob.importCrossSigningKeys(alice.exportCrossSigningKeys()!!) }
    }
}
