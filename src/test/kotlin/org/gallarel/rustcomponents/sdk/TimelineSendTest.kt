/*
 * Tests sending through a timeline: the local echo and its switch to a sent event, replies, edits,
 * reactions and redaction, cancelling and resending while the send queues are disabled, and a send
 * that fails before joining and succeeds on retry. TimelineRecorder diffs and send-queue listeners
 * record each step, and the assertions check their order. Send queues are turned off and back on
 * with enableAllSendQueues to hold echoes in place.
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

@RunWith(RobolectricTestRunner::class)
class TimelineSendTest {
    @Test
    fun aSentMessageIsEchoedThenEditedReactedToAndRedacted() = runBlocking<Unit> {
        val timeline = newRoom(loggedInClient(), "Send").timeline()
        val recorder = TimelineRecorder()
        timeline.addListener(recorder)
        val handle = timeline.send(messageEventContentFromMarkdown("hi"))
        // diffs[0] is the initial Reset, so diffs[1] is the local echo pushed before the send
        // completes, and it is still NotSentYet.
        val echo = (recorder.diffs[1] as TimelineDiff.PushBack).value.asEvent()!!
        assertTrue(echo.localSendState is EventSendState.NotSentYet)
        val sent = recorder.last()
        // Once sent, the item has an event id and a Sent state, and aborting the handle then
        // returns false.
        assertEquals(EventSendState.Sent(sent.eventId), sent.localSendState)
        assertFalse(handle.abort())
        timeline.sendReply(messageEventContentFromMarkdown("re"), sent.eventId)
        assertEquals(sent.eventId, (recorder.last().content as TimelineItemContent.MsgLike).content.inReplyTo?.eventId())

        // The edit, reaction and redaction all target the same id, and each result is read back
        // through the last diff.
        val id = sent.eventOrTransactionId
        timeline.edit(id, EditedContent.RoomMessage(messageEventContentFromMarkdown("hello")))
        val edited = (recorder.last().kind as MsgLikeKind.Message).content
        assertEquals("hello", edited.body)
        assertTrue(edited.isEdited)
        // Toggling returns true here because the reaction is being added.
        assertTrue(timeline.toggleReaction(id, "👍"))
        assertEquals(listOf("👍"), recorder.last().reactions.map { it.key })
        timeline.redactEvent(id, "typo")
        assertEquals(MsgLikeKind.Redacted, recorder.last().kind)
        assertEquals("typo", recorder.last().redactionReason)
    }

    @Test
    fun withQueuesOffEchoesWaitUntilAbortedOrResent() = runBlocking<Unit> {
        val client = loggedInClient()
        val timeline = newRoom(client, "Queue").timeline()
        val updates = mutableListOf<RoomSendQueueUpdate>()
        client.subscribeToSendQueueUpdates(object : SendQueueRoomUpdateListener {
            override fun onUpdate(roomId: String, update: RoomSendQueueUpdate) { updates += update }
        })
        // The listener is subscribed before the queues are disabled, so it hears every queue
        // event. With the queues off, both sends stay as local echoes.
        client.enableAllSendQueues(false)
        val recorder = TimelineRecorder()
        timeline.addListener(recorder)
        val dropped = timeline.send(messageEventContentFromMarkdown("drop me"))
        val kept = timeline.send(messageEventContentFromMarkdown("keep me"))
        assertTrue(dropped.abort())
        // Aborting the first echo removes the item at index 0.
        assertEquals(TimelineDiff.Remove(0u), recorder.diffs.last())
        // Resending the second echo sends it, even though the queues stay disabled.
        kept.tryResend()
        val sent = recorder.last()
        assertEquals(EventSendState.Sent(sent.eventId), sent.localSendState)
        // The queue updates are two new echoes, then the cancel, the retry and the send.
        assertEquals(
            listOf("NewLocalEvent", "NewLocalEvent", "CancelledLocalEvent", "RetryEvent", "SentEvent"),
            updates.map { it::class.simpleName },
        )
        assertThrows(ClientException::class.java) {
            runBlocking { timeline.toggleReaction(EventOrTransactionId.EventId("\$unknown"), "x") }
        }
    }

    @Test
    fun aSendBeforeJoiningFailsUntilRetriedAndTheQueueStatusIsHeard() = runBlocking<Unit> {
        // Alice invites bob, so bob's only room is this invite.
        val alices = newRoom(loggedInClient("@wedge-alice:example.org"), "Wedged").apply { inviteUserById("@wedge-bob:example.org") }
        val seen = TimelineRecorder()
        alices.timeline().addListener(seen)
        val bob = loggedInClient("@wedge-bob:example.org")
        val errors = mutableListOf<SendQueueRoomError>()
        bob.subscribeToSendQueueStatus(object : SendQueueRoomErrorListener {
            override fun onError(roomId: String, error: SendQueueRoomError) { errors += error }
        })
        val room = bob.rooms().single()
        val timeline = room.timeline()
        val recorder = TimelineRecorder()
        timeline.addListener(recorder)
        timeline.send(messageEventContentFromMarkdown("too early"))
        // Sending before joining fails, and the status listener hears the first error.
        assertTrue(recorder.last().localSendState is EventSendState.SendingFailed)
        room.join()
        // After joining, retrying the failed item sends it.
        assertTrue(timeline.retrySend(recorder.last().eventOrTransactionId, SendTarget.Event))
        assertTrue(recorder.last().localSendState is EventSendState.Sent)
        assertTrue(seen.diffs.drop(1).single() is TimelineDiff.PushBack)   // another member sees no local echo, only the sent event
        // Sending while the queues are disabled records the second error, and enabling them again
        // sends the message.
        bob.enableAllSendQueues(false)
        timeline.send(messageEventContentFromMarkdown("later"))
        bob.enableAllSendQueues(true)
        assertTrue(recorder.last().localSendState is EventSendState.Sent)
        assertEquals(listOf("the sender is not joined to the room", "the send queue is disabled"), errors.map { it.message })
    }
}
