/*
 * Tests the RoomInfo snapshot of a room and the listeners that receive new snapshots as the room
 * changes, across members and across devices of one user. Listeners append each RoomInfo they
 * receive, and the assertions read the recorded lists after the changing calls return. In these
 * tests, subscribing delivers no initial snapshot; only changes made afterwards appear in the
 * lists.
 */
package org.gallarel.rustcomponents.sdk

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RoomInfoTest {
    @Test
    fun roomInfoGivesTheRoomAsCreatedAndItsListenerHearsAChange() = runBlocking<Unit> {
        val client = loggedInClient("@alice:info.example")
        val id = client.createRoom(CreateRoomParameters(name = "Lounge", topic = "Tea", isEncrypted = false, visibility = RoomVisibility.Private, preset = RoomPreset.PRIVATE_CHAT))
        // getRoom returns null for an unknown id, so !! requires the created room to be known at
        // once.
        val room = client.getRoom(id)!!
        assertEquals(listOf(id), client.rooms().map { it.id() })
        val info = room.roomInfo()
        // With a name set, displayName equals rawName.
        assertEquals(listOf("Lounge", "Lounge", "Tea"), listOf(info.displayName, info.rawName, info.topic))
        assertEquals(Membership.JOINED to 1uL, info.membership to info.joinedMembersCount)
        val heard = mutableListOf<RoomInfo>()
        room.subscribeToRoomInfoUpdates(object : RoomInfoListener {
            override fun call(roomInfo: RoomInfo) { heard.add(roomInfo) }
        })
        // Leaving yields exactly one update: membership LEFT and a joined count of 0.
        room.leave()
        assertEquals(listOf(Membership.LEFT to 0uL), heard.map { it.membership to it.joinedMembersCount })
    }

    @Test
    fun everyMemberSeesAndHearsWhatAnotherMemberChanges() = runBlocking<Unit> {
        val room = newRoom(loggedInClient(), "Lounge").apply { updateJoinRules(JoinRule.Public) }
        val heard = mutableListOf<RoomInfo>()
        room.subscribeToRoomInfoUpdates(object : RoomInfoListener {
            override fun call(roomInfo: RoomInfo) { heard.add(roomInfo) }
        })
        // The creator's listener hears the join as a single update with two joined members.
        val bobs = loggedInClient("@bob:example.org").joinRoomById(room.id())
        assertEquals(2uL, heard.single().joinedMembersCount)
        room.setTopic("Coffee")
        // The topic set by the creator shows in the joiner's snapshot, and the name is unchanged.
        assertEquals("Lounge" to "Coffee", bobs.roomInfo().let { it.rawName to it.topic })
        bobs.leave()
        // The join gives 2, the topic change still gives 2, and the leave gives 1, for three
        // updates in total.
        assertEquals(listOf(2uL, 2uL, 1uL), heard.map { it.joinedMembersCount })
    }

    @Test
    fun everyDeviceOfAMemberSeesItsRoomsButVisitsItsOwn() = runBlocking<Unit> {
        val first = loggedInClient("@alice:devices.example")
        val lounge = newRoom(first, "Lounge")
        // A second login of the same user sees the rooms joined on the first.
        val second = loggedInClient("@alice:devices.example")
        assertEquals(listOf(lounge.id()), second.rooms().map { it.id() })
        val heard = mutableListOf<String?>()
        // A subscription by room id on the other client hears the topic set from the first.
        second.subscribeToRoomInfo(lounge.id(), object : RoomInfoListener {
            override fun call(roomInfo: RoomInfo) { heard.add(roomInfo.topic) }
        })
        lounge.setTopic("Tea")
        // Creating the direct room does not reach the lounge listener, so heard keeps a single
        // topic.
        val dm = first.createRoom(CreateRoomParameters(name = null, isEncrypted = false, isDirect = true, visibility = RoomVisibility.Private,
            preset = RoomPreset.TRUSTED_PRIVATE_CHAT, invite = listOf("@bob:devices.example")))
        assertEquals(listOf("Tea"), heard)
        // The direct room is found from the second device by the invited user's id.
        assertEquals(dm, second.getDmRoom("@bob:devices.example")?.id())
        first.trackRecentlyVisitedRoom(lounge.id())
        first.trackRecentlyVisitedRoom(dm)
        // The list is most recently visited first and is kept per device, so the second client's
        // list is empty.
        assertEquals(listOf(dm, lounge.id()) to listOf<String>(), first.getRecentlyVisitedRooms() to second.getRecentlyVisitedRooms())
    }

    @Test
    fun aRoomWithoutANameIsShownByItsAliasAndAnUnknownIdGivesNoRoom() = runBlocking<Unit> {
        val client = loggedInClient()
        val params = CreateRoomParameters(name = null, isEncrypted = false, visibility = RoomVisibility.Public, preset = RoomPreset.PUBLIC_CHAT, canonicalAlias = "#nameless:example.org")
        val info = client.awaitRoomRemoteEcho(client.createRoom(params)).roomInfo()
        // With no name, displayName falls back to the canonical alias while rawName stays null.
        assertEquals("#nameless:example.org" to null, info.displayName to info.rawName)
        assertEquals(null, client.getRoom("!unknown:example.org"))
    }
}
