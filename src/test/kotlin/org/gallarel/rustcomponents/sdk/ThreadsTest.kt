/*
 * Tests thread lists and thread subscriptions. Messages are sent as raw JSON, either plain or with
 * a thread relation, and their event ids are learned from a third member's notification handler.
 * The thread list is collected by paging a thread list service and appending every update. The
 * tests check thread order, reply counts, latest replies and pagination states, and how
 * subscriptions change when set on or off for the sender or another member.
 */
package org.gallarel.rustcomponents.sdk

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uniffi.matrix_sdk_ui.ThreadListPaginationState

@RunWith(RobolectricTestRunner::class)
class ThreadsTest {
    // The ids of the messages sent in the room, as the notification handler of another member hears them.
    private fun heardIds(room: Room) = mutableListOf<String>().also { ids ->
        runBlocking {
            // Makes the room public so that carol can join by id. The returned list starts empty
            // and is filled by notifications as messages are sent later, so callers read it only
            // after sending.
            room.updateJoinRules(JoinRule.Public)
            val carol = loggedInClient("@carol:example.org")
            carol.joinRoomById(room.id())
            carol.registerNotificationHandler(object : SyncNotificationListener {
                override fun onNotification(notification: NotificationItem, roomId: String) { ids += notification.eventId }
            })
        }
    }

    private fun Room.say(body: String, threadRoot: String? = null) = runBlocking {
        // With a thread root, the relation is spliced into the JSON right after the body,
        // including its leading comma. Without one it is empty, giving a plain message. The body
        // is inserted as is.
        val relation = threadRoot?.let { ""","m.relates_to":{"rel_type":"m.thread","event_id":"$it"}""" } ?: ""
        sendRaw("m.room.message", """{"msgtype":"m.text","body":"$body"$relation}""")
    }

    /**
     * Casts through message-like content down to the text body; any other content kind throws.
     */
    private fun ThreadListItemEvent.body() = ((content as TimelineItemContent.MsgLike).content.kind as MsgLikeKind.Message).content.body

    // The room's threads as its thread list shows them after the pages asked for.
    private fun threads(room: Room, pages: Int = 1) = mutableListOf<ThreadListItem>().also { items ->
        runBlocking {
            val service = room.threadListService()
            service.subscribeToItemsUpdates(object : ThreadListEntriesListener {
                // Every update must be an Append, and items accumulate over all requested pages.
                override fun onUpdate(diff: List<ThreadListUpdate>) { diff.forEach { items += (it as ThreadListUpdate.Append).values } }
            })
            repeat(pages) { service.paginate() }
        }
    }

    @Test
    fun threadsArePagedLatestFirstAndSubscribedTo() = runBlocking<Unit> {
        val alice = loggedInClient()
        val room = newRoom(alice, "Garden")
        val ids = heardIds(room)
        room.say("Who waters the beans?")
        room.say("Who mows the lawn?")
        // The first two heard ids are the two root messages, in the order they were sent.
        val (beans, lawn) = ids
        room.say("Me", beans)
        room.say("Me again", beans)
        room.say("Not me", lawn)
        // A reply whose root does not exist must not produce a thread in the list.
        room.say("Lost", "\$nothing")

        val items = threads(room, pages = 2)
        val states = mutableListOf<ThreadListPaginationState>()
        room.threadListService().apply {
            subscribeToPaginationStateUpdates(object : ThreadListPaginationStateListener {
                override fun onUpdate(state: ThreadListPaginationState) { states += state }
            })
            paginate()
        }
        // Paginating a thread list service after the earlier pages reports Loading, then
        // Idle(true) for the end.
        assertEquals(listOf(ThreadListPaginationState.Loading, ThreadListPaginationState.Idle(true)), states)
        // Threads come latest first: lawn with one reply, then beans with two replies, where the
        // latest reply is "Me again".
        assertEquals(
            listOf(Triple("Who mows the lawn?", "Not me", 1u), Triple("Who waters the beans?", "Me again", 2u)),
            items.map { Triple(it.rootEvent.body(), it.latestEvent!!.body(), it.numReplies) },
        )

        // Replying in a thread gives the sender an automatic subscription. Setting it to false
        // removes it, and setting it to true makes a manual one.
        assertEquals(ThreadSubscription(automatic = true), room.fetchThreadSubscription(beans))
        room.setThreadSubscription(beans, false)
        assertNull(room.fetchThreadSubscription(beans))
        room.setThreadSubscription(beans, true)
        assertEquals(ThreadSubscription(automatic = false), room.fetchThreadSubscription(beans))
        assertThrows(ClientException::class.java) { runBlocking { room.setThreadSubscription("\$nothing", true) } }
    }

    @Test
    fun anotherMemberSeesTheThreadsOfTimelineAndRawMessagesAndSubscribes() = runBlocking<Unit> {
        val alice = loggedInClient()
        val room = newRoom(alice, "Shed")
        val ids = heardIds(room)
        room.timeline().send(messageEventContentFromMarkdown("Where is the rake?"))
        val bobs = loggedInClient("@bob:example.org").joinRoomById(room.id())
        // Bob replies with a raw event to a root that alice sent through her timeline.
        bobs.say("Behind the door", ids[0])
        val items = threads(bobs)
        assertEquals(listOf(Triple("Where is the rake?", "Behind the door", 1u)), items.map { Triple(it.rootEvent.body(), it.latestEvent!!.body(), it.numReplies) })
        bobs.setThreadSubscription(ids[0], true)
        assertEquals(ThreadSubscription(automatic = false), bobs.fetchThreadSubscription(ids[0]))
    }
}
