package uniffi.matrix_sdk_common

// The ffiConverterRustBuffer provides a default implementation for lift/lower from RustBuffer.
interface FfiConverterRustBuffer<KotlinType>: FfiConverter<KotlinType, RustBuffer.ByValue> {
    /**
     * The value crosses the FFI boundary as a serialized RustBuffer.
     */
    override fun lift(value: RustBuffer.ByValue) = liftFromRustBuffer(value)
    override fun lower(value: KotlinType) = lowerIntoRustBuffer(value)
}
