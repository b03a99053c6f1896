/*
 * Lifts the RustBuffer.ByValue that GetStoreSizesComplete returns into StoreSizes via
 * FfiConverterTypeStoreSizes.
 */
package org.gallarel.rustcomponents.sdk

internal object GetStoreSizesLift : Function1<RustBuffer.ByValue, StoreSizes> {
    override fun invoke(it: RustBuffer.ByValue): StoreSizes {
        return FfiConverterTypeStoreSizes.lift(it)
    }
}
