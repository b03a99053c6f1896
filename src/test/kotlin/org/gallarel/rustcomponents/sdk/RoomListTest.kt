/*
 * Tests the room list service's dynamic entries. A listener receives room lists, a controller
 * changes the filter, and room or membership changes produce new lists. Heard expects each update
 * batch to be exactly one Reset and records the display names of its rooms, so every filter or
 * room change appears as one full list in names. The page size passed to
 * entriesWithDynamicAdapters caps how many rooms a list holds.
 */
package org.gallarel.rustcomponents.sdk

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uniffi.matrix_sdk_ui.RoomListFilterCategory
import uniffi.matrix_sdk_ui.RoomListFilterReadReceipts

@RunWith(RobolectricTestRunner::class)
class RoomListTest {
    // The names of the rooms in each update the listener hears.
    private class Heard : RoomListEntriesListener {
        val names = mutableListOf<List<String?>>()
        override fun onUpdate(roomEntriesUpdate: List<RoomListEntriesUpdate>) {
            // single() and the cast fail the test if a batch holds anything other than one Reset.
            val reset = roomEntriesUpdate.single() as RoomListEntriesUpdate.Reset
            // roomInfo is a suspend call, so it is run blocking inside the callback.
            names.add(reset.values.map { runBlocking { it.roomInfo().displayName } })
        }
    }

    @Test
    fun theListenerReceivesTheClientsRoomsAsTheControllerFiltersThem() = runBlocking<Unit> {
        val client = loggedInClient("@alice:lists.example")
        newRoom(client, "Garden")
        newRoom(client, "Kitchen")
        val roomList = client.syncService().finish().roomListService().allRooms()
        val heard = Heard()
        // The first list holds both rooms in creation order.
        val entries = roomList.entriesWithDynamicAdapters(10u, heard)
        // The match ignores case, so KIT keeps only Kitchen.
        entries.controller().setFilter(RoomListEntriesDynamicFilterKind.NormalizedMatchRoomName("KIT"))
        // A new matching room produces a new list that ends with it.
        newRoom(client, "Kitchenette")
        assertEquals(listOf(listOf("Garden", "Kitchen"), listOf("Kitchen"), listOf("Kitchen", "Kitchenette")), heard.names)
    }

    @Test
    fun filtersCombineAndFollowMembershipAndThePageSize() = runBlocking<Unit> {
        val client = loggedInClient("@bob:lists.example")
        val left = newRoom(client, "Hall")
        newRoom(client, "Porch")
        client.createRoom(CreateRoomParameters(name = "Dm", isEncrypted = false, isDirect = true, visibility = RoomVisibility.Private, preset = RoomPreset.TRUSTED_PRIVATE_CHAT))
        val heard = Heard()
        // Page size 2 caps every list at two rooms, although three exist.
        val entries = client.syncService().finish().roomListService().allRooms().entriesWithDynamicAdapters(2u, heard)
        val controller = entries.controller()
        // All requires every filter to hold. Joined group rooms are Hall and Porch, so the direct
        // room is left out.
        controller.setFilter(RoomListEntriesDynamicFilterKind.All(listOf(RoomListEntriesDynamicFilterKind.Joined, RoomListEntriesDynamicFilterKind.Category(RoomListFilterCategory.GROUP))))
        // Leaving Hall drops it from the joined filter, leaving Porch alone.
        left.leave()
        // Any needs just one filter to hold. PEOPLE picks the direct room, and the fuzzy hl picks
        // Hall, which is no longer excluded without a joined filter.
        controller.setFilter(RoomListEntriesDynamicFilterKind.Any(listOf(RoomListEntriesDynamicFilterKind.Category(RoomListFilterCategory.PEOPLE), RoomListEntriesDynamicFilterKind.FuzzyMatchRoomName("hl"))))
        // Cancelling the stream stops updates, so creating Shed adds no list.
        entries.entriesStream().cancel()
        newRoom(client, "Shed")
        assertEquals(listOf(listOf("Hall", "Porch"), listOf("Hall", "Porch"), listOf("Porch"), listOf("Hall", "Dm")), heard.names)
    }

    @Test
    fun aSubscriptionLoadsTheLatestEventsAndTheUnreadFilterFollowsTheOwnReceipt() = runBlocking<Unit> {
        val alice = loggedInClient("@alice:unread.example")
        val room = newRoom(alice, "Attic").apply { updateJoinRules(JoinRule.Public) }
        val bobs = loggedInClient("@bob:unread.example").joinRoomById(room.id()).timeline()
        repeat(3) { bobs.send(messageEventContentFromMarkdown("m$it")) }
        // A timeline limit of 2 means the subscribed room loads only the last two of the three
        // messages, as the Reset of size 2 shows.
        val service = alice.syncService().withRoomListTimelineLimit(2u).finish().roomListService()
        service.setRoomSubscriptions(listOf(room.id()))
        val recorder = TimelineRecorder()
        room.timeline().addListener(recorder)
        assertEquals(2, (recorder.diffs.single() as TimelineDiff.Reset).values.size)
        val heard = Heard()
        service.allRooms().entriesWithDynamicAdapters(10u, heard).controller()
            .setFilter(RoomListEntriesDynamicFilterKind.ReadReceipts(RoomListFilterReadReceipts.UNREAD))
        // Marking rooms read empties the unread list. The next message from the other member makes
        // Attic unread again.
        alice.markAllRoomsAsRead()
        bobs.send(messageEventContentFromMarkdown("m3"))
        assertEquals(listOf(listOf("Attic"), listOf("Attic"), listOf(), listOf("Attic")), heard.names)
    }
}
