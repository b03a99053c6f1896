/*
 * Decodes the completed future's raw buffer into a Kotlin String through FfiConverterString.
 */
package org.gallarel.rustcomponents.sdk


internal object StartLiveLocationShareLift : Function1<RustBuffer.ByValue, String> {
    override fun invoke(it: RustBuffer.ByValue): String {
        return FfiConverterString.lift(it)
    }
}
