/*
 * Lifts a RustBuffer into a nullable ContentScanner through
 * FfiConverterOptionalTypeContentScanner.
 */
package org.gallarel.rustcomponents.sdk

internal object ContentScannerLift: (RustBuffer.ByValue) -> ContentScanner? {
    override fun invoke(it: RustBuffer.ByValue) = FfiConverterOptionalTypeContentScanner.lift(it)
}
