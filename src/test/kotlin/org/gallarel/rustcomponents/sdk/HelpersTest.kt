/*
 * Calls the top-level helpers directly, with no client or stored state: alias names and their
 * format check, permalinks and their parsing, server names, transaction ids, the mapping between
 * power levels and roles, and password strength. Malformed input makes the permalink and server
 * name helpers throw ClientException.Generic, while the alias check only returns false.
 */
package org.gallarel.rustcomponents.sdk

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uniffi.matrix_sdk.RoomMemberRole

@RunWith(RobolectricTestRunner::class)
class HelpersTest {
    @Test
    fun helpersComputeIdsPermalinksAndRolesFromTheirInput() {
        // Worked example: "Tea & Coffee  Room!" becomes "tea-coffee-room": letters are lowercased,
        // '&' and '!' are dropped, and each run of spaces and symbols between words turns into a
        // single hyphen.
        val alias = "#" + roomAliasNameFromRoomDisplayName("Tea & Coffee  Room!") + ":example.org"
        assertEquals("#tea-coffee-room:example.org", alias)
        assertTrue(isRoomAliasFormatValid(alias))
        val link = matrixToRoomAliasPermalink(alias)
        // Parsing the permalink must give back the same alias with an empty via list.
        assertEquals(MatrixEntity(MatrixId.RoomAlias(alias), emptyList()), parseMatrixEntityFrom(link))

        val userLink = matrixToUserPermalink("@alice:example.org")
        assertEquals(MatrixId.User("@alice:example.org"), parseMatrixEntityFrom(userLink)?.id)
        assertEquals("example.org", serverNameFromUserId("@alice:example.org"))
        // Two calls in a row must give different ids.
        assertNotEquals(genTransactionId(), genTransactionId())

        val moderator = suggestedPowerLevelForRole(RoomMemberRole.MODERATOR)
        assertEquals(PowerLevel.Value(50), moderator)
        assertEquals(RoomMemberRole.MODERATOR, suggestedRoleForPowerLevel(moderator))
        // The mapping is checked both ways for 50, and Infinite maps to the administrator role.
        assertEquals(RoomMemberRole.ADMINISTRATOR, suggestedRoleForPowerLevel(PowerLevel.Infinite))
        // a harmless mistake: an alias written without its server is no valid alias
        assertFalse(isRoomAliasFormatValid("#tea-coffee-room"))
    }

    @Test
    fun passwordsAreScoredFromTheirLengthAndKindsOfCharactersAgainstTheThresholds() {
        val estimator = PasswordStrengthEstimator.withZxcvbnDefaults()
        val weak = estimator.estimate("aaaaaaaa")
        assertEquals(PasswordStrengthRanking.TOO_GUESSABLE, weak.ranking)
        assertEquals(PasswordStrengthWarning.REPEATS_LIKE_AAA_ARE_EASY_TO_GUESS, weak.feedback?.warning)
        val strong = estimator.estimate("Tr0ub4dor&3")
        assertEquals(PasswordStrengthRanking.VERY_UNGUESSABLE, strong.ranking)
        assertTrue(strong.guesses > weak.guesses && strong.score > weak.score)
        assertNull(strong.feedback)
        // Under these thresholds the same password ranks only SOMEWHAT_GUESSABLE, so the ranking
        // depends on the thresholds passed in, not on the password alone.
        val strict = PasswordStrengthEstimator(PasswordStrengthThresholds(10.0, 20.0, 30.0, 40.0))
        assertEquals(PasswordStrengthRanking.SOMEWHAT_GUESSABLE, strict.estimate("Tr0ub4dor&3").ranking)
    }

    @Test
    fun linksWithEventsAndViaServersParseAndOtherTextDoesNot() {
        // The room and event ids arrive percent-encoded (%21 for '!', %3A for ':', %24 for '$')
        // and are decoded; every via parameter is kept, in order.
        assertEquals(
            MatrixEntity(MatrixId.EventOnRoomId("!abc:example.org", "\$ev1"), listOf("example.org", "other.org")),
            parseMatrixEntityFrom("https://matrix.to/#/%21abc%3Aexample.org/%24ev1?via=example.org&via=other.org"),
        )
        // In the matrix: form the sigils are not written; the r/ and e/ segments imply them, and
        // the parser adds them back.
        assertEquals(
            MatrixEntity(MatrixId.EventOnRoomAlias("#tea:example.org", "\$ev2"), emptyList()),
            parseMatrixEntityFrom("matrix:r/tea:example.org/e/ev2"),
        )
        assertEquals(MatrixId.User("@bob:example.org"), parseMatrixEntityFrom("matrix:u/bob:example.org")?.id)
        // A link on another host, or a user id without a server, parses to null rather than
        // throwing.
        assertNull(parseMatrixEntityFrom("https://example.org/#/@bob:example.org"))
        assertNull(parseMatrixEntityFrom("https://matrix.to/#/@bob"))
    }

    @Test
    fun malformedIdsAndAliasesAreRefusedAsClientException() {
        assertThrows(ClientException.Generic::class.java) { matrixToUserPermalink("alice:example.org") }
        assertThrows(ClientException.Generic::class.java) { serverNameFromUserId("@alice") }
        assertThrows(ClientException.Generic::class.java) { matrixToRoomAliasPermalink("#:example.org") }
        assertFalse(isRoomAliasFormatValid("#Tea Room:example.org"))
    }
}
