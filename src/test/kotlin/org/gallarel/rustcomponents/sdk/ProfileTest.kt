/*
 * Checks per-user account state: display name, avatar, status, recent emojis, account data,
 * ignored users and media preview policy. Most tests subscribe a listener first, then compare the
 * full list of updates it heard against the calls made, in order, so an extra or missing update
 * fails the test. Profile data written by one client is read by another user, while recent emojis
 * stay with their own user.
 */
package org.gallarel.rustcomponents.sdk

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    @Test
    fun aSubscribedProfileListenerHearsTheNewDisplayName() = runBlocking<Unit> {
        val client = loggedInClient()
        val heard = mutableListOf<UserProfile>()
        // The listener is subscribed before any change so that every change is heard.
        client.subscribeToOwnProfile(object : ProfileListener {
            override fun onUpdate(profile: UserProfile) { heard.add(profile) }
        })
        client.setDisplayName("Alice")
        client.uploadAvatar("image/png", byteArrayOf(1, 2, 3))
        // Setting presence adds no profile update: heard holds two entries, one for the name and
        // one for the avatar.
        client.setPresence(PresenceState.ONLINE, true)
        val avatar = client.avatarUrl()!!
        assertEquals(listOf("Alice" to null, "Alice" to avatar), heard.map { it.displayName to it.avatarUrl })
        assertEquals("Alice", client.displayName())
        // The uploaded bytes come back unchanged when fetched by the avatar URL.
        assertEquals(listOf<Byte>(1, 2, 3), client.getMediaContent(MediaSource.fromUrl(avatar)).toList())
    }

    @Test
    fun anotherUserReadsTheProfileAndStatusWhileRecentEmojisStayWithTheirUser() = runBlocking<Unit> {
        val alice = loggedInClient("@alice:profiles.example")
        val bob = loggedInClient("@bob:profiles.example")
        val heard = mutableListOf<UserStatus?>()
        alice.subscribeToOwnProfile(object : ProfileListener {
            override fun onUpdate(profile: UserProfile) { heard.add(profile.status) }
        })
        alice.setDisplayName("Alice")
        alice.setAvatarUrl("mxc://profiles.example/alice")
        alice.setUserStatus(UserStatus("🌴", "away"))
        assertEquals(UserProfile("@alice:profiles.example", "Alice", "mxc://profiles.example/alice", UserStatus("🌴", "away"), null),
            bob.getProfile("@alice:profiles.example"))
        alice.clearUserStatus()
        assertEquals(null, bob.getProfile("@alice:profiles.example").status)
        // Four updates: the name and avatar changes carry no status, the status change carries it,
        // and clearing yields null.
        assertEquals(listOf(null, null, UserStatus("🌴", "away"), null), heard)
        // The profile of an unknown user fails rather than coming back empty.
        assertThrows(ClientException.Generic::class.java) { runBlocking { bob.getProfile("@nobody:profiles.example") } }

        // Adding 👍 a second time raises its count to 2 instead of adding a second entry.
        for (emoji in listOf("👍", "🎉", "👍")) alice.addRecentEmoji(emoji)
        assertEquals(listOf(RecentEmoji("👍", 2u), RecentEmoji("🎉", 1u)), alice.getRecentEmojis())
        // Recent emojis are per user, so bob has none.
        assertEquals(emptyList<RecentEmoji>(), bob.getRecentEmojis())
    }

    @Test
    fun accountDataIsStoredAndObserved() = runBlocking<Unit> {
        val client = loggedInClient()
        val heard = mutableListOf<AccountDataEvent>()
        val listener = object : AccountDataListener {
            override fun onChange(event: AccountDataEvent) { heard.add(event) }
        }
        // One listener is registered for two event types, so heard interleaves both in the order
        // the data is set.
        client.observeAccountDataEvent(AccountDataEventType.IdentityServer, listener)
        client.observeAccountDataEvent(AccountDataEventType.Direct, listener)
        val content = "{\"base_url\":\"https://identity.example.org\"}"
        client.setAccountData("m.identity_server", content)
        client.setAccountData("m.direct", "{\"@bob:example.org\": [\"!dm:example.org\"]}")
        // Each event is parsed into a typed value: the identity server keeps its base_url, and the
        // direct map keeps each user's list of rooms.
        assertEquals(listOf(AccountDataEvent.IdentityServer("https://identity.example.org"),
            AccountDataEvent.Direct(mapOf("@bob:example.org" to listOf("!dm:example.org")))), heard)
        // accountData returns the raw JSON string as it was set; a type never set gives null.
        assertEquals(content, client.accountData("m.identity_server"))
        assertEquals(null, client.accountData("m.push_rules"))
        // A JSON array for m.direct is refused.
        assertThrows(ClientException.Generic::class.java) { runBlocking { client.setAccountData("m.direct", "[]") } }
    }

    @Test
    fun ignoredUsersAreListedHeardAndKeptAsAccountData() = runBlocking<Unit> {
        val client = loggedInClient()
        val heard = mutableListOf<List<String>>()
        client.subscribeToIgnoredUsers(object : IgnoredUsersListener {
            override fun call(ignoredUserIds: List<String>) { heard.add(ignoredUserIds) }
        })
        client.ignoreUser("@bob:example.org")
        assertEquals(listOf("@bob:example.org"), client.ignoredUsers())
        // Ignoring a user is stored as m.ignored_user_list account data in exactly this JSON form.
        assertEquals("{\"ignored_users\":{\"@bob:example.org\":{}}}", client.accountData("m.ignored_user_list"))
        // Ignoring an already ignored user, or an id that is not a full user id, is refused.
        assertThrows(ClientException.Generic::class.java) { runBlocking { client.ignoreUser("@bob:example.org") } }
        assertThrows(ClientException.Generic::class.java) { runBlocking { client.ignoreUser("bob") } }
        client.unignoreUser("@bob:example.org")
        // Two lists were heard, bob after ignoring and empty after unignoring; the refused calls
        // added none.
        assertEquals(listOf(listOf("@bob:example.org"), emptyList()), heard)
    }

    @Test
    fun mediaPreferencesStartOnAndKeepWhatIsSet() = runBlocking<Unit> {
        val client = loggedInClient()
        val heard = mutableListOf<MediaPreviewConfig?>()
        client.subscribeToMediaPreviewConfig(object : MediaPreviewConfigListener {
            override fun onChange(mediaPreviewConfig: MediaPreviewConfig?) { heard.add(mediaPreviewConfig) }
        })
        // The policy is ON before anything has been set.
        assertEquals(MediaPreviews.ON, client.getMediaPreviewDisplayPolicy())
        client.setMediaPreviewDisplayPolicy(MediaPreviews.PRIVATE)
        client.setInviteAvatarsDisplayPolicy(InviteAvatars.OFF)
        assertEquals(MediaPreviews.PRIVATE, client.getMediaPreviewDisplayPolicy())
        assertEquals(InviteAvatars.OFF, client.getInviteAvatarsDisplayPolicy())
        assertEquals(MediaPreviewConfig(MediaPreviews.PRIVATE, InviteAvatars.OFF), client.fetchMediaPreviewConfig())
        // Three updates: ON/ON when subscribing, then one per setter. `it!!` fails the test if a
        // null config was delivered.
        assertEquals(listOf(MediaPreviews.ON to InviteAvatars.ON, MediaPreviews.PRIVATE to InviteAvatars.ON, MediaPreviews.PRIVATE to InviteAvatars.OFF),
            heard.map { it!!.mediaPreviews to it.inviteAvatars })
    }

    @Test
    fun aClientNotLoggedInHasNoProfile() {
        val client = runBlocking { ClientBuilder().homeserverUrl("https://example.org").build() }
        // A client built without logging in has no user, so changing its profile is refused.
        assertThrows(ClientException.Generic::class.java) { runBlocking { client.setDisplayName("Alice") } }
    }
}
