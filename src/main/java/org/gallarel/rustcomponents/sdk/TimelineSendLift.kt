/*
 * Converts the future's raw Long result into a SendHandle with FfiConverterTypeSendHandle.
 */
package org.gallarel.rustcomponents.sdk

internal object TimelineSendLift: (Long) -> SendHandle {
    override fun invoke(`value`: Long): SendHandle {
        return FfiConverterTypeSendHandle.lift(value)
    }
    
}
