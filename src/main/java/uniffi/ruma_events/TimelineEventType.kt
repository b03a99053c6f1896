/*
 * Models the kind of a timeline event as a sealed set of singleton variants plus a Custom variant
 * that carries a PrivateString. Display text, equality and hashing are not computed in Kotlin.
 * Each one lowers the value through FfiConverterTypeTimelineEventType, passes it to a UniffiLib
 * function inside uniffiRustCall, which supplies the _status argument, and lifts the result with
 * the matching converter. destroy is the only release path, and only Custom has anything to
 * release. Custom repeats the three overrides itself because, as a data class, it would otherwise
 * get versions built from v1.
 */
package uniffi.ruma_events

/**
 * Implements Disposable so that holders can release any variant the same way. Because the
 * hierarchy is sealed, the when in destroy must name every subclass, so adding a variant also
 * requires a branch there.
 */
sealed class TimelineEventType: Disposable {
    
    /**
     * Each variant without a payload is a Kotlin object, so there is one instance per kind.
     * Comparisons still go through the native eq call rather than reference identity.
     */
    object Audio : TimelineEventType()
    
    object CallAnswer : TimelineEventType()
    
    object CallInvite : TimelineEventType()
    
    object CallHangup : TimelineEventType()
    
    object CallCandidates : TimelineEventType()
    
    object CallNegotiate : TimelineEventType()
    
    object CallReject : TimelineEventType()
    
    object CallSdpStreamMetadataChanged : TimelineEventType()
    
    object CallSelectAnswer : TimelineEventType()
    
    object Emote : TimelineEventType()
    
    object Encrypted : TimelineEventType()
    
    object File : TimelineEventType()
    
    object Image : TimelineEventType()
    
    object KeyVerificationReady : TimelineEventType()
    
    object KeyVerificationStart : TimelineEventType()
    
    object KeyVerificationCancel : TimelineEventType()
    
    object KeyVerificationAccept : TimelineEventType()
    
    object KeyVerificationKey : TimelineEventType()
    
    object KeyVerificationMac : TimelineEventType()
    
    object KeyVerificationDone : TimelineEventType()
    
    object Location : TimelineEventType()
    
    object Message : TimelineEventType()
    
    object PollStart : TimelineEventType()
    
    object UnstablePollStart : TimelineEventType()
    
    object PollResponse : TimelineEventType()
    
    object UnstablePollResponse : TimelineEventType()
    
    object PollEnd : TimelineEventType()
    
    object UnstablePollEnd : TimelineEventType()
    
    object Beacon : TimelineEventType()
    
    object Reaction : TimelineEventType()
    
    object RoomEncrypted : TimelineEventType()
    
    object RoomMessage : TimelineEventType()
    
    object RoomRedaction : TimelineEventType()
    
    object Sticker : TimelineEventType()
    
    object Video : TimelineEventType()
    
    object Voice : TimelineEventType()
    
    object CallNotify : TimelineEventType()
    
    object RtcNotification : TimelineEventType()
    
    object RtcDecline : TimelineEventType()
    
    object PolicyRuleRoom : TimelineEventType()
    
    object PolicyRuleServer : TimelineEventType()
    
    object PolicyRuleUser : TimelineEventType()
    
    object RoomAvatar : TimelineEventType()
    
    object RoomCanonicalAlias : TimelineEventType()
    
    object RoomCreate : TimelineEventType()
    
    object RoomEncryption : TimelineEventType()
    
    object RoomGuestAccess : TimelineEventType()
    
    object RoomHistoryVisibility : TimelineEventType()
    
    object RoomImagePack : TimelineEventType()
    
    object RoomJoinRules : TimelineEventType()
    
    object RoomLanguage : TimelineEventType()
    
    object RoomMember : TimelineEventType()
    
    object RoomName : TimelineEventType()
    
    object RoomPinnedEvents : TimelineEventType()
    
    object RoomPolicy : TimelineEventType()
    
    object RoomPowerLevels : TimelineEventType()
    
    object RoomRetention : TimelineEventType()
    
    object RoomServerAcl : TimelineEventType()
    
    object RoomThirdPartyInvite : TimelineEventType()
    
    object RoomTombstone : TimelineEventType()
    
    object RoomTopic : TimelineEventType()
    
    object SpaceChild : TimelineEventType()
    
    object SpaceParent : TimelineEventType()
    
    object BeaconInfo : TimelineEventType()
    
    object CallMember : TimelineEventType()
    
    object MemberHints : TimelineEventType()
    
