/*
 * Tests migration of pickled account and session data into a store at a path, which an OlmMachine
 * for the same user then opens. The listener writes each (progress, total) pair into the progress
 * field; JUnit makes a new instance per test, so each test starts with an empty list.
 * migrateRoomSettings needs a store that migrate or migrateSessions has already made.
 */
package org.gallarel.rustcomponents.sdk.crypto

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MigrationTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val progress = mutableListOf<Pair<Int, Int>>()
    /**
     * Passed to every migration call; qualifying progress with this@MigrationTest keeps the list
     * distinct from the callback's Int parameter of the same name.
     */
    private val listener = object : ProgressListener {
        override fun onProgress(progress: Int, total: Int) {
            this@MigrationTest.progress.add(progress to total)
        }
    }
    private val room = "!room:example.org"
    private val settings = RoomSettings(EventEncryptionAlgorithm.MEGOLM_V1_AES_SHA2, true)

    /**
     * The pickle key is a parameter so the tests can give a good length (32 bytes) and a bad one
     * (8 bytes). With one Olm session and two inbound group sessions, the test expects a progress
     * total of 3.
     */
    private fun data(pickleKey: ByteArray) = MigrationData(
        PickledAccount("@alice:example.org", "ALICE", "account", true),
        listOf(PickledSession("session", "key")),
        listOf(PickledInboundGroupSession("group-1", "key", room, false),
            PickledInboundGroupSession("group-2", "key", room, true)),
        pickleKey, "1", null, CrossSigningKeyExport("master", "self-signing", null),
        listOf("@bob:example.org", "@carol:example.org"), mapOf(room to settings))

    @Test
    fun migratedStoreOpensAsAnOlmMachine() {
        val lines = mutableListOf<String>()
        // Collects every log line; the test expects exactly one line, and that it names the
        // migrated user.
        setLogger(object : Logger {
            override fun log(logLine: String) {
                lines.add(logLine)
            }
        })
        val path = folder.newFolder().path
        // A 32-byte pickle key is accepted; the 8-byte key in the next test fails with
        // MigrationException.Generic.
        migrate(data(ByteArray(32)), path, null, listener)
        assertEquals(listOf(1 to 3, 2 to 3, 3 to 3), progress)
        assertTrue(lines.single().contains("@alice:example.org"))

        val machine = OlmMachine("@alice:example.org", "ALICE", path, null)
        // The account was shared already, so only the tracked users' keys are to be queried.
        val query = machine.outgoingRequests().single() as Request.KeysQuery
        assertEquals(listOf("@bob:example.org", "@carol:example.org"), query.users)
        assertEquals(settings, machine.getRoomSettings(room))
        // The export leaves its third key null, so only the first two status flags come out true.
        assertEquals(CrossSigningStatus(true, true, false), machine.crossSigningStatus())
        // The store now belongs to Alice's account, so opening it as Bob fails with OpenStore.
        assertThrows(CryptoStoreException.OpenStore::class.java) { OlmMachine("@bob:example.org", "BOB", path, null) }
    }

    /**
     * No Olm sessions and one inbound group session, so a successful run reports progress 1 of 1.
     */
    private fun sessions(pickleKey: ByteArray) = SessionMigrationData("@alice:example.org", "ALICE", "curve", "ed", listOf(),
        listOf(PickledInboundGroupSession("group", "key", room, false)), pickleKey)

    @Test
    fun sessionsAndRoomSettingsMigrateIntoAStore() {
        val path = folder.newFolder().path
        assertThrows(MigrationException.Generic::class.java) {
            migrate(data(ByteArray(8)), path, null, listener)
        }
        assertThrows(MigrationException.Generic::class.java) { migrateSessions(sessions(ByteArray(8)), path, null, listener) }
        // Neither left a store behind.
        assertThrows(MigrationException.Generic::class.java) { migrateRoomSettings(mapOf(room to settings), path, null) }

        // Nothing was recorded during the failed runs, so the list holds only this run's single
        // step.
        migrateSessions(sessions(ByteArray(32)), path, null, listener)
        assertEquals(listOf(1 to 1), progress)
        // Must follow migrateSessions, which makes the store that the room settings are written
        // into.
        migrateRoomSettings(mapOf(room to settings), path, null)
        assertEquals(settings, OlmMachine("@alice:example.org", "ALICE", path, null).getRoomSettings(room))
    }
}
