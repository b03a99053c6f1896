/*
 * Describes a closed set of message-like event kinds: each variant is a singleton object except
 * Custom, which carries a PrivateString. Text, equality and hashing are not computed in Kotlin.
 * Each of those methods lowers the value with FfiConverterTypeMessageLikeEventType, calls a native
 * function through uniffiRustCallWithError with a status slot, and lifts the result back with the
 * matching converter. Release of held resources goes through destroy, which only has work to do
 * for Custom.
 */
package uniffi.ruma_events

/**
 * Implementing Disposable lets holders release the value through destroy; only the Custom variant
 * owns anything to release.
 */
public sealed class MessageLikeEventType: Disposable {
    
    
    object Audio : MessageLikeEventType()
    
    object CallAnswer : MessageLikeEventType()
    
    object CallInvite : MessageLikeEventType()
    
    object CallHangup : MessageLikeEventType()
    
    object CallCandidates : MessageLikeEventType()
    
    object CallNegotiate : MessageLikeEventType()
    
    object CallReject : MessageLikeEventType()
    
    object CallSdpStreamMetadataChanged : MessageLikeEventType()
    
    object CallSelectAnswer : MessageLikeEventType()
    
    object Emote : MessageLikeEventType()
    
    object Encrypted : MessageLikeEventType()
    
    object File : MessageLikeEventType()
    
    object Image : MessageLikeEventType()
    
    object KeyVerificationReady : MessageLikeEventType()
    
    object KeyVerificationStart : MessageLikeEventType()
    
    object KeyVerificationCancel : MessageLikeEventType()
    
    object KeyVerificationAccept : MessageLikeEventType()
    
    object KeyVerificationKey : MessageLikeEventType()
    
    object KeyVerificationMac : MessageLikeEventType()
    
    object KeyVerificationDone : MessageLikeEventType()
    
    object Location : MessageLikeEventType()
    
    object Message : MessageLikeEventType()
    
    object PollStart : MessageLikeEventType()
    
    object UnstablePollStart : MessageLikeEventType()
    
    object PollResponse : MessageLikeEventType()
    
    object UnstablePollResponse : MessageLikeEventType()
    
    object PollEnd : MessageLikeEventType()
    
    object UnstablePollEnd : MessageLikeEventType()
    
    object Beacon : MessageLikeEventType()
    
    object Reaction : MessageLikeEventType()
    
    object RoomEncrypted : MessageLikeEventType()
    
    object RoomMessage : MessageLikeEventType()
    
    object RoomRedaction : MessageLikeEventType()
    
    object Sticker : MessageLikeEventType()
    
    object Video : MessageLikeEventType()
    
    object Voice : MessageLikeEventType()
    
    object CallNotify : MessageLikeEventType()
    
    object RtcNotification : MessageLikeEventType()
    
    object RtcDecline : MessageLikeEventType()
    
    /**
     * Custom is the only variant with data. As a data class it would otherwise generate its own
     * equals, hashCode and toString from v1, so these overrides route it through the same native
     * calls as every other variant.
     */
    data class Custom(val `v1`: PrivateString) : MessageLikeEventType() {
        override fun toString(): String {
            return FfiConverterString.lift(
    uniffiRustCallWithError(UniffiNullRustCallStatusErrorHandler) { _status ->
    UniffiLib.uniffi_ruma_events_fn_method_messagelikeeventtype_uniffi_trait_display(
        FfiConverterTypeMessageLikeEventType.lower(this),
        _status)
}
)
        }

        override fun equals(other: Any?): Boolean {
            // Anything that is not a MessageLikeEventType, null included, returns false before the
            // native call, because lower only accepts this type.
            if (other !is MessageLikeEventType) return false
            return FfiConverterBoolean.lift(
    uniffiRustCallWithError(UniffiNullRustCallStatusErrorHandler) { _status ->
    UniffiLib.uniffi_ruma_events_fn_method_messagelikeeventtype_uniffi_trait_eq_eq(
        FfiConverterTypeMessageLikeEventType.lower(this),FfiConverterTypeMessageLikeEventType.lower(other),
        _status)
}
)
        }

