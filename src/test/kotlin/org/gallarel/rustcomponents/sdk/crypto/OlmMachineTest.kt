/*
 * Tests OlmMachine's request queue, key sharing and decryption, and its typed errors for bad
 * input. Requests go out through outgoingRequests, and each leaves the queue only when
 * markRequestAsSent is called with its id and the matching RequestType. A room key reaches another
 * machine only as a to-device event passed through that machine's receiveSyncChanges, which the
 * sync helper wraps.
 */
package org.gallarel.rustcomponents.sdk.crypto

import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uniffi.matrix_sdk_crypto.DecryptionSettings
import uniffi.matrix_sdk_crypto.TrustRequirement

@RunWith(RobolectricTestRunner::class)
class OlmMachineTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val room = "!room:example.org"
    private val settings = DecryptionSettings(TrustRequirement.values().first())

    private fun machine(user: String, device: String) =
        OlmMachine(user, device, folder.newFolder().path, null)

    /**
     * Sends one sync with empty device-list changes, an empty map, a null argument and the batch
     * token "batch", so only the given to-device events matter.
     */
    private fun sync(machine: OlmMachine, events: String = "[]") =
        machine.receiveSyncChanges(events, DeviceLists(listOf(), listOf()), mapOf(), null, "batch", settings)

    @Test
    fun machinesShareARoomKeyAndDecryptEachOthersEvents() {
        val alice = machine("@alice:example.org", "ALICE")
        val bob = machine("@bob:example.org", "BOB")

        // A new device uploads its keys, and queries those of the users it tracks.
        alice.updateTrackedUsers(listOf("@bob:example.org", "@carol:example.org"))
        // A new device queues a keys upload, and the tracked users add one keys query that lists
        // both users.
        val requests = alice.outgoingRequests()
        val upload = requests.filterIsInstance<Request.KeysUpload>().single()
        val query = requests.filterIsInstance<Request.KeysQuery>().single()
        assertEquals(listOf("@bob:example.org", "@carol:example.org"), query.users)
        // Each request is confirmed with an empty JSON response under its own type, and the queue
        // is then empty.
        alice.markRequestAsSent(upload.requestId, RequestType.KEYS_UPLOAD, "{}")
        alice.markRequestAsSent(query.requestId, RequestType.KEYS_QUERY, "{}")
        assertEquals(listOf<Request>(), alice.outgoingRequests())

        // The room key goes to Bob's devices as a to-device message, which his next sync brings.
        val share = alice.shareRoomKey(room, listOf("@bob:example.org", "@carol:example.org"),
            EncryptionSettings(EventEncryptionAlgorithm.MEGOLM_V1_AES_SHA2, 0UL, 0UL, HistoryVisibility.SHARED, false, false))
            .single() as Request.ToDevice
        // Bob's part of the to-device body sits under his user id at the "*" device entry; the
        // test expects one request even though Carol is listed too.
        val content = JSONObject(share.body).getJSONObject("messages").getJSONObject("@bob:example.org").getJSONObject("*")
        // Rebuilds the to-device event as a sync would carry it, with the type, sender and
        // encrypted content.
        val toDevice = JSONObject().put("type", share.eventType).put("sender", "@alice:example.org").put("content", content)
        val changes = sync(bob, JSONArray().put(toDevice).toString())
        // Bob's sync reports that it received a room key for this room.
        assertEquals(room, changes.roomKeyInfos.single().roomId)

        // Encrypts with the session Alice just shared, so Bob's machine can decrypt it.
        val encrypted = alice.encrypt(room, "m.room.message", """{"body":"hello"}""")
        val event = JSONObject().put("type", "m.room.encrypted").put("content", JSONObject(encrypted)).toString()
        val clear = JSONObject(bob.decryptRoomEvent(event, room, false, false, settings).clearEvent)
        assertEquals("m.room.message", clear.getString("type"))
        assertEquals("hello", clear.getJSONObject("content").getString("body"))

        // Carol's device never synced the key.
        val carol = machine("@carol:example.org", "CAROL")
        // Carol's machine never received the room key, so decryption fails with MissingRoomKey
        // rather than a generic error.
        assertThrows(DecryptionException.MissingRoomKey::class.java) {
            carol.decryptRoomEvent(event, room, false, false, settings)
        }
    }

    @Test
    fun wrongInputIsRefusedWithTypedErrors() {
        // A user id without the @user:server form is refused when the machine is built, with
        // InvalidUserId.
        assertThrows(CryptoStoreException.InvalidUserId::class.java) { machine("alice", "ALICE") }
        val alice = machine("@alice:example.org", "ALICE")
        // No room key has been shared for the room yet, so encrypting fails with CryptoStore.
        assertThrows(CryptoStoreException.CryptoStore::class.java) { alice.encrypt(room, "m.room.message", "{}") }
        val upload = alice.outgoingRequests().single()
        // The request id is a keys upload, but it is marked as a keys query; the call fails and,
        // as the next line checks, the upload stays queued.
        assertThrows(CryptoStoreException.CryptoStore::class.java) {
            alice.markRequestAsSent(upload.requestId(), RequestType.KEYS_QUERY, "{}")
        }
        assertTrue(alice.outgoingRequests().single() is Request.KeysUpload)
    }

    /**
     * Throws ClassCastException for anything other than a keys upload, which is all a new machine
     * queues.
     */
    private fun Request.requestId() = (this as Request.KeysUpload).requestId
}