    /**
     * Carries a kind that is not in the fixed list. v1 is handed to Disposable.destroy when this
     * value is destroyed, so the same v1 is released along with its Custom.
     */
    data class Custom(val v1: `PrivateString`
    ) : TimelineEventType() {
        // Explicit overrides so the data class uses the Rust-side trait implementations
        override fun `toString`() =
            uniffiRustCall() { _status ->
        uniffi.ruma_events.UniffiLib.uniffi_ruma_events_fn_method_timelineeventtype_uniffi_trait_display(
            FfiConverterTypeTimelineEventType.lower(this),
            _status)
    }
            .let {
                // The native display call returns text in its FFI form, and
                // FfiConverterString.lift turns it into a Kotlin String.
                FfiConverterString.lift(it)
            }
        
        // The is-check runs first and && short-circuits, so comparing with null or a
        // non-TimelineEventType returns false without any native call. Otherwise both sides are
        // lowered and compared natively, so a Custom is equal to whatever TimelineEventType the
        // native eq accepts, not only to another Custom with an equal v1.
        override fun `equals`(other: kotlin.Any?) =
            (other is TimelineEventType) && (
            uniffiRustCall() { _status ->
        uniffi.ruma_events.UniffiLib.uniffi_ruma_events_fn_method_timelineeventtype_uniffi_trait_eq_eq(
            FfiConverterTypeTimelineEventType.lower(this),
                FfiConverterTypeTimelineEventType.lower(other),
            _status)
    }
            .let {
                // The lifted Boolean is the whole answer; nothing on the Kotlin side falls back to
                // comparing v1.
                FfiConverterBoolean.lift(it)
            })
        
        // Delegates to the native hash, keeping it paired with the native eq used by equals, which
        // hash-based collections rely on for equal values to hash alike.
        override fun `hashCode`() =
            uniffiRustCall() { _status ->
        uniffi.ruma_events.UniffiLib.uniffi_ruma_events_fn_method_timelineeventtype_uniffi_trait_hash(
            FfiConverterTypeTimelineEventType.lower(this),
            _status)
    }
            .let {
                // The native hash arrives as an unsigned 64-bit value, and toInt keeps only its
                // low 32 bits. For example, 0x1_0000_0005 becomes 5, so distinct native hashes can
                // collide here.
                FfiConverterULong.lift(it)
            }
            .toInt()
        
        // Empty companion for Custom, giving extension functions a place to attach to Custom
        // itself.
        companion object
    }

    /**
     * Singleton variants own nothing, so their branches are intentionally empty. Only the Custom
     * branch does work, releasing the PrivateString it holds.
     */
    override fun destroy() {
        // The trailing .let { } makes this when an expression, which Kotlin requires to be
        // exhaustive over the sealed subclasses. A newly added variant therefore cannot be skipped
        // without the build failing.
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
            
            is PolicyRuleRoom -> {
                
                
            }
            
            is PolicyRuleServer -> {
                
                
            }
            
            is PolicyRuleUser -> {
                
                
            }
            
            is RoomAvatar -> {
                
                
            }
            
            is RoomCanonicalAlias -> {
                
                
            }
            
            is RoomCreate -> {
                
                
            }
            
            is RoomEncryption -> {
                
                
            }
            
            is RoomGuestAccess -> {
                
                
            }
            
            is RoomHistoryVisibility -> {
                
                
            }
            
            is RoomImagePack -> {
                
                
            }
            
            is RoomJoinRules -> {
                
                
            }
            
            is RoomLanguage -> {
                
                
            }
            
            is RoomMember -> {
                
                
            }
            
            is RoomName -> {
                
                
            }
            
            is RoomPinnedEvents -> {
                
                
            }
            
            is RoomPolicy -> {
                
                
            }
            
            is RoomPowerLevels -> {
                
                
            }
            
            is RoomRetention -> {
                
                
            }
            
            is RoomServerAcl -> {
                
                
            }
            
            is RoomThirdPartyInvite -> {
                
                
            }
            
            is RoomTombstone -> {
                
                
            }
            
            is RoomTopic -> {
                
                
            }
            
            is SpaceChild -> {
                
                
            }
            
            is SpaceParent -> {
                
                
            }
            
            is BeaconInfo -> {
                
                
            }
            
            is CallMember -> {
                
                
            }
            
            is MemberHints -> {
                
                
            }
            
            is Custom -> {
                
                // Custom is the only variant with a nested value that needs releasing, so this is
                // the single call destroy ever makes.
                Disposable.destroy(
                    this.v1
                )
            }
        }.let { }
    }
    /**
     * Shared by every object variant. Instead of Kotlin's default class-name-and-hash text, the
     * display string comes from the native side for the lowered value.
     */
    override fun `toString`() =
        uniffiRustCall() { _status ->
    uniffi.ruma_events.UniffiLib.uniffi_ruma_events_fn_method_timelineeventtype_uniffi_trait_display(
        FfiConverterTypeTimelineEventType.lower(this),
        _status)
}
        .let {
            // Converts the returned FFI string into a Kotlin String.
            FfiConverterString.lift(it)
        }
    
    /**
     * Even the singleton objects are compared natively rather than by reference. An argument that
     * is not a TimelineEventType is rejected by the is-check before anything is lowered.
     */
    override fun `equals`(other: kotlin.Any?) =
        (other is TimelineEventType) && (
        uniffiRustCall() { _status ->
    uniffi.ruma_events.UniffiLib.uniffi_ruma_events_fn_method_timelineeventtype_uniffi_trait_eq_eq(
        FfiConverterTypeTimelineEventType.lower(this),
            FfiConverterTypeTimelineEventType.lower(other),
        _status)
}
        .let {
            // Whatever the native eq returns, lifted to Boolean, is the result; the same value
            // lowered twice is compared by content, not by Kotlin identity.
            FfiConverterBoolean.lift(it)
        })
        
    
    /**
     * Each call lowers this and crosses into native code, and nothing is cached, so hashing many
     * values costs one native call per value.
     */
    override fun `hashCode`() =
        uniffiRustCall() { _status ->
    uniffi.ruma_events.UniffiLib.uniffi_ruma_events_fn_method_timelineeventtype_uniffi_trait_hash(
        FfiConverterTypeTimelineEventType.lower(this),
        _status)
}
        .let {
            // Same narrowing as in Custom: the unsigned 64-bit native hash is lifted and then cut
            // to Int by dropping its high 32 bits.
            FfiConverterULong.lift(it)
        }
        .toInt()
    
    
    /**
     * Empty companion on the base type, giving extension functions a place to attach to
     * TimelineEventType itself.
     */
    companion object
}
