/*
 * Tests message search, user search and the public room directory. fails wraps a suspend call and
 * expects a ClientException, and say sends a plain text message as raw JSON. Results and
 * pagination states are pushed to listeners, which collect the Append values and each state. Each
 * test sets a query, paginates, and then checks the collected results, their order and the final
 * state.
 */
package org.gallarel.rustcomponents.sdk

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uniffi.matrix_sdk_ui.SearchServicePaginationState

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    /**
     * Any ClientException subtype satisfies it.
     */
    private fun fails(block: suspend () -> Unit) = assertThrows(ClientException::class.java) { runBlocking { block() } }

    /**
     * The body is inserted into the JSON without escaping, so it must not contain quotes or
     * backslashes.
     */
    private fun Room.say(body: String) = runBlocking { sendRaw("m.room.message", """{"msgtype":"m.text","body":"$body"}""") }

    @Test
    fun messagesAreSearchedPageByPage() = runBlocking<Unit> {
        val alice = loggedInClient("@alice:beans.example")
        val garden = newRoom(alice, "Garden")
        val kitchen = newRoom(alice, "Kitchen")
        (1..11).forEach { garden.say("Beans, row $it") }
        garden.say("Peas")
        kitchen.say("Bean soup")
        val search = alice.searchService()
        val found = mutableListOf<SearchServiceResult.Message>()
        search.subscribeToResults(object : SearchServiceResultsListener {
            override fun onUpdate(updates: List<SearchServiceResultsUpdate>) {
                updates.forEach { if (it is SearchServiceResultsUpdate.Append) found += it.values.map { r -> r as SearchServiceResult.Message } }
            }
        })
        val states = mutableListOf<SearchServicePaginationState>()
        search.subscribeToPaginationStateUpdates(object : SearchServicePaginationStateListener {
            override fun onUpdate(paginationState: SearchServicePaginationState) { states += paginationState }
        })
        // An empty query is refused.
        fails { search.setQuery("") }
        // Matching ignores case, so BEAN finds both Beans and Bean.
        search.setQuery("BEAN")
        // The first page holds ten results, and Idle(false) follows. The second page brings the
        // rest and ends in Idle(true).
        search.paginate()
        assertEquals(SearchServicePaginationState.Idle(false), search.paginationState())
        search.paginate()
        assertEquals(SearchServicePaginationState.Idle(true), states.last())
        assertEquals(12, found.size)
        // Results run newest first, so rows 11 down to 2 fill the first page. Each body is reached
        // through MsgLike and Message.
        assertEquals((11 downTo 2).map { "Beans, row $it" }, found.take(10).map { (it.result.content as TimelineItemContent.MsgLike).content.kind.let { k -> (k as MsgLikeKind.Message).content.body } })
        // The last two results, row 1 and the soup, bring both rooms into the set.
        assertEquals(setOf(garden.id(), kitchen.id()), found.map { it.roomId }.toSet())
    }

    @Test
    fun aMemberFindsTheOtherMembersMessagesRawOrSentOnATimeline() = runBlocking<Unit> {
        val garden = newRoom(loggedInClient(), "Garden").apply { updateJoinRules(JoinRule.Public) }
        val bob = loggedInClient("@bob:example.org")
        bob.joinRoomById(garden.id()).say("Bean stew")
        garden.timeline().send(messageEventContentFromMarkdown("Bean salad"))
        val search = bob.searchService()
        val senders = mutableListOf<String>()
        search.subscribeToResults(object : SearchServiceResultsListener {
            override fun onUpdate(updates: List<SearchServiceResultsUpdate>) {
                updates.forEach { if (it is SearchServiceResultsUpdate.Append) senders += it.values.map { r -> (r as SearchServiceResult.Message).result.sender } }
            }
        })
        search.setQuery("bean")
        search.paginate()
        // Newest first: the creator's later timeline message precedes the joiner's raw one.
        assertEquals(listOf("@alice:example.org", "@bob:example.org"), senders)
    }

    @Test
    fun usersAreSearchedAmongTheMembersOfTheRooms() = runBlocking<Unit> {
        val alice = loggedInClient("@alice:search.example")
        val room = newRoom(alice, "Garden")
        // Invited users count among the members that searchUsers looks through.
        listOf("@bob:search.example", "@bobby:search.example", "@carol:search.example").forEach { room.inviteUserById(it) }
        // Limit 1 returns only the first match and sets limited, since bobby also matches.
        val found = alice.searchUsers("bob", 1UL)
        assertEquals(listOf("@bob:search.example"), found.results.map { it.userId })
        assertTrue(found.limited)
        // Matching ignores case: both bob ids match and carol does not.
        assertEquals(listOf("@bob:search.example", "@bobby:search.example"), alice.searchUsers("BOB", 5UL).results.map { it.userId })
    }

    @Test
    fun theRoomDirectoryListsPublicRoomsPageByPage() = runBlocking<Unit> {
        val alice = loggedInClient("@alice:directory.org")
        (1..3).forEach { newRoom(alice, "Garden $it").updateJoinRules(JoinRule.Public) }
        // Garden shed stays non-public, so it is never listed.
        newRoom(alice, "Garden shed")
        newRoom(alice, "Kitchen").updateJoinRules(JoinRule.Public)
        val directory = loggedInClient("@bob:example.org").roomDirectorySearch()
        val names = mutableListOf<String?>()
        // Reset replaces the collected names and Append adds to them; any other update fails the
        // test.
        directory.results(object : RoomDirectorySearchEntriesListener {
            override fun onUpdate(roomEntriesUpdate: List<RoomDirectorySearchEntryUpdate>) {
                roomEntriesUpdate.forEach {
                    when (it) {
                        is RoomDirectorySearchEntryUpdate.Reset -> { names.clear(); names += it.values.map { r -> r.name } }
                        is RoomDirectorySearchEntryUpdate.Append -> names += it.values.map { r -> r.name }
                        else -> error("unexpected $it")
                    }
                }
            }
        })
        // nextPage before any search fails, and so does a page size of 0.
        fails { directory.nextPage() }
        fails { directory.search("garden", 0u, null) }
        // Page size 2 on server directory.org gives Garden 1 and Garden 2 first; Kitchen never
        // matches garden.
        directory.search("garden", 2u, "directory.org")
        assertEquals(listOf("Garden 1", "Garden 2"), names)
        // The first nextPage appends Garden 3. The second finds nothing left and adds nothing.
        directory.nextPage()
        directory.nextPage()
        assertEquals(listOf("Garden 1", "Garden 2", "Garden 3"), names)
    }
}
