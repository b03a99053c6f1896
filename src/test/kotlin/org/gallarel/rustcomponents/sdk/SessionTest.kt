/*
 * Tests restoring a session into a client: token refresh on restore, the session delegate that
 * stores refreshed sessions, the optional refresh lock, and the client delegate that hears auth
 * errors. Keychain records every saved session and returns the last one saved for a user.
 * AuthErrors records the soft-logout flag of each error. session builds a Session for a fixed user
 * and device with the given tokens.
 */
package org.gallarel.rustcomponents.sdk

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionTest {
    private class Keychain : ClientSessionDelegate {
        val saved = mutableListOf<Session>()
        /**
         * last throws if no session was saved for the user.
         */
        override fun retrieveSessionFromKeychain(userId: String) = saved.last { it.userId == userId }
        override fun saveSessionInKeychain(session: Session) { saved += session }
    }

    private class AuthErrors : ClientDelegate {
        val softLogouts = mutableListOf<Boolean>()
        override fun didReceiveAuthError(isSoftLogout: Boolean) { softLogouts += isSoftLogout }
    }

    private fun session(token: String, refresh: String?) =
        Session(token, refresh, "@alice:example.org", "ALICEDEV", "https://example.org", null, SlidingSyncVersion.NATIVE)

    @Test
    fun restoredSessionIsRefreshedAndHandedToTheDelegates() = runBlocking<Unit> {
        val keychain = Keychain()
        val client = ClientBuilder().homeserverUrl("https://example.org").setSessionDelegate(keychain).build()
        // Restoring refreshes the tokens and saves the result exactly once through the delegate.
        // Here the new refresh token is the old one with a plus appended.
        client.restoreSession(session("token1", "refresh1"))
        assertEquals("@alice:example.org", client.userId())
        assertEquals("ALICEDEV", client.deviceId())
        assertEquals(client.session(), keychain.saved.single())
        assertEquals("refresh1+", keychain.saved.single().refreshToken)
        // With automatic refresh disabled, the restored tokens come back unchanged.
        val unrefreshed = ClientBuilder().homeserverUrl("https://example.org").disableAutomaticTokenRefresh().build()
        unrefreshed.restoreSession(session("token3", "refresh3"))
        assertEquals("token3" to "refresh3", unrefreshed.session().let { it.accessToken to it.refreshToken })
        val errors = AuthErrors()
        // setDelegate returns a non-null value for a delegate and null when cleared, and no auth
        // error has been reported yet.
        assertNotNull(client.setDelegate(errors))
        assertEquals(emptyList<Boolean>(), errors.softLogouts)
        assertNull(client.setDelegate(null))
    }

    @Test
    fun withTheRefreshLockARefreshStartsFromTheSessionTheDelegateStored() = runBlocking<Unit> {
        val keychain = Keychain().apply { saved += session("token2", "refresh2") }
        // With the refresh lock, the refresh starts from the delegate's stored session (refresh2),
        // not the one passed in, which gives refresh2+.
        val client = ClientBuilder().homeserverUrl("https://example.org").setSessionDelegate(keychain).enableOidcRefreshLock().build()
        client.restoreSession(session("token1", "refresh1"))
        assertEquals("refresh2+", client.session().refreshToken)
    }

    @Test
    fun aLoggedOutTokenIsReportedToTheClientDelegateAndABadSessionIsRefused() = runBlocking<Unit> {
        val old = loggedInClient()
        val token = old.session().accessToken
        old.logout()
        val client = ClientBuilder().homeserverUrl("https://example.org").build()
        assertThrows(ClientException.Generic::class.java) {
            // alice is not a full user id, so the restore fails.
            runBlocking { client.restoreSessionWith(session(token, null).copy(userId = "alice"), RoomLoadSettings.All) }
        }
        val errors = AuthErrors()
        client.setDelegate(errors)
        // Restoring with the logged-out token does not throw. Instead it reports one auth error
        // that is not a soft logout.
        client.restoreSessionWith(session(token, null), RoomLoadSettings.One("!room:example.org"))
        assertEquals(listOf(false), errors.softLogouts)
    }
}
