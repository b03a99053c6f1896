/*
 * Lifts the completed RustBuffer into a nullable String through FfiConverterOptionalString.
 */
package org.gallarel.rustcomponents.sdk

internal object CachedAvatarUrlLift: (RustBuffer.ByValue) -> String? {
    override fun invoke(it: RustBuffer.ByValue) = FfiConverterOptionalString.lift(it)
}
