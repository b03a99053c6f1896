/*
 * Decodes the joined-parents-of-child result buffer into a list of SpaceRoom values.
 */
package org.gallarel.rustcomponents.sdk

internal object JoinedParentsOfChildLift : (RustBuffer.ByValue) -> List<SpaceRoom> {
    override fun `invoke`(`liftee`: RustBuffer.ByValue) : List<SpaceRoom> {
        return FfiConverterSequenceTypeSpaceRoom.lift(`liftee`)
    }


}
