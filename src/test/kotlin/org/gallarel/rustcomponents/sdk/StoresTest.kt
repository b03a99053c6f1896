/*
 * Tests client maintenance and account lifecycle: store sizes before and after optimising and
 * clearing caches, logout, password-checked account deactivation, and how pause and resume act on
 * a running sync service. Each test uses its own client. After logout or deactivation, the tests
 * check that later calls on that client throw.
 */
package org.gallarel.rustcomponents.sdk

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StoresTest {
    @Test
    fun storesShrinkWhenOptimisedAndClearedAndLogoutEndsTheSession() = runBlocking<Unit> {
        val client = loggedInClient()
        val before = client.getStoreSizes()
        client.optimizeStores()
        // Caches are cleared with a null argument. Afterwards the state and media stores must both
        // be smaller than before, and the search index size must be absent.
        client.clearCaches(null)
        val after = client.getStoreSizes()
        assertTrue(after.stateStore!! < before.stateStore!!)
        assertTrue(after.mediaStore!! < before.mediaStore!!)
        assertNull(after.searchIndex)
        client.logout()
        // After logout, both reading the session and logging out a second time throw.
        assertThrows(ClientException::class.java) { client.session() }
        assertThrows(ClientException::class.java) { runBlocking { client.logout() } }
    }

    @Test
    fun deactivationNeedsTheAccountPassword() = runBlocking<Unit> {
        val client = loggedInClient("@bob:example.org")
        assertTrue(client.canDeactivateAccount())
        // Deactivating without auth data fails, and the error details carry the login type the
        // server asks for.
        val wrong = assertThrows(ClientException.Generic::class.java) {
            runBlocking { client.deactivateAccount(null, false) }
        }
        assertEquals("m.login.password", wrong.details)
        assertThrows(ClientException.Generic::class.java) {
            runBlocking { client.deactivateAccount(AuthData.Password(AuthDataPasswordDetails("@bob:example.org", "other", "")), false) }
        }
        // A wrong password fails. The right password, with the second argument true, succeeds,
        // after which deactivation is no longer offered and userId throws.
        client.deactivateAccount(AuthData.Password(AuthDataPasswordDetails("@bob:example.org", "secret", "")), true)
        assertFalse(client.canDeactivateAccount())
        assertThrows(ClientException::class.java) { client.userId() }
    }

    @Test
    fun pauseStopsTheSyncServiceAndResumeStartsItAgain() = runBlocking<Unit> {
        val client = loggedInClient()
        val service = client.syncService().finish()
        val states = mutableListOf<SyncServiceState>()
        service.state(object : SyncServiceStateObserver {
            override fun onUpdate(state: SyncServiceState) { states += state }
        })
        service.start()
        // Pause moves the sync service to IDLE and resume moves it back to RUNNING, so the
        // observer hears exactly three states.
        client.pause()
        client.resume()
        assertEquals(listOf(SyncServiceState.RUNNING, SyncServiceState.IDLE, SyncServiceState.RUNNING), states)
    }

    @Test
    fun storesInMemoryHaveNoSize() = runBlocking<Unit> {
        // A client built with only a homeserver URL and never logged in reports null for all five
        // sizes.
        val client = ClientBuilder().homeserverUrl("https://example.org").build()
        assertEquals(StoreSizes(null, null, null, null, null), client.getStoreSizes())
    }
}
