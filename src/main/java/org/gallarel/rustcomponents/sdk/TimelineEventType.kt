/*
 * Describes a timeline event's type as either a message-like kind or a state kind, each wrapping
 * the matching value. Equality and hashing are not decided in Kotlin. Each equals and hashCode
 * lowers the values through FfiConverterTypeTimelineEventType, calls the native library inside
 * uniffiRustCall and lifts the returned value.
 */
package org.gallarel.rustcomponents.sdk

sealed class TimelineEventType {
    
    data class MessageLike(
        val value: MessageLikeEventType) : TimelineEventType() {

            /**
             * Overrides the equals the data class would generate from value, so the native
             * comparison decides instead. Any argument that is not a TimelineEventType, including
             * null, gives false without a native call.
             */
            override fun equals(other: Any?): Boolean {
                if (other !is TimelineEventType) return false
                return uniffiRustCall { status ->
                    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timelineeventtype_uniffi_trait_eq_eq(
                        FfiConverterTypeTimelineEventType.lower(this),
                        FfiConverterTypeTimelineEventType.lower(other),
                        status)
                }.let { FfiConverterBoolean.lift(it) }
            }
        
            /**
             * The native hash is a 64-bit ULong, and toInt keeps only its low 32 bits, so a hash
             * of 0x1_0000_0005 becomes 5.
             */
            override fun hashCode(): Int {
                return uniffiRustCall { status ->
                    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timelineeventtype_uniffi_trait_hash(
                        FfiConverterTypeTimelineEventType.lower(this),
                        status)
                }.let { FfiConverterULong.lift(it) }.toInt()
            }
        companion object
        }
    
    data class State(
        val value: StateEventType) : TimelineEventType() {

            /**
             * This is the same native comparison as in MessageLike, so a State compared against a
             * MessageLike is also passed to the native side to decide.
             */
            override fun equals(other: Any?): Boolean {
                if (other !is TimelineEventType) return false
                return uniffiRustCall { status ->
                    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timelineeventtype_uniffi_trait_eq_eq(
                        FfiConverterTypeTimelineEventType.lower(this),
                        FfiConverterTypeTimelineEventType.lower(other),
                        status)
                }.let { FfiConverterBoolean.lift(it) }
            }
        
            override fun hashCode(): Int {
                return uniffiRustCall { status ->
                    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timelineeventtype_uniffi_trait_hash(
                        FfiConverterTypeTimelineEventType.lower(this),
                        status)
                }.let { FfiConverterULong.lift(it) }.toInt()
            }
        companion object
        }
    companion object

    // Equality and hashing are computed by the Rust side on the lowered value
    override fun equals(other: Any?): Boolean {
        if (other !is TimelineEventType) return false
        return uniffiRustCall { status ->
            UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timelineeventtype_uniffi_trait_eq_eq(
                FfiConverterTypeTimelineEventType.lower(this),
                FfiConverterTypeTimelineEventType.lower(other),
                status)
        }.let { FfiConverterBoolean.lift(it) }
    }

    /**
     * Each call crosses into native code, so every lookup in a HashMap or HashSet keyed by these
     * values pays that cost.
     */
    override fun hashCode(): Int {
        return uniffiRustCall { status ->
            UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timelineeventtype_uniffi_trait_hash(
                FfiConverterTypeTimelineEventType.lower(this),
                status)
        }.let { FfiConverterULong.lift(it) }.toInt()
    }

    
}
