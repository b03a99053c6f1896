/*
 * Serializes RoomPowerLevelsValues as thirteen Long fields placed one after another, with no tags
 * or length prefix. write fixes the field order, read must take the fields back in that same
 * order, and allocationSize adds up the thirteen sizes of the fields.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeRoomPowerLevelsValues: FfiConverterRustBuffer<RoomPowerLevelsValues> {
    override fun read(buf: ByteBuffer): RoomPowerLevelsValues {
        // The constructor takes its arguments by position, so the order of these reads sets the
        // field order: ban first, then invite, kick and redact, on through to beaconInfo last.
        // This is exactly the order write uses, and swapping any two reads would shift values into
        // the wrong fields.
        return RoomPowerLevelsValues(
            FfiConverterLong.read(buf),
            FfiConverterLong.read(buf),
            FfiConverterLong.read(buf),
            FfiConverterLong.read(buf),
            FfiConverterLong.read(buf),
            FfiConverterLong.read(buf),
            FfiConverterLong.read(buf),
            FfiConverterLong.read(buf),
            FfiConverterLong.read(buf),
            FfiConverterLong.read(buf),
            FfiConverterLong.read(buf),
            FfiConverterLong.read(buf),
            FfiConverterLong.read(buf),
        )
    }

    /**
     * This sum must count the same thirteen fields that write emits. A missing term would report
     * fewer bytes than write actually puts into the buffer.
     */
    override fun allocationSize(value: RoomPowerLevelsValues) = (
            FfiConverterLong.allocationSize(value.ban) +
            FfiConverterLong.allocationSize(value.invite) +
            FfiConverterLong.allocationSize(value.kick) +
            FfiConverterLong.allocationSize(value.redact) +
            FfiConverterLong.allocationSize(value.eventsDefault) +
            FfiConverterLong.allocationSize(value.stateDefault) +
            FfiConverterLong.allocationSize(value.usersDefault) +
            FfiConverterLong.allocationSize(value.roomName) +
            FfiConverterLong.allocationSize(value.roomAvatar) +
            FfiConverterLong.allocationSize(value.roomTopic) +
            FfiConverterLong.allocationSize(value.spaceChild) +
            FfiConverterLong.allocationSize(value.beacon) +
            FfiConverterLong.allocationSize(value.beaconInfo)
    )

    /**
     * The order of the fields here sets the layout that read expects. A new field has to go in at
     * the same position in read, write and allocationSize.
     */
    override fun write(value: RoomPowerLevelsValues, buf: ByteBuffer) {
        FfiConverterLong.write(value.ban, buf)
        FfiConverterLong.write(value.invite, buf)
        FfiConverterLong.write(value.kick, buf)
        FfiConverterLong.write(value.redact, buf)
        FfiConverterLong.write(value.eventsDefault, buf)
        FfiConverterLong.write(value.stateDefault, buf)
        FfiConverterLong.write(value.usersDefault, buf)
        FfiConverterLong.write(value.roomName, buf)
        FfiConverterLong.write(value.roomAvatar, buf)
        FfiConverterLong.write(value.roomTopic, buf)
        FfiConverterLong.write(value.spaceChild, buf)
        FfiConverterLong.write(value.beacon, buf)
        FfiConverterLong.write(value.beaconInfo, buf)
    }
}
