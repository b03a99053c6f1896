/*
 * Tests syncing: the sync service's state and room list indicator across start and stop, one-shot
 * and long-running v2 syncs that report joined and left rooms since the previous sync, and the
 * refusal to sync without a session. Observers are registered before start so that they record
 * every transition. Each one-shot sync moves the point from which the next sync reports changes.
 */
package org.gallarel.rustcomponents.sdk

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SyncTest {
    @Test
    fun theSyncServiceReportsItsStartAndStopToItsObserver() = runBlocking<Unit> {
        val service = loggedInClient().syncService().finish()
        val states = mutableListOf<SyncServiceState>()
        service.state(object : SyncServiceStateObserver {
            override fun onUpdate(state: SyncServiceState) { states.add(state) }
        })
        val indicator = mutableListOf<RoomListServiceSyncIndicator>()
        // Registered before start, so the indicator listener hears SHOW when syncing starts and
        // HIDE when it stops.
        service.roomListService().syncIndicator(0u, 0u, object : RoomListServiceSyncIndicatorListener {
            override fun onUpdate(syncIndicator: RoomListServiceSyncIndicator) { indicator.add(syncIndicator) }
        })
        service.start()
        service.stop()
        assertEquals(listOf(SyncServiceState.RUNNING, SyncServiceState.IDLE), states)
        assertEquals(listOf(RoomListServiceSyncIndicator.SHOW, RoomListServiceSyncIndicator.HIDE), indicator)
    }

    @Test
    fun aSyncHandsOutTheRoomsChangedSinceTheLastOneByMembership() = runBlocking<Unit> {
        val client = loggedInClient("@alice:sync.example")
        val room = newRoom(client, "Attic")
        // The first one-shot sync reports the new room as joined.
        assertEquals(listOf(room.id()), client.syncOnceV2(SyncSettingsV2(null, false)).rooms.joined)
        val responses = mutableListOf<SyncResponseRoomsV2>()
        client.syncV2(SyncSettingsV2(30000uL, false), object : SyncListenerV2 {
            override fun onUpdate(response: SyncResponseV2) { responses.add(response.rooms) }
        }).cancel()
        val cellar = newRoom(client, "Cellar")
        room.leave()
        // This sync reports only what changed since the previous one: Cellar joined and Attic
        // left. A sync with the second setting true reports the same pair.
        val since = client.syncOnceV2(SyncSettingsV2(null, false)).rooms
        assertEquals(listOf(SyncResponseRoomsV2(listOf(), listOf(), listOf(), listOf())), responses)
        assertEquals(listOf(cellar.id()) to listOf(room.id()), since.joined to since.left)
        assertEquals(listOf(cellar.id()) to listOf(room.id()), client.syncOnceV2(SyncSettingsV2(null, true)).rooms.let { it.joined to it.left })
    }

    @Test
    fun aClientWithoutASessionCannotSync() = runBlocking<Unit> {
        val client = ClientBuilder().homeserverUrl("https://example.org").build()
        // Without a session, both getting the sync service and a one-shot sync throw.
        assertThrows(ClientException.Generic::class.java) { client.syncService() }
        assertThrows(ClientException.Generic::class.java) { runBlocking { client.syncOnceV2(SyncSettingsV2(null, true)) } }
    }
}
