/*
 * Lifts the RustBuffer.ByValue that GetUrlComplete returns into a ByteArray via
 * FfiConverterByteArray.
 */
package org.gallarel.rustcomponents.sdk

internal object GetUrlLift : Function1<RustBuffer.ByValue, ByteArray> {
    override fun invoke(it: RustBuffer.ByValue): ByteArray {
        return FfiConverterByteArray.lift(it)
    }
}
