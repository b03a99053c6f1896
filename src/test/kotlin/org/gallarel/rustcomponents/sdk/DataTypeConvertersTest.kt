/*
 * Each test lowers a value with its generated converter object and lifts the result back, then
 * compares with equals, so any field lost on the way breaks the assertion; the error test instead
 * lifts through the exception's ErrorHandler and checks the fields and the message.
 */
package org.gallarel.rustcomponents.sdk

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Records, sealed types, maps and errors cross the native boundary as RustBuffers that the native
// library allocates and frees: each value here is lowered into such a buffer and lifted back.
@RunWith(RobolectricTestRunner::class)
class DataTypeConvertersTest {
    @Test
    fun recordWithOptionalsAndASequenceRoundTrips() {
        // One profile fills some optionals and the nested call, the other leaves most of them
        // null, so both the present and the absent branch of each optional are written and read
        // back.
        val results = SearchUsersResults(
            listOf(
                UserProfile("@alice:example.org", "Alice", null, null, UserCall(42UL)),
                UserProfile("@bob:example.org", null, "mxc://example.org/bob", null, null),
            ),
            true,
        )
        val buf = FfiConverterTypeSearchUsersResults.lower(results)
        assertEquals(results, FfiConverterTypeSearchUsersResults.lift(buf))
    }

    @Test
    fun sealedVariantWithAMapRoundTrips() {
        val state = OtherState.RoomPowerLevels(
            emptyMap(), null, mapOf("@alice:example.org" to 100L, "@bob:example.org" to 50L), null,
            PowerLevelChanges(50L, 50L, 0L, 50L, 50L, 50L, 0L, 50L),
            null,
        )
        val lifted = FfiConverterTypeOtherState.lift(FfiConverterTypeOtherState.lower(state))
        assertEquals(state, lifted)
        // lift returns the sealed base type, so the cast is needed before the map can be read by
        // key.
        assertEquals(100L, (lifted as OtherState.RoomPowerLevels).users["@alice:example.org"])
        // A null optional must come back as null, not as some default value.
        assertNull(FfiConverterOptionalTypeMentions.lift(FfiConverterOptionalTypeMentions.lower(null)))
    }

    @Test
    fun errorHandlerLiftsTheExceptionWithItsFields() {
        val buf = FfiConverterTypeClientError.lower(ClientException.Generic("no homeserver", null))
        val error = ClientException.ErrorHandler.lift(buf)
        assertTrue(error is ClientException.Generic)
        assertEquals("no homeserver", (error as ClientException.Generic).msg)
        assertNull(error.details)
        // The message lists the fields as name=value pairs in order, null included.
        assertEquals("msg=no homeserver, details=null", error.message)
    }
}
