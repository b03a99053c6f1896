/*
 * Turns the completed future's Long into a TaskHandle through FfiConverterTypeTaskHandle.
 */
package org.gallarel.rustcomponents.sdk


internal object SubscribeToIdentityStatusChangesLift : Function1<Long, TaskHandle> {
    override fun invoke(it: Long): TaskHandle {
        return FfiConverterTypeTaskHandle.lift(it)
    }
}
