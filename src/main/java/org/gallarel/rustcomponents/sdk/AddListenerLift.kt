/*
 * Converts the raw Long from the u64 future into a TaskHandle through FfiConverterTypeTaskHandle.
 */
package org.gallarel.rustcomponents.sdk

internal object AddListenerLift : Function1<Long, TaskHandle> {
    override fun invoke(value: Long) = FfiConverterTypeTaskHandle.lift(value)
}
