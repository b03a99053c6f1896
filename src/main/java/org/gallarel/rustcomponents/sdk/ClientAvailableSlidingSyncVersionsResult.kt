package org.gallarel.rustcomponents.sdk

/**
 * Lifts the buffer from the matching complete call as a sequence of SlidingSyncVersion.
 */
internal object ClientAvailableSlidingSyncVersionsResult : (RustBuffer.ByValue) -> List<SlidingSyncVersion> {
    public override fun invoke(it: RustBuffer.ByValue) = FfiConverterSequenceTypeSlidingSyncVersion.lift(it)
}
