/*
 * Lifts the completed future's raw Long into a TaskHandle using FfiConverterTypeTaskHandle.
 */
package org.gallarel.rustcomponents.sdk

import kotlin.jvm.functions.Function1

internal object SubscribeToSendQueueUpdatesLift : Function1<Long, TaskHandle> {
    override fun invoke(it: Long): TaskHandle {
        return FfiConverterTypeTaskHandle.lift(it)
    }
}
