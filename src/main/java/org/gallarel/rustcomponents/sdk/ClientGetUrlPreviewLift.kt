/*
 * Converts the RustBuffer returned on completion into a nullable String through
 * FfiConverterOptionalString.
 */
package org.gallarel.rustcomponents.sdk

/**
 * @suppress
 */
internal object ClientGetUrlPreviewLift : (RustBuffer.ByValue) -> String? {
    override fun invoke(buffer: RustBuffer.ByValue): String? {
        return FfiConverterOptionalString.lift(buffer)
    }
}
