/*
 * Models Matrix room state event kinds as a sealed class: fixed object variants plus one Custom
 * variant that wraps a PrivateString. Text form, equality and hashing are not computed in Kotlin.
 * Each one lowers the value through FfiConverterTypeStateEventType, calls a native function inside
 * uniffiRustCall, and lifts the result back. Only Custom owns anything to release, so destroy
 * disposes its v1 and leaves the object variants alone.
 */
package uniffi.ruma_events

sealed class StateEventType: Disposable  {
    
    object PolicyRuleRoom : StateEventType()
    
    object PolicyRuleServer : StateEventType()
    
    object PolicyRuleUser : StateEventType()
    
    object RoomAvatar : StateEventType()
    
    object RoomCanonicalAlias : StateEventType()
    
    object RoomCreate : StateEventType()
    
    object RoomEncryption : StateEventType()
    
    object RoomGuestAccess : StateEventType()
    
    object RoomHistoryVisibility : StateEventType()
    
    object RoomImagePack : StateEventType()
    
    object RoomJoinRules : StateEventType()
    
    object RoomLanguage : StateEventType()
    
    object RoomMember : StateEventType()
    
    object RoomName : StateEventType()
    
    object RoomPinnedEvents : StateEventType()
    
    object RoomPolicy : StateEventType()
    
    object RoomPowerLevels : StateEventType()
    
    object RoomRetention : StateEventType()
    
    object RoomServerAcl : StateEventType()
    
    object RoomThirdPartyInvite : StateEventType()
    
    object RoomTombstone : StateEventType()
    
    object RoomTopic : StateEventType()
    
    object SpaceChild : StateEventType()
    
    object SpaceParent : StateEventType()
    
    object BeaconInfo : StateEventType()
    
    object CallMember : StateEventType()
    
    object MemberHints : StateEventType()
    
    /**
     * The only variant carrying data; v1 must stay undisposed for as long as this value is lowered
     * or compared.
     */
    data class Custom(
        val `v1`: PrivateString) : StateEventType() {

        /**
         * A data class generates its own toString, equals and hashCode from v1, which would
         * override the base class's native-backed versions. These redeclarations keep Custom on
         * the same native path as every other variant.
         */
        override fun toString(): String {
            return FfiConverterString.lift(
                uniffiRustCall() { _status ->
                    UniffiLib.uniffi_ruma_events_fn_method_stateeventtype_uniffi_trait_display(FfiConverterTypeStateEventType.lower(this), _status)
                }
            )
        }

        override fun equals(other: Any?): Boolean {
            // A non-StateEventType, including null, returns false without crossing into native
            // code. Otherwise both sides are lowered, so each comparison lowers two values.
            if (other !is StateEventType) return false
            return FfiConverterBoolean.lift(
                uniffiRustCall() { _status ->
                    UniffiLib.uniffi_ruma_events_fn_method_stateeventtype_uniffi_trait_eq_eq(FfiConverterTypeStateEventType.lower(this), FfiConverterTypeStateEventType.lower(other), _status)
                }
            )
        }

        override fun hashCode(): Int {
            // The native hash arrives as a ULong and toInt keeps only its low 32 bits, e.g.
            // 0x1_0000_0005 becomes 5. Equal values still hash alike because both sides take the
            // same path.
            return FfiConverterULong.lift(
                uniffiRustCall() { _status ->
                    UniffiLib.uniffi_ruma_events_fn_method_stateeventtype_uniffi_trait_hash(FfiConverterTypeStateEventType.lower(this), _status)
                }
            ).toInt()
        }

        companion object
    }
    
    /**
     * Safe to call on any variant; object variants are shared singletons and own nothing to free.
     */
    override fun destroy() {
        // The when is used as an expression via the trailing let, so it must be exhaustive. Adding
        // a variant without a branch here fails to compile.
        when(this) {
            is StateEventType.PolicyRuleRoom -> {}// Nothing to destroy
            is StateEventType.PolicyRuleServer -> {}// Nothing to destroy
            is StateEventType.PolicyRuleUser -> {}// Nothing to destroy
            is StateEventType.RoomAvatar -> {}// Nothing to destroy
            is StateEventType.RoomCanonicalAlias -> {}// Nothing to destroy
            is StateEventType.RoomCreate -> {}// Nothing to destroy
            is StateEventType.RoomEncryption -> {}// Nothing to destroy
            is StateEventType.RoomGuestAccess -> {}// Nothing to destroy
            is StateEventType.RoomHistoryVisibility -> {}// Nothing to destroy
            is StateEventType.RoomImagePack -> {}// Nothing to destroy
            is StateEventType.RoomJoinRules -> {}// Nothing to destroy
            is StateEventType.RoomLanguage -> {}// Nothing to destroy
            is StateEventType.RoomMember -> {}// Nothing to destroy
            is StateEventType.RoomName -> {}// Nothing to destroy
            is StateEventType.RoomPinnedEvents -> {}// Nothing to destroy
            is StateEventType.RoomPolicy -> {}// Nothing to destroy
            is StateEventType.RoomPowerLevels -> {}// Nothing to destroy
            is StateEventType.RoomRetention -> {}// Nothing to destroy
            is StateEventType.RoomServerAcl -> {}// Nothing to destroy
            is StateEventType.RoomThirdPartyInvite -> {}// Nothing to destroy
            is StateEventType.RoomTombstone -> {}// Nothing to destroy
            is StateEventType.RoomTopic -> {}// Nothing to destroy
            is StateEventType.SpaceChild -> {}// Nothing to destroy
            is StateEventType.SpaceParent -> {}// Nothing to destroy
            is StateEventType.BeaconInfo -> {}// Nothing to destroy
            is StateEventType.CallMember -> {}// Nothing to destroy
            is StateEventType.MemberHints -> {}// Nothing to destroy
            is StateEventType.Custom -> {
                // Hands Custom's wrapped string to Disposable.destroy; after this the value should
                // not be lowered again.
                Disposable.destroy(
                    this.v1
                )
            }
        }.let {  }
    }

    /**
     * The string comes from the native display implementation, not from Kotlin's default object
     * text.
     */
    override fun toString(): String {
        return FfiConverterString.lift(
            uniffiRustCall() { _status ->
                UniffiLib.uniffi_ruma_events_fn_method_stateeventtype_uniffi_trait_display(FfiConverterTypeStateEventType.lower(this), _status)
            }
        )
    }

    /**
     * Equality is decided natively on the lowered values, so two Custom instances are equal
     * exactly when the native side says so.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is StateEventType) return false
        return FfiConverterBoolean.lift(
            uniffiRustCall() { _status ->
                UniffiLib.uniffi_ruma_events_fn_method_stateeventtype_uniffi_trait_eq_eq(FfiConverterTypeStateEventType.lower(this), FfiConverterTypeStateEventType.lower(other), _status)
            }
        )
    }

    /**
     * Kept consistent with equals because both rely on the same native lowering of the value.
     */
    override fun hashCode(): Int {
        return FfiConverterULong.lift(
            uniffiRustCall() { _status ->
                UniffiLib.uniffi_ruma_events_fn_method_stateeventtype_uniffi_trait_hash(FfiConverterTypeStateEventType.lower(this), _status)
            }
        ).toInt()
    }
    
    /**
     * Left empty so that extension functions can be attached to StateEventType.Companion
     * elsewhere.
     */
    companion object
}
