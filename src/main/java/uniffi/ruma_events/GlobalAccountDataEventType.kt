/*
 * Models the kinds of global account data event as a sealed hierarchy, where field-less variants
 * are singleton objects and SecretStorageKey and Custom carry a v1 value. Text, equality and
 * hashing are not computed in Kotlin. Each variant lowers itself through
 * FfiConverterTypeGlobalAccountDataEventType, calls the matching native display, eq_eq or hash
 * function inside uniffiRustCall, and lifts the returned value back with a converter. destroy
 * passes the carried value of the two data variants to Disposable.destroy and does nothing for the
 * others.
 */
package uniffi.ruma_events

sealed class GlobalAccountDataEventType: Disposable {
    object Direct : GlobalAccountDataEventType()
    
    object IdentityServer : GlobalAccountDataEventType()
    
    object InvitePermissionConfig : GlobalAccountDataEventType()
    
    object IgnoredUserList : GlobalAccountDataEventType()
    
    object ImagePackRooms : GlobalAccountDataEventType()
    
    object PushRules : GlobalAccountDataEventType()
    
    object SecretStorageDefaultKey : GlobalAccountDataEventType()
    
    /**
     * The explicit toString, equals and hashCode in this body replace the ones Kotlin would
     * generate for a data class, so v1 is never compared field by field in Kotlin.
     */
    data class SecretStorageKey(
        val v1: kotlin.String) : GlobalAccountDataEventType() {
        companion object;
        override fun toString(): kotlin.String = uniffiRustCall() { _status ->
            UniffiLib.uniffi_ruma_events_fn_method_globalaccountdataeventtype_uniffi_trait_display(
                FfiConverterTypeGlobalAccountDataEventType.lower(this),_status)
    }
            .let {
                FfiConverterString.lift(
                    it
                )
            }


        override fun equals(other: Any?): Boolean {
            if (other !is GlobalAccountDataEventType) return false
            return uniffiRustCall() { _status ->
            UniffiLib.uniffi_ruma_events_fn_method_globalaccountdataeventtype_uniffi_trait_eq_eq(
                FfiConverterTypeGlobalAccountDataEventType.lower(this),FfiConverterTypeGlobalAccountDataEventType.lower(other),_status)
    }
            .let {
                FfiConverterBoolean.lift(
                    it
                )
            }
        }


        /**
         * Same truncation of the native ULong hash as the base hashCode.
         */
        override fun hashCode(): kotlin.Int = uniffiRustCall() { _status ->
            UniffiLib.uniffi_ruma_events_fn_method_globalaccountdataeventtype_uniffi_trait_hash(
                FfiConverterTypeGlobalAccountDataEventType.lower(this),_status)
    }
            .let {
                FfiConverterULong.lift(
                    it
                )
            }

            .toInt()

    }
    
    
    object MediaPreviewConfig : GlobalAccountDataEventType()
    
    object UnstableMediaPreviewConfig : GlobalAccountDataEventType()
    
    object RecentEmoji : GlobalAccountDataEventType()
    
    object KeyBackup : GlobalAccountDataEventType()
    
    /**
    * Custom account data event type.
    */
    data class Custom(
        val v1: PrivateString) : GlobalAccountDataEventType() {
        companion object;
        override fun toString(): kotlin.String = uniffiRustCall() { _status ->
            UniffiLib.uniffi_ruma_events_fn_method_globalaccountdataeventtype_uniffi_trait_display(
                FfiConverterTypeGlobalAccountDataEventType.lower(this),_status)
    }
            .let {
                FfiConverterString.lift(
                    it
                )
            }


        /**
         * Same native comparison as the base equals, so comparing a Custom with a SecretStorageKey
         * or any object variant still goes through eq_eq.
         */
        override fun equals(other: Any?): Boolean {
            if (other !is GlobalAccountDataEventType) return false
            return uniffiRustCall() { _status ->
            UniffiLib.uniffi_ruma_events_fn_method_globalaccountdataeventtype_uniffi_trait_eq_eq(
                FfiConverterTypeGlobalAccountDataEventType.lower(this),FfiConverterTypeGlobalAccountDataEventType.lower(other),_status)
    }
            .let {
                FfiConverterBoolean.lift(
                    it
                )
            }
        }


        override fun hashCode(): kotlin.Int = uniffiRustCall() { _status ->
            UniffiLib.uniffi_ruma_events_fn_method_globalaccountdataeventtype_uniffi_trait_hash(
                FfiConverterTypeGlobalAccountDataEventType.lower(this),_status)
    }
            .let {
                FfiConverterULong.lift(
                    it
                )
            }

            .toInt()

    }
    
        /**
         * Only the two variants that hold a v1 have something to pass to Disposable.destroy, so a
         * new variant that carries a value needs its own branch here.
         */
        override fun destroy() {
            when(this) {
            is Direct -> 
                
                Unit
            is IdentityServer -> 
                
                Unit
            is InvitePermissionConfig -> 
                
                Unit
            is IgnoredUserList -> 
                
                Unit
            is ImagePackRooms -> 
                
                Unit
            is PushRules -> 
                
                Unit
            is SecretStorageDefaultKey -> 
                
                Unit
            is SecretStorageKey -> 
                
                Disposable.destroy(
                    this.v1
                )
            is MediaPreviewConfig -> 
                
                Unit
            is UnstableMediaPreviewConfig -> 
                
                Unit
            is RecentEmoji -> 
                
                Unit
            is KeyBackup -> 
                
                Unit
            is Custom -> 
                Disposable.destroy(
                    this.v1
                )
            }
    }

    /**
     * Used by every object variant: lowers this, asks the native display function for the text,
     * and lifts the result as a String.
     */
    override fun toString(): kotlin.String = uniffiRustCall() { _status ->
        UniffiLib.uniffi_ruma_events_fn_method_globalaccountdataeventtype_uniffi_trait_display(
            FfiConverterTypeGlobalAccountDataEventType.lower(this),_status)
    }
        .let {
            FfiConverterString.lift(
                it
            )
        }


    /**
     * An argument that is not a GlobalAccountDataEventType, including null, returns false before
     * any native call. Otherwise both sides are lowered and eq_eq decides, so even Direct against
     * IdentityServer is answered natively rather than by object identity.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is GlobalAccountDataEventType) return false
        return uniffiRustCall() { _status ->
        UniffiLib.uniffi_ruma_events_fn_method_globalaccountdataeventtype_uniffi_trait_eq_eq(
            FfiConverterTypeGlobalAccountDataEventType.lower(this),FfiConverterTypeGlobalAccountDataEventType.lower(other),_status)
    }
        .let {
            FfiConverterBoolean.lift(
                it
            )
        }
    }


    /**
     * The native hash arrives as a ULong, and toInt keeps only its low 32 bits, so 0x1_0000_0005
     * becomes 5 and distinct native hashes can collide after truncation.
     */
    override fun hashCode(): kotlin.Int = uniffiRustCall() { _status ->
        UniffiLib.uniffi_ruma_events_fn_method_globalaccountdataeventtype_uniffi_trait_hash(
            FfiConverterTypeGlobalAccountDataEventType.lower(this),_status)
    }
        .let {
            FfiConverterULong.lift(
                it
            )
        }

        .toInt()

    companion object
    
}
