/*
 * Turns the raw Long from a u64 future into a SendHandle through its FFI converter.
 */
package org.gallarel.rustcomponents.sdk

internal object SendLiftHandle : Function1<Long, SendHandle> {
    override fun invoke(handle: Long) = FfiConverterTypeSendHandle.lift(handle)
}
