package uniffi.ruma_events

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Event types compare and hash through the native library: each value is lowered into a buffer and
// the answer is lifted back, so they work as keys of the maps that the bindings hand out.
@RunWith(RobolectricTestRunner::class)
class EventTypeEqualityTest {
    @Test
    fun eventTypesCompareAndHashThroughTheNativeLibrary() {
        assertEquals(MessageLikeEventType.RoomMessage, MessageLikeEventType.RoomMessage)
        assertNotEquals(MessageLikeEventType.RoomMessage, MessageLikeEventType.Reaction)
        assertEquals(StateEventType.RoomName.hashCode(), StateEventType.RoomName.hashCode())

        val levels = hashMapOf<StateEventType, Long>(StateEventType.RoomName to 50L)
        assertEquals(50L, levels[StateEventType.RoomName])
        assertNull(levels[StateEventType.RoomTopic])
    }

    @Test
    fun eventTypesDisplayTheirOwnString() {
        assertEquals("m.room.message", MessageLikeEventType.RoomMessage.toString())
        assertEquals("m.room.topic", StateEventType.RoomTopic.toString())
        assertEquals(listOf("m.reaction", "m.room.name"), listOf(TimelineEventType.Reaction, TimelineEventType.RoomName).map { it.toString() })
        assertEquals("m.key.verification.request", ToDeviceEventType.KeyVerificationRequest.toString())
        assertEquals("m.secret_storage.key.backup", GlobalAccountDataEventType.SecretStorageKey("backup").toString())
    }
}
