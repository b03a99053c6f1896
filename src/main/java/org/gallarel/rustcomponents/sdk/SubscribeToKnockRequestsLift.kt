/*
 * Converts the completed future's Long into a TaskHandle via FfiConverterTypeTaskHandle.
 */
package org.gallarel.rustcomponents.sdk


internal object SubscribeToKnockRequestsLift : Function1<Long, TaskHandle> {
    override fun invoke(it: Long): TaskHandle {
        return FfiConverterTypeTaskHandle.lift(it)
    }
}
