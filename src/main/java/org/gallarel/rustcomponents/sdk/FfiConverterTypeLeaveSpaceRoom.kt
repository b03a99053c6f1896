/*
 * Serializes LeaveSpaceRoom as its space room followed by two booleans, isLastOwner then
 * areCreatorsPrivileged, with no tag or separator between them.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeLeaveSpaceRoom: FfiConverterRustBuffer<LeaveSpaceRoom> {
    override fun read(buf: ByteBuffer): LeaveSpaceRoom {
        return LeaveSpaceRoom(
            spaceRoom = FfiConverterTypeSpaceRoom.read(buf),
            isLastOwner = FfiConverterBoolean.read(buf),
            areCreatorsPrivileged = FfiConverterBoolean.read(buf),
        )
    }

    /**
     * The size is the plain sum of the three field sizes, with no header, since read rebuilds the
     * record from position alone.
     */
    override fun allocationSize(value: LeaveSpaceRoom) = (
            FfiConverterTypeSpaceRoom.allocationSize(value.spaceRoom) +
            FfiConverterBoolean.allocationSize(value.isLastOwner) +
            FfiConverterBoolean.allocationSize(value.areCreatorsPrivileged)
    )

    /**
     * The order must match read. Swapping the two booleans would still decode without error but
     * would exchange their meanings.
     */
    override fun write(value: LeaveSpaceRoom, buf: ByteBuffer) {
        FfiConverterTypeSpaceRoom.write(value.spaceRoom, buf)
        FfiConverterBoolean.write(value.isLastOwner, buf)
        FfiConverterBoolean.write(value.areCreatorsPrivileged, buf)
    }
}
