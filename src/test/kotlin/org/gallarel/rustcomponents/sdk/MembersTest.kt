/*
 * Moderates rooms through one admin client and checks the results by reading every member's
 * membership: invites, kicks, bans and unbans, answering knock requests, looking up a member's
 * profile and power level, and refusing moderation by members below the needed level. Refused
 * operations must throw a ClientException of any kind, which the fails helper checks.
 */
package org.gallarel.rustcomponents.sdk

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uniffi.matrix_sdk.RoomMemberRole

@RunWith(RobolectricTestRunner::class)
class MembersTest {
    /**
     * Reads the member list two at a time until nextChunk returns null, which ends the sequence,
     * and maps each user id to its membership; with three members that is a chunk of 2, a chunk of
     * 1, then null.
     */
    private fun Room.memberships() = runBlocking { members() }.let { members ->
        generateSequence { members.nextChunk(2u) }.flatten().associate { it.userId to it.membership }
    }

    private fun fails(block: suspend () -> Unit) = assertThrows(ClientException::class.java) { runBlocking { block() } }

    @Test
    fun membersAreModeratedAndKnockRequestsAnswered() = runBlocking<Unit> {
        val alice = loggedInClient("@alice:members.example")
        val room = newRoom(alice, "Garden")
        room.inviteUserById("@bob:members.example")
        room.inviteUserById("@carol:members.example")
        fails { room.inviteUserById("carol") }
        room.kickUser("@bob:members.example", "wrong room")
        room.banUser("@carol:members.example", "spam")
        // Kicked and banned users still count as members, so the length is 3.
        assertEquals(3u, room.members().len())
        assertEquals(
            mapOf("@alice:members.example" to MembershipState.Join, "@bob:members.example" to MembershipState.Leave,
                "@carol:members.example" to MembershipState.Ban),
            room.memberships(),
        )
        room.unbanUser("@carol:members.example", null)

        room.updateJoinRules(JoinRule.Knock)
        val heard = mutableListOf<List<KnockRequest>>()
        // Each call passes the whole current list of requests, so the test reads only the latest
        // one.
        room.subscribeToKnockRequests(object : KnockRequestsListener {
            override fun call(joinRequests: List<KnockRequest>) { heard += joinRequests }
        })
        loggedInClient("@dave:members.example").knock(room.id(), "hello", emptyList())
        loggedInClient("@erin:members.example").knock(room.id(), null, emptyList())
        assertEquals(listOf("@dave:members.example", "@erin:members.example"), heard.last().map { it.userId })
        assertEquals("hello", heard.last()[0].reason)
        heard.last()[0].actions.markAsSeen()
        // Only the first request is marked as seen.
        assertEquals(listOf(true, false), heard.last().map { it.isSeen })
        heard.last()[0].actions.accept()
        // Once the first request is accepted, the list holds only the second one, which is then
        // declined.
        heard.last().single().actions.decline("not now")
        assertTrue(heard.last().isEmpty())
        // Accepting leaves the knocker invited; declining leaves them with Leave.
        assertEquals(MembershipState.Invite, room.memberships()["@dave:members.example"])
        assertEquals(MembershipState.Leave, room.memberships()["@erin:members.example"])
    }

    @Test
    fun aMemberIsFoundWithItsProfileMembershipAndLevel() = runBlocking<Unit> {
        val alice = loggedInClient("@alice:profiles.example").apply { setDisplayName("Alice"); setAvatarUrl("mxc://profiles.example/alice") }
        val room = newRoom(alice, "Garden").apply { updateJoinRules(JoinRule.Public) }
        val bobs = loggedInClient("@bob:profiles.example").apply { setDisplayName("Bob") }.joinRoomById(room.id())
        val host = bobs.member("@alice:profiles.example")
        // The creator is found with the display name and avatar set before the room was made,
        // joined, at level 100.
        assertEquals(listOf("Alice", "mxc://profiles.example/alice", MembershipState.Join, PowerLevel.Value(100)),
            listOf(host.displayName, host.avatarUrl, host.membership, host.powerLevel))
        assertEquals(RoomMemberRole.ADMINISTRATOR, bobs.suggestedRoleForUser("@alice:profiles.example"))
        assertEquals(RoomMemberRole.USER, room.suggestedRoleForUser("@bob:profiles.example"))
        fails { bobs.member("@carol:profiles.example") }
        val seen = TimelineRecorder()
        // Members are fetched before the listener is added, and the sender profile of the second
        // user's message is expected to be Ready with that user's display name.
        val timeline = room.timeline().apply { fetchMembers(); addListener(seen) }
        bobs.timeline().send(messageEventContentFromMarkdown("hi"))
        assertEquals("Bob", (seen.last().senderProfile as ProfileDetails.Ready).displayName)
        timeline.destroy()
    }

    @Test
    fun moderationChecksTheMembershipItChanges() = runBlocking<Unit> {
        val room = newRoom(loggedInClient("@alice:members.example"), "Garden")
        // Unbanning or kicking a user who is not in the room fails; after the ban, inviting that
        // user or the already joined creator fails too.
        fails { room.unbanUser("@bob:members.example", null) }
        fails { room.kickUser("@bob:members.example", null) }
        room.banUser("@bob:members.example", null)
        fails { room.inviteUserById("@bob:members.example") }
        fails { room.inviteUserById("@alice:members.example") }
        assertEquals(MembershipState.Ban, room.memberships()["@bob:members.example"])
    }

    @Test
    fun aMemberBelowTheLevelsCanNotModerateNorAnswerKnocks() = runBlocking<Unit> {
        val alice = loggedInClient("@alice:members.example")
        val room = newRoom(alice, "Garden")
        room.updateJoinRules(JoinRule.Knock)
        room.inviteUserById("@bob:members.example")
        val bobs = loggedInClient("@bob:members.example").joinRoomById(room.id())
        fails { bobs.kickUser("@alice:members.example", null) }
        fails { bobs.banUser("@carol:members.example", null) }
        // This user is already a member, so the knock is refused.
        fails { loggedInClient("@bob:members.example").knock(room.id(), null, emptyList()) }
        var requests = emptyList<KnockRequest>()
        bobs.subscribeToKnockRequests(object : KnockRequestsListener {
            override fun call(joinRequests: List<KnockRequest>) { requests = joinRequests }
        })
        loggedInClient("@carol:members.example").knock(room.id(), null, emptyList())
        // The member sees the knock, but the decline is refused and the knocker stays in Knock.
        fails { requests.single().actions.decline(null) }
        assertEquals(MembershipState.Knock, room.memberships()["@carol:members.example"])
    }
}
