/*
 * Checks room settings and power levels. The creator applies changes and reads them back through a
 * power-levels snapshot, while a joined member at the default level is refused every room change.
 * `changes` builds a full PowerLevelChanges with 50 for most actions, and `fails` runs a
 * suspending call that must throw ClientException. The last test checks that a message sent after
 * encryption is switched on cannot be decrypted by a member who joins later.
 */
package org.gallarel.rustcomponents.sdk

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uniffi.ruma_events.MessageLikeEventType
import uniffi.ruma_events.StateEventType

@RunWith(RobolectricTestRunner::class)
class PowerLevelsTest {
    /**
     * Only kick, stateDefault and usersDefault vary between tests; every other level stays fixed.
     */
    private fun changes(kick: Long = 50, stateDefault: Long = 50, usersDefault: Long = 0) = PowerLevelChanges(
        ban = 50, kick = kick, eventsDefault = 0, invite = 0, redact = 50, stateDefault = stateDefault,
        usersDefault = usersDefault, notifications = 50,
    )

    /**
     * Wraps runBlocking, so callers can pass suspending room calls directly.
     */
    private fun fails(block: suspend () -> Unit) = assertThrows(ClientException::class.java) { runBlocking { block() } }

    @Test
    fun settingsAndPowerLevelsAreAppliedAndAnswered() = runBlocking<Unit> {
        val alice = loggedInClient()
        val room = newRoom(alice, "Garden")
        // Kick and state_default go up to 100 first; alice, at 100, still meets both for the
        // changes that follow.
        room.applyPowerLevelChanges(changes(kick = 100, stateDefault = 100))
        room.setName("Vegetable garden")
        room.setTopic("Beans and peas")
        room.updateJoinRules(JoinRule.Public)
        room.enableEncryption()
        val info = room.roomInfo()
        assertEquals("Vegetable garden" to "Beans and peas", info.rawName to info.topic)

        val levels = room.getPowerLevels()
        assertEquals(100L to 100L, levels.values().kick to levels.values().stateDefault)
        // Only alice has an explicit level; everyone else falls back to usersDefault.
        assertEquals(mapOf("@alice:example.org" to 100L), levels.userPowerLevels())
        assertTrue(levels.canOwnUserKick())
        assertTrue(levels.canUserSendState("@alice:example.org", StateEventType.RoomTopic))
        // Bob, at 0, may send messages because eventsDefault is 0, but he cannot kick at level
        // 100.
        assertTrue(levels.canUserSendMessage("@bob:example.org", MessageLikeEventType.RoomMessage))
        assertFalse(levels.canUserKick("@bob:example.org"))
        // A user id without the @ and server parts is refused rather than answered with false.
        assertThrows(ClientException::class.java) { levels.canUserBan("bob") }
        room.applyPowerLevelChanges(changes())
        // The earlier snapshot keeps its values; only a fresh getPowerLevels call shows the new
        // 50.
        assertEquals(100L, levels.values().kick)
        assertEquals(50L, room.getPowerLevels().values().kick)
    }

    @Test
    fun aMemberBelowTheLevelsCanNotChangeTheRoom() = runBlocking<Unit> {
        val room = newRoom(loggedInClient(), "Garden")
        room.updateJoinRules(JoinRule.Public)
        val bobs = loggedInClient("@bob:example.org").joinRoomById(room.id())
        // Bob sits at usersDefault 0, below stateDefault 50, so each state change he tries fails.
        assertFalse(bobs.getPowerLevels().canOwnUserSendState(StateEventType.RoomName))
        fails { bobs.setName("Bob's") }
        fails { bobs.updateJoinRules(JoinRule.Invite) }
        fails { bobs.enableEncryption() }
        fails { bobs.applyPowerLevelChanges(changes()) }
        // Even alice cannot set kick to 101, above her own level of 100.
        fails { room.applyPowerLevelChanges(changes(kick = 101)) }
        fails { bobs.updateHistoryVisibility(RoomHistoryVisibility.Joined) }
        // An alias not in the #name:server form is refused.
        fails { room.updateCanonicalAlias("garden", emptyList()) }
        room.updateHistoryVisibility(RoomHistoryVisibility.Shared)
        room.updateCanonicalAlias("#garden-levels:example.org", emptyList())
        val state = mutableListOf<String>()
        bobs.subscribeToStateEvents(object : RoomStateEventsListener {
            override fun onUpdate(events: List<String>) { state += events }
        })
        // Each event's JSON is cut down to its first content field: the text after "content":{, up
        // to the first comma or closing brace.
        assertEquals(listOf(""""history_visibility":"shared"""", """"alias":"#garden-levels:example.org""""),
            state.map { it.substringAfter(""""content":{""").substringBefore(',').substringBefore('}') })
        // Bob's refused setName left the name unchanged, and the refused 101 left kick at 50.
        assertEquals("Garden", room.roomInfo().rawName)
        assertEquals(50L, room.getPowerLevels().values().kick)
        // A usersDefault of 10 gives bob level 10 without listing him in userPowerLevels.
        room.applyPowerLevelChanges(changes(usersDefault = 10))
        assertEquals(PowerLevel.Value(10), room.member("@bob:example.org").powerLevel)
        assertEquals(mapOf("@alice:example.org" to 100L), room.getPowerLevels().userPowerLevels())
    }

    @Test
    fun aMemberWhoJoinedBeforeEncryptionWasSwitchedOnSendsEncrypted() = runBlocking<Unit> {
        val room = newRoom(loggedInClient(), "Garden").apply { updateJoinRules(JoinRule.Public) }
        val bobs = loggedInClient("@bob:example.org").joinRoomById(room.id())
        // Encryption is switched on after bob has joined.
        room.enableEncryption()
        bobs.timeline().send(messageEventContentFromMarkdown("secret"))
        val recorder = TimelineRecorder()
        // Carol joins afterwards and pages back five events; bob's message is then the last item.
        loggedInClient("@carol:example.org").joinRoomById(room.id()).timeline().apply { addListener(recorder); paginateBackwards(5u) }
        assertEquals(MsgLikeKind.UnableToDecrypt(EncryptedMessage.Unknown), recorder.last().kind)
    }
}
