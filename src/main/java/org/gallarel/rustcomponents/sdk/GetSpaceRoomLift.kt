/*
 * Decodes the get-space-room result buffer into a SpaceRoom, or null when the optional is empty.
 */
package org.gallarel.rustcomponents.sdk

internal object GetSpaceRoomLift : (RustBuffer.ByValue) -> SpaceRoom? {
    override fun `invoke`(`liftee`: RustBuffer.ByValue) : SpaceRoom? {
        return FfiConverterOptionalTypeSpaceRoom.lift(`liftee`)
    }


}
