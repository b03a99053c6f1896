/*
 * Converts the reply-details future's 64-bit result into InReplyToDetails through that type's
 * converter.
 */
package org.gallarel.rustcomponents.sdk

internal object TimelineLoadReplyDetailsLift : (Long) -> InReplyToDetails {
    override fun invoke(it: Long): InReplyToDetails {
        return FfiConverterTypeInReplyToDetails.lift(it)
    }
}
