/*
 * Decodes the editable-spaces result buffer into a list of SpaceRoom values.
 */
package org.gallarel.rustcomponents.sdk

internal object EditableSpacesLift : (RustBuffer.ByValue) -> List<SpaceRoom> {
    override fun `invoke`(`buffer`: RustBuffer.ByValue) : List<SpaceRoom> {
        return FfiConverterSequenceTypeSpaceRoom.lift(`buffer`)
    }


}
