/*
 * Converts the leave-space future's 64-bit result into a LeaveSpaceHandle.
 */
package org.gallarel.rustcomponents.sdk

internal object LeaveSpaceLift : (Long) -> LeaveSpaceHandle {
    override fun `invoke`(`liftee`: Long) : LeaveSpaceHandle {
        return FfiConverterTypeLeaveSpaceHandle.lift(`liftee`)
    }


}
