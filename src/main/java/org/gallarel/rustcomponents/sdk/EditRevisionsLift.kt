/*
 * Decodes the RustBuffer from the future into a List of EditRevisionRecord through
 * FfiConverterSequenceTypeEditRevisionRecord.
 */
package org.gallarel.rustcomponents.sdk

internal object EditRevisionsLift : Function1<RustBuffer.ByValue, List<EditRevisionRecord>> {
    override fun invoke(value: RustBuffer.ByValue) = FfiConverterSequenceTypeEditRevisionRecord.lift(value)
}
