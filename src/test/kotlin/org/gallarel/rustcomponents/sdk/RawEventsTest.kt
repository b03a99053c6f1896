/*
 * Tests sending raw, sticky and state events and custom to-device messages, and checks what
 * subscribed listeners receive. Each test logs in clients with the loggedInClient and newRoom
 * helpers and subscribes listeners that only record their callbacks. It then sends events and
 * asserts on the recorded lists in order. Nothing waits between sending and asserting, so
 * callbacks must have arrived by the time the suspend send calls return. A subscription delivers
 * an initial snapshot (a Reset or a first list) before any change.
 */
package org.gallarel.rustcomponents.sdk

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RawEventsTest {
    /**
     * Records every sticky-events update in arrival order, so the initial Reset sits at index 0
     * and each later Changes follows it.
     */
    private class Sticky : StickyEventsListener {
        val updates = mutableListOf<StickyEventsUpdate>()
        override fun onUpdate(update: StickyEventsUpdate) { updates += update }
    }

    @Test
    fun rawStateAndStickyEventsReachEveryMembersListeners() = runBlocking {
        val client = loggedInClient()
        val room = newRoom(client, "Events").apply { updateJoinRules(JoinRule.Public) }
        val bobs = loggedInClient("@bob:example.org").joinRoomById(room.id())
        val sticky = Sticky()
        val stateEvents = mutableListOf<List<String>>()
        // Both subscriptions are made on the joiner's room before anything is sent, so each
        // listener first hears an empty snapshot.
        bobs.subscribeToStickyEvents(sticky)
        bobs.subscribeToStateEvents(object : RoomStateEventsListener {
            override fun onUpdate(events: List<String>) { stateEvents += events }
        })
        // The two sticky events share a type but differ in sticky_key, so they arrive as two
        // separate additions rather than one replacement.
        room.sendStickyRaw("org.example.call.member", 60_000u, """{"sticky_key":"desk"}""")
        room.sendStickyRaw("org.example.call.member", 60_000u, """{"sticky_key":"phone"}""")
        // The empty string is the state key. Since this is sent after the sticky events, it
        // produces the second state list.
        room.sendStateEventRaw("org.example.topic", "", """{"text":"plans"}""")
        // A plain timeline event reaches neither listener, which keeps stateEvents at exactly two
        // entries.
        room.sendRaw("org.example.ping", """{"n":1}""")

        assertEquals(StickyEventsUpdate.Reset(emptyList()), sticky.updates[0])
        // Every update after the Reset must be a Changes with exactly one addition; otherwise the
        // cast or single() fails.
        val added = sticky.updates.drop(1).map { (it as StickyEventsUpdate.Changes).added.single().key }
        assertEquals(listOf("desk", "phone"), added.map { it.stickyKey })
        // The sender is the creating client's user, even though the listener sits on the joiner's
        // room.
        assertEquals("@alice:example.org", added[0].sender)
        assertEquals(listOf(emptyList<String>()), stateEvents.take(1))
        assertTrue(stateEvents[1].single().contains(""""content":{"text":"plans"}"""))
        assertEquals(2, stateEvents.size)
    }

    @Test
    fun aLaterEventOfTheSameKeyReplacesTheEarlierAndACancelledListenerHearsNoMore() = runBlocking {
        val room = newRoom(loggedInClient(), "Sticky")
        // These are two writes to the same type and empty state key. Only the later one is kept,
        // so the snapshot taken on subscribing holds a single event with v 2.
        room.sendStateEventRaw("org.example.topic", "", """{"v":1}""")
        room.sendStateEventRaw("org.example.topic", "", """{"v":2}""")
        val state = mutableListOf<String>()
        room.subscribeToStateEvents(object : RoomStateEventsListener {
            override fun onUpdate(events: List<String>) { state += events }
        })
        assertTrue(state.single().contains(""""content":{"v":2}"""))
        // Sent before subscribing, so it appears in the initial Reset rather than as a change.
        room.sendStickyRaw("org.example.status", 60_000u, """{"sticky_key":"k"}""")
        val sticky = Sticky()
        val task = room.subscribeToStickyEvents(sticky)
        // This event has the same sticky_key k as the earlier one, so it arrives as an update of
        // that entry with an empty added list.
        room.sendStickyRaw("org.example.status", 60_000u, """{"sticky_key":"k","v":2}""")
        // After cancel, delivery stops. The event with key other adds nothing, so the count stays
        // at 2 (Reset plus one Changes).
        task.cancel()
        room.sendStickyRaw("org.example.status", 60_000u, """{"sticky_key":"other"}""")

        assertEquals("k", (sticky.updates[0] as StickyEventsUpdate.Reset).events.single().key.stickyKey)
        val change = sticky.updates[1] as StickyEventsUpdate.Changes
        assertTrue(change.added.isEmpty())
        assertTrue(change.updated.single().eventJson.contains(""""v":2"""))
        assertEquals(2, sticky.updates.size)
    }

    @Test
    fun contentThatIsNoJsonObjectAndAStickyEventOverAnHourAreRefused() {
        val room = newRoom(loggedInClient(), "Refusals")
        // The content ping is not a JSON object, so the send fails with Generic.
        assertThrows(ClientException.Generic::class.java) { runBlocking { room.sendRaw("org.example.ping", "ping") } }
        assertThrows(ClientException.Generic::class.java) {
            // 3_600_001 ms is one millisecond over an hour (3_600_000), and it is refused. The
            // 60_000 used elsewhere is accepted.
            runBlocking { room.sendStickyRaw("org.example.status", 3_600_001u, "{}") }
        }
    }

    @Test
    fun customToDeviceMessagesReachTheirUsersDevicesAndUnknownDevicesFail() = runBlocking {
        val client = loggedInClient("@alice:todevice.example")
        val bob = loggedInClient("@bob:todevice.example")
        val messages = mutableListOf<String>()
        val listener = object : ToDeviceMessageListener {
            override fun onMessage(message: String) { messages += message }
        }
        // The same listener object is registered on both clients, so messages collects deliveries
        // to either user.
        client.subscribeToCustomToDeviceMessages("org.example.ping", listener)
        bob.subscribeToCustomToDeviceMessages("org.example.ping", listener)
        val me = client.userId()
        // Targets one known and one unknown device per user. The known devices receive the
        // message, and the unknown ids come back in failures, grouped by user.
        val outcome = client.sendEncryptedToDeviceMessage(
            "org.example.ping",
            mapOf(me to listOf(client.deviceId(), "OTHERDEVICE"), bob.userId() to listOf(bob.deviceId(), "BOBOTHER")),
            """{"n":1}""",
        )
        // This event type differs from the subscribed one, so it is not recorded and messages
        // stays at 2.
        client.sendEncryptedToDeviceMessage("org.example.other", mapOf(me to listOf(client.deviceId())), "{}")

        assertEquals(2, messages.size)
        // Each delivered JSON carries the event type and the sending user, including the copy
        // received by the other user.
        assertTrue(messages.all { it.contains(""""type":"org.example.ping"""") && it.contains(""""sender":"$me"""") })
        assertEquals(mapOf(me to listOf("OTHERDEVICE"), bob.userId() to listOf("BOBOTHER")), outcome.failures)
    }
}
