/*
 * Tests reading a timeline: listener diffs, back and forward pagination, read receipts, pins,
 * typing notices and timelines focused on an event or on pinned events. TimelineRecorder keeps
 * every diff, and its last() reads the item from the final diff, so assertions follow each call
 * with a look at that diff. Messages are written through one timeline and read through a second
 * one opened on the same room.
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
import uniffi.matrix_sdk.RoomPaginationStatus
import uniffi.matrix_sdk_ui.TimelineEventFocusThreadMode

/** Keeps the diffs a timeline sends; last() is the event of the last one that carries an item. */
internal class TimelineRecorder : TimelineListener {
    val diffs = mutableListOf<TimelineDiff>()
    override fun onUpdate(diff: TimelineDiff) { diffs += diff }
    /**
     * last() reads only the final diff, so a final Reset, Remove or other diff without an item
     * makes it fail. The item must also be an event.
     */
    fun last(): EventTimelineItem = when (val d = diffs.last()) {
        is TimelineDiff.PushBack -> d.value
        is TimelineDiff.PushFront -> d.value
        is TimelineDiff.Set -> d.value
        else -> error("no item in $d")
    }.asEvent()!!
}

/**
 * Throws for content that is not message-like.
 */
internal val EventTimelineItem.kind get() = (content as TimelineItemContent.MsgLike).content.kind
/**
 * Throws for items that have only a transaction id.
 */
internal val EventTimelineItem.eventId get() = (eventOrTransactionId as EventOrTransactionId.EventId).eventId

@RunWith(RobolectricTestRunner::class)
class TimelineReadTest {
    @Test
    fun aTimelineListsPaginatesMarksReadPinsAndShowsTyping() = runBlocking<Unit> {
        val room = newRoom(loggedInClient(), "Read")
        val writer = room.timeline()
        writer.send(messageEventContentFromMarkdown("one"))
        writer.send(messageEventContentFromMarkdown("two"))

        val timeline = room.timeline()
        val recorder = TimelineRecorder()
        timeline.addListener(recorder)
        // A new listener first receives exactly one Reset, which is empty because this timeline
        // has not paginated yet.
        assertEquals(TimelineDiff.Reset(emptyList()), recorder.diffs.single())
        // Returns true once the start of the room is reached. After this single back page, three
        // diffs have been recorded in total.
        assertTrue(timeline.paginateBackwards(20u))
        val first = recorder.last()
        assertEquals("one", (first.kind as MsgLikeKind.Message).content.body)
        assertEquals(3, recorder.diffs.size)

        // A receipt on "one" puts alice among that item's readers. markAsRead then moves her
        // receipt to the latest message, "two".
        timeline.sendReadReceipt(ReceiptType.READ, first.eventId)
        assertEquals(setOf("@alice:example.org"), recorder.last().readReceipts.keys)
        timeline.markAsRead(ReceiptType.READ)
        assertEquals("two", (recorder.last().kind as MsgLikeKind.Message).content.body)
        assertTrue(recorder.last().readReceipts.containsKey("@alice:example.org"))

        // Pinning returns true only when the pinned set changes, so pinning the same event a
        // second time returns false.
        assertTrue(timeline.pinEvent(first.eventId))
        assertFalse(timeline.pinEvent(first.eventId))
        assertTrue(timeline.unpinEvent(first.eventId))

        val typing = mutableListOf<List<String>>()
        room.subscribeToTypingNotifications(object : TypingNotificationsListener {
            override fun call(typingUserIds: List<String>) { typing += typingUserIds }
        })
        // The typing listener hears alice's id, then an empty list.
        room.typingNotice(true)
        room.typingNotice(false)
        assertEquals(listOf(listOf("@alice:example.org"), emptyList()), typing)
    }

    @Test
    fun backPaginationGoesInStepsUntilTheStartAndReceiptsNeedAKnownEvent() = runBlocking<Unit> {
        val room = newRoom(loggedInClient(), "Steps")
        val writer = room.timeline()
        repeat(3) { writer.send(messageEventContentFromMarkdown("m$it")) }
        val timeline = room.timeline()
        val statuses = mutableListOf<RoomPaginationStatus>()
        timeline.subscribeToBackPaginationStatus(object : PaginationStatusListener {
            override fun onUpdate(status: RoomPaginationStatus) { statuses += status }
        })
        // With three messages and pages of two, the first page does not reach the start and the
        // second does. The status listener sees Idle(false), then Idle(true).
        assertFalse(timeline.paginateBackwards(2u))
        assertTrue(timeline.paginateBackwards(2u))
        assertEquals(listOf(RoomPaginationStatus.Idle(false), RoomPaginationStatus.Idle(true)), statuses)
        assertTrue(timeline.paginateForwards(10u))
        assertThrows(ClientException::class.java) {
            // A receipt for an event the timeline does not know throws.
            runBlocking { timeline.sendReadReceipt(ReceiptType.READ, "\$unknown") }
        }
    }

    @Test
    fun aTimelineFocusedOnAnEventOrOnThePinsStartsThere() = runBlocking<Unit> {
        val room = newRoom(loggedInClient("@alice:focus.example"), "Focus")
        val writer = room.timeline()
        val sent = TimelineRecorder()
        writer.addListener(sent)
        repeat(5) { writer.send(messageEventContentFromMarkdown("m$it")) }
        // The Set diffs carry the items once their events have ids, so ids holds the five sent
        // messages in order.
        val ids = sent.diffs.filterIsInstance<TimelineDiff.Set>().map { it.value.asEvent()!!.eventId }
        suspend fun focus(on: TimelineFocus) = room.timelineWithConfiguration(TimelineConfiguration(on, TimelineFilter.All, null, DateDividerMode.DAILY, false, false))
        // A new listener must receive exactly one Reset diff; its event ids are the timeline's
        // initial items.
        suspend fun shown(timeline: Timeline) = TimelineRecorder().also { timeline.addListener(it) }.diffs.single().let { (it as TimelineDiff.Reset).values.map { v -> v.asEvent()!!.eventId } }

        // Focusing on ids[1] with a count of 2 shows ids[0] to ids[2], that is, the focused event
        // and one event on each side.
        val focused = focus(TimelineFocus.Event(ids[1], 2u.toUShort(), TimelineEventFocusThreadMode.ForceThread))
        assertEquals(ids.subList(0, 3), shown(focused))
        val later = TimelineRecorder().also { focused.addListener(it) }
        // A forward page of 1 does not reach the end, and a page of 5 does. Together they push
        // back ids[3] and ids[4].
        assertFalse(focused.paginateForwards(1u))
        assertTrue(focused.paginateForwards(5u))
        assertEquals(ids.subList(3, 5), later.diffs.filterIsInstance<TimelineDiff.PushBack>().map { it.value.asEvent()!!.eventId })
        assertEquals(ids[4], focused.latestEventId())
        writer.pinEvent(ids[3])
        // A timeline focused on pinned events shows only the one pinned event.
        assertEquals(listOf(ids[3]), shown(focus(TimelineFocus.PinnedEvents)))
        assertThrows(ClientException::class.java) {
            // Focusing on an unknown event throws when the timeline is built.
            runBlocking { focus(TimelineFocus.Event("\$unknown", 2u.toUShort(), TimelineEventFocusThreadMode.ForceThread)) }
        }
    }
}
