/*
 * Exercises each way of logging in: password, JWT, email, OAuth through a browser URL and a
 * callback, and SSO, plus the login details and capabilities the server reports. The helper builds
 * a new, logged-out client from a server name or URL on each call; a login then sets that client's
 * user id, device id and session. OAuth hands out a URL whose state parameter the callback must
 * carry back.
 */
package org.gallarel.rustcomponents.sdk

import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private fun client(server: String = "example.org") = runBlocking { ClientBuilder().serverNameOrHomeserverUrl(server).build() }

    @Test
    fun homeserverGivesItsLoginOptionsAndCapabilities() = runBlocking<Unit> {
        val client = client()
        val details = client.homeserverLoginDetails()
        assertEquals("https://example.org", details.url())
        assertTrue(details.supportsPasswordLogin() && details.supportsOauthLogin() && details.supportsSsoLogin())
        val capabilities = client.homeserverCapabilities()
        assertFalse(capabilities.canGetLoginToken())
        client.login("alice", "secret", null, null)
        // Capabilities read before login report no login tokens; the test calls refresh() after
        // logging in before it expects them.
        capabilities.refresh()
        assertTrue(capabilities.canGetLoginToken())
        assertTrue(capabilities.canChangePassword())
        // the server holds each upload once, for every user, at its download URL
        val mxc = loggedInClient("@una:example.org").uploadMedia("text/plain", "hi".toByteArray(), null)
        // A second upload by another user means the download below must return the requested item,
        // not just the latest one.
        loggedInClient("@vic:example.org").uploadMedia("text/plain", "other".toByteArray(), null)
        assertEquals("hi", String(client.getUrl("https://example.org/_matrix/client/v1/media/download/" + mxc.removePrefix("mxc://"))))
        // The device id is percent-encoded in the query, so "A/B" becomes A%2FB.
        assertEquals("https://example.org/account?action=org.matrix.device_view&device_id=A%2FB", client.accountUrl(AccountManagementAction.DeviceView("A/B")))
    }

    @Test
    fun passwordLoginNamesTheUserDeviceAndSession() = runBlocking<Unit> {
        val client = client()
        assertThrows(ClientException.Generic::class.java) { runBlocking { client.login("alice", "", null, null) } }
        client.login("alice", "secret", "Phone", "PHONE1")
        assertEquals("@alice:example.org", client.userId())
        assertEquals("PHONE1", client.deviceId())
        val session = client.session()
        assertEquals("@alice:example.org", session.userId)
        assertEquals("PHONE1", session.deviceId)
        assertEquals("https://example.org", session.homeserverUrl)
        assertNull(session.oauthData)
        assertThrows(ClientException.Generic::class.java) { runBlocking { client().login("alice", "other", null, null) } }
    }

    @Test
    fun jwtAndEmailLoginsNameTheirUser() = runBlocking<Unit> {
        // The payload is unpadded base64url of a JSON object whose sub claim names the user; it
        // goes between the fixed first and last segments below.
        val payload = Base64.getUrlEncoder().withoutPadding().encodeToString("""{"sub":"@carol:example.org"}""".toByteArray())
        val client = client()
        client.customLoginWithJwt("eyJhbGciOiJIUzI1NiJ9.$payload.c2ln", null, null)
        assertEquals("@carol:example.org", client.userId())
        client.loginWithEmail("dave@mail.example.com", "secret", null, "DAVE")
        // Email login on the same client replaces the session, and the expected user takes the
        // email's local part on the client's own server.
        assertEquals("@dave:example.org", client.session().userId)
        assertThrows(ClientException::class.java) { runBlocking { client.customLoginWithJwt("not-a-jwt", null, null) } }
    }

    @Test
    fun aPlainHttpServerOffersPasswordsOnlyAndNobodyIsLoggedInBeforeLogin() = runBlocking<Unit> {
        val client = client("http://localhost:8008")
        val details = client.homeserverLoginDetails()
        assertFalse(details.supportsOauthLogin() || details.supportsSsoLogin())
        // userId() before any login throws, and the exception carries a message.
        assertNotNull(assertThrows(ClientException.Generic::class.java) { client.userId() }.message)
    }

    @Test
    fun browserLoginThroughOauthEndsInAnOauthSession() = runBlocking<Unit> {
        val client = client()
        val config = OAuthConfiguration("App", "app://callback", "https://app.example.com", null, null, null, emptyMap())
        val scopes = listOf("urn:matrix:client:extra")
        val url = client.urlForOauth(config, OAuthPrompt.Create, "mxid:@erin:example.org", "ERINDEV", scopes).loginUrl()
        assertTrue(url.startsWith("https://example.org/oauth2/auth?"))
        // The client id is the first configuration value, "App", prefixed with "registered-", and
        // the extra scope is appended after an encoded space.
        assertTrue(url.contains("client_id=registered-App&redirect_uri=app%3A%2F%2Fcallback") && url.contains("prompt=create"))
        assertTrue(url.contains("%20urn%3Amatrix%3Aclient%3Aextra") && url.contains("login_hint=mxid%3A%40erin%3Aexample.org"))
        // The state runs from "state=" to the next '&'; only a callback that carries this value is
        // accepted, as the stale one below shows.
        val state = url.substringAfter("state=").substringBefore('&')
        assertThrows(OAuthException.CallbackUrlInvalid::class.java) {
            runBlocking { client.loginWithOauthCallback("app://callback?state=stale&code=c0de") }
        }
        client.loginWithOauthCallback("app://callback?state=$state&code=c0de")
        val session = client.session()
        assertEquals("@erin:example.org", session.userId)
        assertEquals("ERINDEV", session.deviceId)
        assertTrue(session.oauthData!!.contains("registered-App"))
        // A session from OAuth can neither deactivate the account nor change the password, unlike
        // the password session in the first test.
        assertFalse(client.canDeactivateAccount())
        assertFalse(client.homeserverCapabilities().canChangePassword())
    }

    @Test
    fun abortedOrRefusedOauthLoginsFail() = runBlocking<Unit> {
        val client = client()
        val config = OAuthConfiguration(null, "app://cb", "https://app.example.com", null, null, null, mapOf("https://example.org/" to "static-id"))
        val refused = client.urlForOauth(config, null, null, null, null).loginUrl()
        // The server's URL matches the static registration key, so its id is used as client_id.
        assertTrue(refused.contains("client_id=static-id"))
        val state = refused.substringAfter("state=").substringBefore('&')
        assertThrows(OAuthException.Cancelled::class.java) {
            runBlocking { client.loginWithOauthCallback("app://cb?state=$state&error=access_denied") }
        }
        val aborted = client.urlForOauth(config, OAuthPrompt.Login, null, null, null)
        // The state is read after the abort but before close, since loginUrl() throws
        // IllegalStateException once the data is closed.
        client.abortOauthAuth(aborted)
        val abortedState = aborted.loginUrl().substringAfter("state=").substringBefore('&')
        aborted.close()
        assertThrows(IllegalStateException::class.java) { aborted.loginUrl() }
        assertThrows(OAuthException.CallbackUrlInvalid::class.java) {
            runBlocking { client.loginWithOauthCallback("app://cb?state=$abortedState&code=c0de") }
        }
        assertThrows(OAuthException.NotSupported::class.java) {
            // On the plain HTTP server OAuth fails as soon as the URL is asked for.
            runBlocking { client("http://localhost:8008").urlForOauth(config, null, null, null, null) }
        }
        val other = client.urlForOauth(config.copy(staticRegistrations = mapOf("https://other.org/" to "static-id")), null, null, null, null)
        // With no static registration for this server the client id falls back to "registered-"
        // plus the encoded third configuration value.
        assertTrue(other.loginUrl().contains("client_id=registered-https%3A%2F%2Fapp.example.com"))
        // Here the code carries the encoded user id, which becomes the logged-in user.
        client.loginWithOauthCallback("app://cb?state=" + other.loginUrl().substringAfter("state=").substringBefore('&') + "&code=%40gina%3Aexample.org")
        assertEquals("@gina:example.org", client.userId())
    }

    @Test
    fun ssoLoginFinishesWithTheLoginToken() = runBlocking<Unit> {
        val client = client()
        val sso = client.startSsoLogin("app://sso", "idp")
        assertEquals("https://example.org/_matrix/client/v3/login/sso/redirect/idp?redirectUrl=app://sso", sso.url())
        // A callback without loginToken fails; the token in the next callback names the user.
        assertThrows(SsoException.LoginWithTokenFailed::class.java) { runBlocking { sso.finish("app://sso?state=1") } }
        sso.finish("app://sso?loginToken=frank")
        assertEquals("@frank:example.org", client.userId())
    }
}
