/*
 * Encodes MigrationData as a flat sequence of fields in a ByteBuffer: pickled account, sessions,
 * inbound group sessions, pickle key, backup details, cross-signing export, tracked users and
 * per-room settings. Each field is handed to its own converter, and the three methods walk the
 * nine fields in one shared order. The byte stream carries no field names, so that order is the
 * only thing tying bytes to fields.
 */
package org.gallarel.rustcomponents.sdk.crypto

import java.nio.ByteBuffer

public object FfiConverterTypeMigrationData: FfiConverterRustBuffer<MigrationData> {
    override fun read(buf: ByteBuffer): MigrationData {
        // The two optional strings are read back to back, so the first is always taken as
        // backupVersion and the second as backupRecoveryKey; reordering either side would mix them
        // up.
        return MigrationData(
            FfiConverterTypePickledAccount.read(buf),
            FfiConverterSequenceTypePickledSession.read(buf),
            FfiConverterSequenceTypePickledInboundGroupSession.read(buf),
            FfiConverterByteArray.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterTypeCrossSigningKeyExport.read(buf),
            FfiConverterSequenceString.read(buf),
            FfiConverterMapStringTypeRoomSettings.read(buf),
        )
    }

    /**
     * The total byte count is the plain sum of the nine field sizes, with no header of its own.
     */
    override fun allocationSize(value: MigrationData) = (
            FfiConverterTypePickledAccount.allocationSize(value.account) +
            FfiConverterSequenceTypePickledSession.allocationSize(value.sessions) +
            FfiConverterSequenceTypePickledInboundGroupSession.allocationSize(value.inboundGroupSessions) +
            FfiConverterByteArray.allocationSize(value.pickleKey) +
            FfiConverterOptionalString.allocationSize(value.backupVersion) +
            FfiConverterOptionalString.allocationSize(value.backupRecoveryKey) +
            FfiConverterTypeCrossSigningKeyExport.allocationSize(value.crossSigning) +
            FfiConverterSequenceString.allocationSize(value.trackedUsers) +
            FfiConverterMapStringTypeRoomSettings.allocationSize(value.roomSettings)
    )

    override fun write(value: MigrationData, buf: ByteBuffer) {
            FfiConverterTypePickledAccount.write(value.account, buf)
            FfiConverterSequenceTypePickledSession.write(value.sessions, buf)
            FfiConverterSequenceTypePickledInboundGroupSession.write(value.inboundGroupSessions, buf)
            FfiConverterByteArray.write(value.pickleKey, buf)
            FfiConverterOptionalString.write(value.backupVersion, buf)
            FfiConverterOptionalString.write(value.backupRecoveryKey, buf)
            FfiConverterTypeCrossSigningKeyExport.write(value.crossSigning, buf)
            FfiConverterSequenceString.write(value.trackedUsers, buf)
            FfiConverterMapStringTypeRoomSettings.write(value.roomSettings, buf)
    }
}
