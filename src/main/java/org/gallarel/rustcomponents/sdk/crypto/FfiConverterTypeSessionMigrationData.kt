/*
 * Converts a SessionMigrationData record to and from a ByteBuffer by passing each of its seven
 * fields to that field's own converter. No state is kept between calls. Each nested read or write
 * moves the buffer's position past its field, so the next converter starts where the last one
 * stopped.
 */
package org.gallarel.rustcomponents.sdk.crypto

import java.nio.ByteBuffer

internal object FfiConverterTypeSessionMigrationData: FfiConverterRustBuffer<SessionMigrationData> {
    override fun read(buf: ByteBuffer): SessionMigrationData {
        // Reads the fields in the same order that write puts them, from userId to pickleKey. No
        // field names are stored in the buffer, so reordering either side makes every later field
        // misread.
        return SessionMigrationData(
            userId = FfiConverterString.read(buf),
            deviceId = FfiConverterString.read(buf),
            curve25519Key = FfiConverterString.read(buf),
            ed25519Key = FfiConverterString.read(buf),
            sessions = FfiConverterSequenceTypePickledSession.read(buf),
            inboundGroupSessions = FfiConverterSequenceTypePickledInboundGroupSession.read(buf),
            pickleKey = FfiConverterByteArray.read(buf),
        )
    }

    /**
     * Adds up the sizes of the seven fields, listed in the same order as write.
     */
    override fun allocationSize(value: SessionMigrationData) = (
            FfiConverterString.allocationSize(value.userId) +
            FfiConverterString.allocationSize(value.deviceId) +
            FfiConverterString.allocationSize(value.curve25519Key) +
            FfiConverterString.allocationSize(value.ed25519Key) +
            FfiConverterSequenceTypePickledSession.allocationSize(value.sessions) +
            FfiConverterSequenceTypePickledInboundGroupSession.allocationSize(value.inboundGroupSessions) +
            FfiConverterByteArray.allocationSize(value.pickleKey)
    )

    override fun write(value: SessionMigrationData, buf: ByteBuffer) {
            FfiConverterString.write(value.userId, buf)
            FfiConverterString.write(value.deviceId, buf)
            FfiConverterString.write(value.curve25519Key, buf)
            FfiConverterString.write(value.ed25519Key, buf)
            FfiConverterSequenceTypePickledSession.write(value.sessions, buf)
            FfiConverterSequenceTypePickledInboundGroupSession.write(value.inboundGroupSessions, buf)
            FfiConverterByteArray.write(value.pickleKey, buf)
    }
}
