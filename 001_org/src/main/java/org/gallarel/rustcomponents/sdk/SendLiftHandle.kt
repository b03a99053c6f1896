package org.gallarel.rustcomponents.sdk

/**
 * Converts the Long from the u64 complete call into a SendHandle.
 */
private object SendLiftHandle : Function1<Long, SendHandle> {
    override fun invoke(handle: Long) = FfiConverterTypeSendHandle.lift(handle)
}
