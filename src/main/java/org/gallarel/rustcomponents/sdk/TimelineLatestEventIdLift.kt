/*
 * Decodes the latest-event-id buffer into a nullable String through the optional-string converter.
 */
package org.gallarel.rustcomponents.sdk

internal object TimelineLatestEventIdLift : (RustBuffer.ByValue) -> String? {
    override fun invoke(it: RustBuffer.ByValue): String? {
        return FfiConverterOptionalString.lift(it)
    }
}