        // The same narrowing applies as in the class-level hashCode: the native 64-bit hash is cut
        // to its low 32 bits by toInt.
        override fun hashCode(): Int {
            return FfiConverterULong.lift(
    uniffiRustCallWithError(UniffiNullRustCallStatusErrorHandler) { _status ->
    UniffiLib.uniffi_ruma_events_fn_method_messagelikeeventtype_uniffi_trait_hash(
        FfiConverterTypeMessageLikeEventType.lower(this),
        _status)
}
).toInt()
        }

        companion object
    }

    /**
     * Only Custom reaches Disposable.destroy, with its v1 payload; every singleton branch is empty
     * because those objects hold nothing.
     */
    override fun destroy() {
        when(this) {
            is Audio -> {
                
            }
            is CallAnswer -> {
                
            }
            is CallInvite -> {
                
            }
            is CallHangup -> {
                
            }
            is CallCandidates -> {
                
            }
            is CallNegotiate -> {
                
            }
            is CallReject -> {
                
            }
            is CallSdpStreamMetadataChanged -> {
                
            }
            is CallSelectAnswer -> {
                
            }
            is Emote -> {
                
            }
            is Encrypted -> {
                
            }
            is File -> {
                
            }
            is Image -> {
                
            }
            is KeyVerificationReady -> {
                
            }
            is KeyVerificationStart -> {
                
            }
            is KeyVerificationCancel -> {
                
            }
            is KeyVerificationAccept -> {
                
            }
            is KeyVerificationKey -> {
                
            }
            is KeyVerificationMac -> {
                
            }
            is KeyVerificationDone -> {
                
            }
            is Location -> {
                
            }
            is Message -> {
                
            }
            is PollStart -> {
                
            }
            is UnstablePollStart -> {
                
            }
            is PollResponse -> {
                
            }
            is UnstablePollResponse -> {
                
            }
            is PollEnd -> {
                
            }
            is UnstablePollEnd -> {
                
            }
            is Beacon -> {
                
            }
            is Reaction -> {
                
            }
            is RoomEncrypted -> {
                
            }
            is RoomMessage -> {
                
            }
            is RoomRedaction -> {
                
            }
            is Sticker -> {
                
            }
            is Video -> {
                
            }
            is Voice -> {
                
            }
            is CallNotify -> {
                
            }
            is RtcNotification -> {
                
            }
            is RtcDecline -> {
                
            }
            is Custom -> Disposable.destroy(v1)
        }.let { /* using the `when` as an expression makes it exhaustive */ }
    }

    /**
     * The value is lowered and passed to the native display function, and the returned buffer is
     * lifted into a Kotlin String. UniffiNullRustCallStatusErrorHandler is the error handler for
     * the call.
     */
    override fun toString(): String {
        return FfiConverterString.lift(
    uniffiRustCallWithError(UniffiNullRustCallStatusErrorHandler) { _status ->
    UniffiLib.uniffi_ruma_events_fn_method_messagelikeeventtype_uniffi_trait_display(
        FfiConverterTypeMessageLikeEventType.lower(this),
        _status)
}
)
    }

    /**
     * Both operands are lowered and compared natively, so the result comes from the native
     * equality rule rather than Kotlin reference identity.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is MessageLikeEventType) return false
        return FfiConverterBoolean.lift(
    uniffiRustCallWithError(UniffiNullRustCallStatusErrorHandler) { _status ->
    UniffiLib.uniffi_ruma_events_fn_method_messagelikeeventtype_uniffi_trait_eq_eq(
        FfiConverterTypeMessageLikeEventType.lower(this),FfiConverterTypeMessageLikeEventType.lower(other),
        _status)
}
)
    }

    /**
     * The native hash is an unsigned 64-bit value, and toInt keeps only its low 32 bits. For
     * example, 0x1_0000_0005 becomes 5, so different native hashes can map to the same Int.
     */
    override fun hashCode(): Int {
        return FfiConverterULong.lift(
    uniffiRustCallWithError(UniffiNullRustCallStatusErrorHandler) { _status ->
    UniffiLib.uniffi_ruma_events_fn_method_messagelikeeventtype_uniffi_trait_hash(
        FfiConverterTypeMessageLikeEventType.lower(this),
        _status)
}
).toInt()
    }

    companion object
}
