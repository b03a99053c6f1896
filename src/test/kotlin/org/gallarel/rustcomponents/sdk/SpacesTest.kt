/*
 * Tests the space service: creating spaces, adding and removing children, paging a space's room
 * list, leaving a space with chosen children, and the access rules on each call. Listeners keep
 * local mirrors (joined spaces, list entries, filters) that are rebuilt from each update the
 * service sends. The assertions then read those mirrors right after each call. A second client
 * checks what a joined member who cannot edit sees and may do.
 */
package org.gallarel.rustcomponents.sdk

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uniffi.matrix_sdk_ui.SpaceRoomListPaginationState

@RunWith(RobolectricTestRunner::class)
class SpacesTest {
    /**
     * Creates a private, unencrypted room flagged as a space and waits for its remote echo before
     * returning. The value that createRoom returns is used as the space id, so callers can use it
     * as a parent right away.
     */
    private fun newSpace(client: Client, name: String) = runBlocking {
        client.createRoom(CreateRoomParameters(name = name, isEncrypted = false, visibility = RoomVisibility.Private,
            preset = RoomPreset.PRIVATE_CHAT, isSpace = true)).also { client.awaitRoomRemoteEcho(it) }
    }

    /**
     * Asserts that the suspending block throws a ClientException. runBlocking is needed because
     * assertThrows takes a plain lambda.
     */
    private fun fails(block: suspend () -> Unit) = assertThrows(ClientException::class.java) { runBlocking { block() } }

    @Test
    fun aSpaceListsItsChildrenPageByPageAndIsLeft() = runBlocking<Unit> {
        val alice = loggedInClient("@alice:spaces.example")
        val service = alice.spaceService()
        var joined = emptyList<SpaceRoom>()
        service.subscribeToTopLevelJoinedSpaces(object : SpaceServiceJoinedSpacesListener {
            // Keeps only the values of the last update, which must be a Reset. Any other update
            // kind throws a ClassCastException inside the listener.
            override fun onUpdate(roomUpdates: List<SpaceListUpdate>) { joined = (roomUpdates.last() as SpaceListUpdate.Reset).values }
        })
        val spaceId = newSpace(alice, "Home")
        assertEquals(listOf("Home"), joined.map { it.displayName })
        val rooms = (1..6).map { newRoom(alice, "Room $it").id() }
        rooms.forEach { service.addChildToSpace(it, spaceId) }
        // Adding a child that is already in the space is rejected.
        fails { service.addChildToSpace(rooms[0], spaceId) }

        val list = service.spaceRoomList(spaceId)
        val entries = mutableListOf<String>()
        list.subscribeToRoomUpdate(object : SpaceRoomListEntriesListener {
            // Mirrors the list by display name. A Remove deletes at its index, and any other
            // update is cast to Append and added. For example, removing Room 6 at index 5 leaves
            // Room 1 to Room 5.
            override fun onUpdate(rooms: List<SpaceListUpdate>) { rooms.forEach { if (it is SpaceListUpdate.Remove) entries.removeAt(it.index.toInt()) else entries += (it as SpaceListUpdate.Append).values.map { r -> r.displayName } } }
        })
        var seen: SpaceRoom? = null
        list.subscribeToSpaceUpdates(object : SpaceRoomListSpaceListener {
            override fun onUpdate(space: SpaceRoom?) { seen = space }
        })
        // Six children take two pages. After the first page, Idle(false) means the end is not
        // reached yet; after the second, Idle(true) means it is.
        list.paginate()
        assertEquals(SpaceRoomListPaginationState.Idle(false), list.paginationState())
        list.paginate()
        assertEquals(SpaceRoomListPaginationState.Idle(true), list.paginationState())
        assertEquals((1..6).map { "Room $it" }, entries)
        service.removeChildFromSpace(rooms[5], spaceId)
        assertEquals((1..5).map { "Room $it" }, entries)
        // The space listener sees the child count drop from 6 to 5 after the removal.
        assertEquals(5UL, seen?.childrenCount)
        assertEquals(listOf("Home"), joined.map { it.displayName })

        val leave = service.leaveSpace(spaceId)
        // The leave handle lists the space first and then its five remaining children. Leaving
        // only the space and Room 1 keeps Room 2 joined.
        assertEquals(listOf(spaceId) + rooms.take(5), leave.rooms().map { it.spaceRoom.roomId })
        leave.leave(listOf(spaceId, rooms[0]))
        assertEquals(emptyList<SpaceRoom>(), joined)
        assertEquals(Membership.LEFT, alice.getRoom(rooms[0])!!.roomInfo().membership)
        assertEquals(Membership.JOINED, alice.getRoom(rooms[1])!!.roomInfo().membership)
    }

    @Test
    fun spaceChangesCheckTheSpaceTheChildAndThePowerLevel() = runBlocking<Unit> {
        val alice = loggedInClient()
        val home = newSpace(alice, "Home")
        val work = newSpace(alice, "Work")
        val room = newRoom(alice, "Garden").id()
        val service = alice.spaceService()
        // Work becomes a child of Home, so only Home counts as a top level space.
        service.addChildToSpace(work, home)
        assertEquals(listOf("Home"), service.topLevelJoinedSpaces().map { it.displayName })
        // Each failing call checks one rule: the parent must be a space, the child must be a valid
        // room id, only existing children can be removed, room lists and leaving need a space, and
        // leave accepts only children of that space.
        fails { service.addChildToSpace(home, room) }
        fails { service.addChildToSpace("garden", home) }
        fails { service.removeChildFromSpace(room, home) }
        fails { service.spaceRoomList(room) }
        fails { service.leaveSpace(room) }
        fails { service.leaveSpace(home).leave(listOf(room)) }

        // Home is made public so that bob can join it by id.
        alice.getRoom(home)!!.updateJoinRules(JoinRule.Public)
        val bob = loggedInClient("@bob:example.org")
        bob.joinRoomById(home)
        val bobs = bob.spaceService()
        val shown = mutableListOf<String>()
        bobs.spaceRoomList(home).apply {
            subscribeToRoomUpdate(object : SpaceRoomListEntriesListener {
                // Collects names from either Append or PushBack updates, in arrival order. Any
                // other update kind throws.
                override fun onUpdate(rooms: List<SpaceListUpdate>) { rooms.forEach { shown += (it as? SpaceListUpdate.Append)?.values?.map { r -> r.displayName } ?: listOf((it as SpaceListUpdate.PushBack).value.displayName) } }
            })
            paginate()
        }
        var filters = emptyList<SpaceFilter>()
        bobs.subscribeToSpaceFilters(object : SpaceServiceSpaceFiltersListener {
            override fun onUpdate(filterUpdates: List<SpaceFilterUpdate>) { filters = (filterUpdates.last() as SpaceFilterUpdate.Reset).values }
        })
        service.addChildToSpace(room, home)
        assertEquals(listOf("Work", "Garden"), shown)
        // Bob has one filter, for Home, and it lists both descendants: Work, then Garden.
        assertEquals(listOf(listOf(work, room)), filters.map { it.descendants })
        assertEquals(listOf("Home"), bobs.joinedParentsOfChild(room).map { it.displayName })
        assertEquals("Garden", bobs.getSpaceRoom(room)?.displayName)
        assertEquals(listOf(home, work), service.editableSpaces().map { it.roomId })
        // Bob is joined but cannot edit, so he has no editable spaces and may not add his own room
        // to Home.
        assertEquals(emptyList<SpaceRoom>(), bobs.editableSpaces())
        fails { bob.spaceService().addChildToSpace(newRoom(bob, "Bob's").id(), home) }
    }
}
