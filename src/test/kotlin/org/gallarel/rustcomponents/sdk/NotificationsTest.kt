/*
 * Checks notification delivery: messages from another user reach a registered
 * SyncNotificationListener unless the room is muted or the message does not qualify under the
 * receiver's mode. The notification client is also checked as it fetches or refuses single events
 * and batches. Each test sets per-room modes through the notification settings before the other
 * user sends, then asserts on what the handlers recorded. The last two tests cover refused pushers
 * and rooms the client does not know.
 */
package org.gallarel.rustcomponents.sdk

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    /**
     * Records each notification with its room id in arrival order. With one handler per client,
     * each user's notifications stay apart.
     */
    private class Handler : SyncNotificationListener {
        val heard = mutableListOf<Pair<NotificationItem, String>>()
        override fun onNotification(notification: NotificationItem, roomId: String) { heard += notification to roomId }
    }

    @Test
    fun aSentEventIsNotifiedAndFetchedUnlessItsRoomIsMuted() = runBlocking {
        // Both rooms are made public so that the second client can join them by id below.
        val client = loggedInClient()
        val team = newRoom(client, "Team").apply { updateJoinRules(JoinRule.Public) }
        val quiet = newRoom(client, "Quiet").apply { updateJoinRules(JoinRule.Public) }
        val teamId = team.roomInfo().id
        val quietId = quiet.roomInfo().id
        // Pushkey plus app id identify the pusher; the same value deletes it at the end.
        val pusher = PusherIdentifiers("pushkey-1", "org.example.app")
        client.setPusher(pusher, PusherKind.Http("https://push.example.org/notify"), "App", "Phone", null, "en", false)
        val handler = Handler()
        client.registerNotificationHandler(handler)
        val settings = client.getNotificationSettings()
        // Muting happens before bob sends, so the message in Quiet must produce no notification.
        settings.setRoomNotificationMode(quietId, RoomNotificationMode.MUTE)

        val bob = loggedInClient("@bob:example.org")
        // The body names alice's user id, which is why hasMention is true below.
        bob.joinRoomById(teamId).sendRaw("m.room.message", """{"msgtype":"m.text","body":"lunch, @alice:example.org?"}""")
        bob.joinRoomById(quietId).sendRaw("m.room.message", """{"msgtype":"m.text","body":"shh"}""")

        // single() fails unless exactly one notification arrived, so the muted room's message must
        // add none.
        val (item, roomId) = handler.heard.single()
        assertEquals(teamId, roomId)
        assertEquals("lunch, @alice:example.org?", item.body)
        assertEquals("Team", item.roomDisplayName)
        assertEquals(true, item.hasMention)
        val notifications = client.notificationClient(NotificationProcessSetup.MultipleProcesses)
        // Fetching by event id returns the same item the handler heard. An unknown event id in a
        // known room gives EventNotFound rather than an exception.
        assertEquals(NotificationStatus.Event(item), notifications.getNotification(teamId, item.eventId))
        assertEquals(NotificationStatus.EventNotFound, notifications.getNotification(teamId, "\$missing"))
        // Only the room given an explicit mode reports one; the team room yields null.
        assertEquals(RoomNotificationMode.MUTE, settings.getUserDefinedRoomNotificationMode(quietId))
        assertNull(settings.getUserDefinedRoomNotificationMode(teamId))
        client.deletePusher(pusher)
    }

    @Test
    fun eachMemberIsNotifiedOfOthersMessagesByItsOwnMentionsAndModeAndStateEventsNever() = runBlocking {
        val client = loggedInClient()
        val room = newRoom(client, "Busy").apply { updateJoinRules(JoinRule.Public) }
        val roomId = room.roomInfo().id
        val bob = loggedInClient("@bob:example.org")
        val bobs = bob.joinRoomById(roomId)
        val handler = Handler()
        val bobsHandler = Handler()
        client.registerNotificationHandler(handler)
        bob.registerNotificationHandler(bobsHandler)
        client.getNotificationSettings().setRoomNotificationMode(roomId, RoomNotificationMode.MENTIONS_AND_KEYWORDS_ONLY)
        // This raw body has no msgtype. Only bob is notified of it, without a mention, since alice
        // sent it herself.
        room.sendRaw("m.room.message", """{"body":"hello all"}""")
        // Bob's Markdown message names alice, so it reaches her despite her mentions-only mode and
        // is flagged as a mention.
        bobs.timeline().send(messageEventContentFromMarkdown("@alice:example.org look"))
        // A state event whose topic names alice notifies neither member.
        room.sendStateEventRaw("m.room.topic", "", """{"topic":"@alice:example.org"}""")

        assertEquals(listOf("@alice:example.org look" to true), handler.heard.map { it.first.body to it.first.hasMention })
        assertEquals(listOf("hello all" to false), bobsHandler.heard.map { it.first.body to it.first.hasMention })
        val hello = bobsHandler.heard[0].first.eventId
        val notifications = client.notificationClient(NotificationProcessSetup.MultipleProcesses)
        // Alice's own message, fetched through her notification client, is reported as filtered
        // out rather than not found.
        assertEquals(NotificationStatus.EventFilteredOut, notifications.getNotification(roomId, hello))
        // Results are keyed by event id. The request for an unknown room yields an Error entry for
        // its event, while the other request still returns a status.
        val batch = notifications.getNotifications(
            listOf(NotificationItemsRequest(roomId, listOf(hello)), NotificationItemsRequest("!nowhere:example.org", listOf("\$e"))),
        )
        assertEquals(BatchNotificationResult.Ok(NotificationStatus.EventFilteredOut), batch[hello])
        assertTrue(batch["\$e"] is BatchNotificationResult.Error)
    }

    @Test
    fun pushersNeedAnHttpUrlAndOnlyASetPusherCanBeDeleted() {
        val client = loggedInClient()
        val pusher = PusherIdentifiers("pushkey-2", "org.example.app")
        // An Http pusher with an ftp URL is refused.
        assertThrows(ClientException.Generic::class.java) {
            runBlocking { client.setPusher(pusher, PusherKind.Http("ftp://push"), "App", "Phone", null, "en", true) }
        }
        // Deleting a pusher that was never set also fails.
        assertThrows(ClientException.Generic::class.java) { runBlocking { client.deletePusher(pusher) } }
        // An Email pusher takes no URL. Once set, it can be deleted once, and a second delete
        // fails.
        runBlocking { client.setPusher(pusher, PusherKind.Email, "App", "Phone", "work", "en", true) }
        runBlocking { client.deletePusher(pusher) }
        assertThrows(ClientException.Generic::class.java) { runBlocking { client.deletePusher(pusher) } }
    }

    @Test
    fun unknownRoomsAreRefused() {
        val client = loggedInClient()
        // Both the settings and the notification client refuse a room id the client does not know.
        assertThrows(ClientException.Generic::class.java) {
            runBlocking { client.getNotificationSettings().setRoomNotificationMode("!nowhere:example.org", RoomNotificationMode.MUTE) }
        }
        assertThrows(ClientException.Generic::class.java) {
            runBlocking { client.notificationClient(NotificationProcessSetup.MultipleProcesses).getNotification("!nowhere:example.org", "\$e") }
        }
    }
}
