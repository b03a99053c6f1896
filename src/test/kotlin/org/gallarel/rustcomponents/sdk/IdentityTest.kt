/*
 * Covers resetting the cross-signing identity through the handle from resetIdentity, the
 * verification state that follows, how user identities are read from the local store or fetched
 * from the server, and the delegate for messages that cannot be decrypted. Every loggedInClient
 * call makes a client with its own new store, so two clients for the same user act as two separate
 * sessions.
 */
package org.gallarel.rustcomponents.sdk

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IdentityTest {
    /**
     * Builds password auth for a reset; the session defaults to the one the handle asks for, and
     * the cast throws if the handle wants anything but UIAA. The user id and session can be
     * overridden to build auth that the reset must refuse.
     */
    private fun password(handle: IdentityResetHandle, userId: String = "@alice:example.org", session: String? = null) =
        AuthData.Password(AuthDataPasswordDetails(userId, "secret",
            session ?: (handle.authType() as CrossSigningResetAuthType.Uiaa).info.session))

    @Test
    fun resettingTheIdentityWithThePasswordVerifiesTheSessionWithANewMasterKey() = runBlocking<Unit> {
        val encryption = loggedInClient().encryption()
        val heard = mutableListOf<VerificationState>()
        // The listener is registered before the reset so that it hears the change of state.
        encryption.verificationStateListener(object : VerificationStateListener {
            override fun onUpdate(status: VerificationState) { heard += status }
        })
        val before = encryption.userIdentity("@alice:example.org", false)!!.masterKey()

        val handle = encryption.resetIdentity()!!
        handle.reset(password(handle))

        // Exactly one update is expected, VERIFIED, with no intermediate state.
        assertEquals(listOf(VerificationState.VERIFIED), heard)
        val identity = encryption.userIdentity("@alice:example.org", false)!!
        assertTrue(identity.isVerified())
        assertNotEquals(before, identity.masterKey())
    }

    @Test
    fun aResetNeedsTheAuthOfItsOwnOpenSession() = runBlocking<Unit> {
        val encryption = loggedInClient().encryption()
        val handle = encryption.resetIdentity()!!
        // No auth, another session, another user, a wrong password and an OAuth variant are each
        // refused with ClientException.Generic.
        assertThrows(ClientException.Generic::class.java) { runBlocking { handle.reset(null) } }
        assertThrows(ClientException.Generic::class.java) { runBlocking { handle.reset(password(handle, session = "other")) } }
        assertThrows(ClientException.Generic::class.java) { runBlocking { handle.reset(password(handle, "@eve:example.org")) } }
        val wrong = AuthData.Password(AuthDataPasswordDetails("@alice:example.org", "wrong",
            (handle.authType() as CrossSigningResetAuthType.Uiaa).info.session))
        assertThrows(ClientException.Generic::class.java) { runBlocking { handle.reset(wrong) } }
        assertThrows(ClientException.Generic::class.java) { runBlocking { handle.reset(AuthData.OAuth("other")) } }
        handle.cancel()
        // After cancel even correct auth is refused, and since no reset went through the session
        // stays UNVERIFIED.
        assertThrows(ClientException.Generic::class.java) { runBlocking { handle.reset(password(handle)) } }
        assertEquals(VerificationState.UNVERIFIED, encryption.verificationState())
    }

    @Test
    fun afterAResetOtherUsersReadTheNewKeyAndTheUsersOtherSessionSeesAViolation() = runBlocking<Unit> {
        val first = loggedInClient("@ben:example.org").encryption()
        first.resetIdentity()!!.let { it.reset(password(it, "@ben:example.org")) }
        val second = loggedInClient("@ben:example.org").encryption()
        // A third user fetches the identity from the server (true) before the second reset, so its
        // key can be compared across that reset.
        val seen = loggedInClient("@amy:example.org").encryption().userIdentity("@ben:example.org", true)!!
        val before = seen.masterKey()

        second.resetIdentity()!!.let { it.reset(password(it, "@ben:example.org")) }

        // The key is read again from the same object taken before the reset, and it is expected to
        // show the new key.
        assertNotEquals(before, seen.masterKey())
        assertEquals(VerificationState.UNVERIFIED, first.verificationState())
        // The first session, which set up the earlier identity, loses its verified state and sees
        // a violation on its own identity.
        assertTrue(first.userIdentity("@ben:example.org", false)!!.hasVerificationViolation())
    }

    @Test
    fun otherUsersIdentitiesComeFromTheServerOnlyWhenAsked() = runBlocking<Unit> {
        val encryption = loggedInClient().encryption()
        // With false only the local store is asked, and an unknown user gives null; true fetches
        // from the server, after which the local lookup returns the same key.
        assertNull(encryption.userIdentity("@bob:example.org", false))
        val bob = encryption.userIdentity("@bob:example.org", true)!!
        bob.pin()
        assertFalse(bob.isVerified())
        assertFalse(bob.hasVerificationViolation())
        assertEquals(bob.masterKey(), encryption.userIdentity("@bob:example.org", false)!!.masterKey())
        assertThrows(ClientException.Generic::class.java) { runBlocking { encryption.userIdentity("bob", true) } }
    }

    @Test
    fun theDelegateHearsOnceOfAnEncryptedMessageSentBeforeItsUserJoined() = runBlocking<Unit> {
        val alice = loggedInClient()
        val id = alice.createRoom(CreateRoomParameters(name = "Secret", isEncrypted = true, visibility = RoomVisibility.Private,
            preset = RoomPreset.PRIVATE_CHAT, invite = listOf("@bob:example.org")))
        val writer = alice.awaitRoomRemoteEcho(id).timeline()
        // Sent before the second user has logged in, so that user's session holds no key for it;
        // the message sent after the join decrypts.
        writer.send(messageEventContentFromMarkdown("before"))
        val bob = loggedInClient("@bob:example.org")
        val heard = mutableListOf<UnableToDecryptInfo>()
        bob.setUtdDelegate(object : UnableToDecryptDelegate {
            override fun onUtd(info: UnableToDecryptInfo) { heard += info }
        })
        val room = bob.joinRoomById(id)
        writer.send(messageEventContentFromMarkdown("after"))

        val recorder = TimelineRecorder()
        room.timeline().apply { addListener(recorder); paginateBackwards(20u) }
        val before = recorder.last()
        assertEquals(MsgLikeKind.UnableToDecrypt(EncryptedMessage.Unknown), before.kind)
        assertEquals("after", ((recorder.diffs[1] as TimelineDiff.PushFront).value.asEvent()!!.kind as MsgLikeKind.Message).content.body)
        // A second timeline loads the same event again, yet the delegate must have reported it
        // only once, together with the sender's server.
        room.timeline().apply { addListener(TimelineRecorder()); paginateBackwards(20u) }
        assertEquals(listOf(before.eventId to "example.org"), heard.map { it.eventId to it.senderHomeserver })
    }
}
