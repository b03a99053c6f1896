/*
 * Tests room creation, alias lookup, previews, joining, knocking, leaving and forgetting across
 * several clients from loggedInClient, one per user ID, with the no-argument call acting as the
 * creator alice.
 */
package org.gallarel.rustcomponents.sdk

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CreateJoinRoomTest {
    /**
     * Every room is named Plaza, unencrypted and public in visibility; only the alias, preset,
     * join rule override and invitees vary between calls.
     */
    private fun params(alias: String?, preset: RoomPreset, rule: JoinRule? = null, invite: List<String>? = null) =
        CreateRoomParameters(name = "Plaza", isEncrypted = false, visibility = RoomVisibility.Public, preset = preset,
            invite = invite, joinRuleOverride = rule, canonicalAlias = alias)

    @Test
    fun aCreatedRoomIsEchoedAndAnotherUserResolvesPreviewsJoinsLeavesAndForgetsIt() = runBlocking<Unit> {
        val alice = loggedInClient()
        val id = alice.createRoom(params("#plaza:example.org", RoomPreset.PUBLIC_CHAT))
        assertEquals(id, alice.awaitRoomRemoteEcho(id).id())
        val bob = loggedInClient("@bob:example.org")
        assertEquals(ResolvedRoomAlias(id, listOf("example.org")), bob.resolveRoomAlias("#plaza:example.org"))
        val preview = bob.getRoomPreviewFromRoomAlias("#plaza:example.org").info()
        // Compared as one list so a failure shows every field: before joining, bob sees one
        // member, the creator, and no membership of his own.
        assertEquals(listOf(id, "Plaza", 1uL, null, JoinRule.Public), listOf(preview.roomId, preview.name, preview.numJoinedMembers, preview.membership, preview.joinRule))
        assertFalse(bob.isRoomAliasAvailable("#plaza:example.org"))
        val room = bob.joinRoomByIdOrAlias("#plaza:example.org", listOf())
        // Joining raises the member count from 1 to 2.
        assertEquals(id to 2uL, room.id() to bob.getRoomPreviewFromRoomId(id, listOf()).info().numJoinedMembers)
        val draft = ComposerDraft("see you", null, ComposerDraftType.NewMessage, listOf())
        room.saveComposerDraft(draft)
        // The draft is kept per client: bob gets his draft back, while alice's copy of the same
        // room has none.
        assertEquals(draft to null, room.loadComposerDraft() to alice.getRoom(id)!!.loadComposerDraft())
        room.leave()
        room.forget()
        assertEquals(null, bob.getRoom(id))
        // Leaving and forgetting remove the room from bob's client only; alice still counts
        // herself as the one joined member.
        assertEquals(1uL, alice.getRoom(id)!!.roomInfo().joinedMembersCount)
    }

    @Test
    fun onlyInvitedUsersJoinAPrivateRoomAndOnlyKnockRoomsTakeKnocks() = runBlocking<Unit> {
        val alice = loggedInClient()
        val closed = alice.createRoom(params(null, RoomPreset.PRIVATE_CHAT, invite = listOf("@invitee:example.org")))
        val bob = loggedInClient("@knocker:example.org")
        // The private room invited only @invitee, so bob's join must be refused.
        assertThrows(ClientException.Generic::class.java) { runBlocking { bob.joinRoomById(closed) } }
        val carol = loggedInClient("@invitee:example.org")
        assertEquals(listOf(closed to Membership.INVITED), carol.rooms().map { it.id() to it.roomInfo().membership })
        assertEquals(Membership.JOINED, carol.joinRoomById(closed).roomInfo().membership)
        val knockable = alice.createRoom(params("#door:example.org", RoomPreset.PRIVATE_CHAT, JoinRule.Knock))
        assertEquals(Membership.KNOCKED, bob.knock("#door:example.org", "let me in", listOf()).roomInfo().membership)
        // A knock on a room without the Knock rule is expected to fail, even from carol, who has
        // joined it.
        assertThrows(ClientException.Generic::class.java) { runBlocking { carol.knock(closed, null, listOf()) } }
        // bob's refused join left no room behind, so his only room is the one he knocked on.
        assertEquals(knockable, bob.rooms().single().id())
    }

    @Test
    fun wrongAliasesAndForgettingAJoinedRoomAreRefused() = runBlocking<Unit> {
        val alice = loggedInClient()
        val room = alice.awaitRoomRemoteEcho(alice.createRoom(params("#taken:example.org", RoomPreset.PUBLIC_CHAT)))
        assertThrows(ClientException.Generic::class.java) { runBlocking { alice.createRoom(params("#taken:example.org", RoomPreset.PUBLIC_CHAT)) } }
        assertThrows(ClientException.Generic::class.java) { runBlocking { alice.resolveRoomAlias("taken") } }
        // A well-formed but unused alias resolves to null instead of throwing, unlike the bare
        // name taken above, yet joining it still fails.
        assertEquals(null, alice.resolveRoomAlias("#free:example.org"))
        assertThrows(ClientException.Generic::class.java) { runBlocking { alice.joinRoomByIdOrAlias("#free:example.org", listOf()) } }
        // alice is still joined, so forgetting without leaving first is refused.
        assertThrows(ClientException.Generic::class.java) { runBlocking { room.forget() } }
    }
}
