/*
 * Fixes a converter's foreign-side type to RustBuffer.ByValue and routes lift and lower through
 * liftFromRustBuffer and lowerIntoRustBuffer.
 */
package org.gallarel.rustcomponents.sdk.crypto

internal interface FfiConverterRustBuffer<KotlinType> : FfiConverter<KotlinType, RustBuffer.ByValue> {
    override fun lift(value: RustBuffer.ByValue): KotlinType {
        return liftFromRustBuffer(value)
    }

    override fun lower(value: KotlinType): RustBuffer.ByValue {
        return lowerIntoRustBuffer(value)
    }
}
