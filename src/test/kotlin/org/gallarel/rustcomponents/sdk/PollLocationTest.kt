/*
 * Checks polls and location sharing through a room's timeline and its live-location APIs. The poll
 * tests read the result of each call from a TimelineRecorder's last item, so calls and assertions
 * alternate. The live-location test follows one share from two sides, another member's observer
 * and the owner's beacon updates, while the share starts, sends two positions and stops.
 */
package org.gallarel.rustcomponents.sdk

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PollLocationTest {
    @Test
    fun aPollIsAnsweredAndEndedAndALocationIsSent() = runBlocking<Unit> {
        val timeline = newRoom(loggedInClient(), "Polls").timeline()
        val recorder = TimelineRecorder()
        timeline.addListener(recorder)
        // Two answers with a limit of 1 are accepted. The third test shows that a limit above the
        // answer count is refused.
        timeline.createPoll("Lunch?", listOf("Pizza", "Soup"), 1u, PollKind.DISCLOSED)
        val poll = recorder.last()
        assertEquals(listOf("Pizza", "Soup"), (poll.kind as MsgLikeKind.Poll).answers.map { it.text })
        // Votes are given by answer id. The vote map below is keyed by that id and lists alice's
        // user id.
        timeline.sendPollResponse(poll.eventId, listOf("a2"))
        assertEquals(mapOf("a2" to listOf("@alice:example.org")), (recorder.last().kind as MsgLikeKind.Poll).votes)
        timeline.endPoll(poll.eventId, "Soup it is")
        // Ending the poll sets an end time; the end text is not checked here.
        assertNotNull((recorder.last().kind as MsgLikeKind.Poll).endTime)

        // The poll's event id is passed as the reply target, and the last assertion reads it back
        // from inReplyTo.
        timeline.sendLocation("Here", "geo:51.5,-0.1", null, 15u, AssetType.PIN, poll.eventId)
        val location = (recorder.last().kind as MsgLikeKind.Message).content.msgType
        assertEquals(MessageType.Location(LocationContent("Here", "geo:51.5,-0.1", null, 15u, AssetType.PIN)), location)
        assertEquals(poll.eventId, (recorder.last().content as TimelineItemContent.MsgLike).content.inReplyTo?.eventId())
    }

    @Test
    fun aLiveLocationShareIsHeardUntilStopped() = runBlocking<Unit> {
        val client = loggedInClient()
        val room = newRoom(client, "Live").apply { updateJoinRules(JoinRule.Public) }
        // Joining by id works because the room was made public first.
        val bobs = loggedInClient("@bob:live.example").joinRoomById(room.id())
        val beacons = mutableListOf<BeaconInfoUpdate>()
        client.subscribeToOwnBeaconInfoUpdates(object : BeaconInfoListener {
            override fun onUpdate(update: BeaconInfoUpdate) { beacons += update }
        })
        val heard = mutableListOf<List<LiveLocationShare>>()
        bobs.liveLocationsObserver().subscribe(object : LiveLocationsListener {   // another member sees the share
            override fun onUpdate(updates: List<LiveLocationShareUpdate>) {
                // Each batch must hold exactly one Reset carrying the whole current list of
                // shares; single() and the cast fail otherwise.
                heard += (updates.single() as LiveLocationShareUpdate.Reset).values
            }
        })
        // Sending a location before any share has been started throws.
        assertThrows(ClientException::class.java) { runBlocking { room.sendLiveLocation("geo:1,2") } }
        // The returned id is compared with the beacon event id of the last own beacon update.
        val beacon = room.startLiveLocationShare(60_000u)
        room.sendLiveLocation("geo:1,2")
        room.sendLiveLocation("geo:1,3")
        room.stopLiveLocationShare()
        // Four resets in all: the list is empty at the start and after stopping, and holds the one
        // share in between.
        assertEquals(listOf(0, 1, 1, 0), heard.map { it.size })
        assertEquals("geo:1,2", heard[1].single().lastLocation.location.geoUri)
        // The second position carries a later timestamp than the first.
        assertTrue(heard[2].single().lastLocation.ts > heard[1].single().lastLocation.ts)
        // The owner hears live on start and not live on stop, both for the same beacon event.
        assertEquals(listOf(true, false), beacons.map { it.live })
        assertEquals(beacon, beacons.last().eventId)
    }

    @Test
    fun aPollNeedsAnswersToChooseFromAndOpenToResponses() = runBlocking<Unit> {
        val timeline = newRoom(loggedInClient(), "Rules").timeline()
        val recorder = TimelineRecorder()
        timeline.addListener(recorder)
        // A limit of 2 with only one answer is refused.
        assertThrows(ClientException::class.java) {
            runBlocking { timeline.createPoll("?", listOf("Yes"), 2u, PollKind.UNDISCLOSED) }
        }
        timeline.createPoll("Tea?", listOf("Yes", "No"), 1u, PollKind.UNDISCLOSED)
        val poll = recorder.last().eventId
        timeline.endPoll(poll, "done")
        // Once ended, the poll refuses responses.
        assertThrows(ClientException::class.java) { runBlocking { timeline.sendPollResponse(poll, listOf("a1")) } }
    }
}
