/*
 * Models each kind of to-device event as a sealed hierarchy of eighteen payload-free singleton
 * objects plus a Custom case that carries a PrivateString. Text form, equality and hashing are not
 * computed in Kotlin. For each of them, the value is lowered through
 * FfiConverterTypeToDeviceEventType, a native function is called inside uniffiRustCall, and the
 * result is lifted back by the matching converter. Custom repeats those overrides so that its data
 * class does not replace them with its own. destroy releases what a variant holds, and only Custom
 * holds anything.
 */
package uniffi.ruma_events

sealed class ToDeviceEventType: Disposable {
  
  object Dummy : ToDeviceEventType()
  
  object RoomKey : ToDeviceEventType()
  
  object RoomKeyBundle : ToDeviceEventType()
  
  object RoomKeyRequest : ToDeviceEventType()
  
  object RoomKeyWithheld : ToDeviceEventType()
  
  object ForwardedRoomKey : ToDeviceEventType()
  
  object KeyVerificationRequest : ToDeviceEventType()
  
  object KeyVerificationReady : ToDeviceEventType()
  
  object KeyVerificationStart : ToDeviceEventType()
  
  object KeyVerificationCancel : ToDeviceEventType()
  
  object KeyVerificationAccept : ToDeviceEventType()
  
  object KeyVerificationKey : ToDeviceEventType()
  
  object KeyVerificationMac : ToDeviceEventType()
  
  object KeyVerificationDone : ToDeviceEventType()
  
  object RoomEncrypted : ToDeviceEventType()
  
  object SecretRequest : ToDeviceEventType()
  
  object SecretSend : ToDeviceEventType()
  
  object SecretPush : ToDeviceEventType()
  
  /**
   * Custom is the only variant with a payload, and its v1 value is the one thing destroy has to
   * release.
   */
  data class Custom(
    val `v1`: PrivateString
  ) : ToDeviceEventType() {
    companion object;

    // Same Rust-backed implementations as the parent, so the data class does not generate its own
    override fun toString(): String {
        return FfiConverterString.lift(
            uniffiRustCall { _status ->
        UniffiLib.uniffi_ruma_events_fn_method_todeviceeventtype_uniffi_trait_display(FfiConverterTypeToDeviceEventType.lower(this),_status
        )}
            )
    }

    override fun equals(other: Any?): Boolean {
        // Any argument that is not a ToDeviceEventType, including null, returns false before any
        // native call is made.
        if (other !is ToDeviceEventType) {
            return false
        }
        return FfiConverterBoolean.lift(
            uniffiRustCall { _status ->
        UniffiLib.uniffi_ruma_events_fn_method_todeviceeventtype_uniffi_trait_eq_eq(FfiConverterTypeToDeviceEventType.lower(this),FfiConverterTypeToDeviceEventType.lower(other), _status,
        )}
            )
    }

    override fun hashCode(): Int {
        // The native hash comes back as an unsigned 64-bit value, and toInt keeps only its low 32
        // bits, so 0x1_0000_0005 becomes the hash 5.
        return FfiConverterULong.lift(
            uniffiRustCall { _status ->
        UniffiLib.uniffi_ruma_events_fn_method_todeviceeventtype_uniffi_trait_hash(FfiConverterTypeToDeviceEventType.lower(this),_status
        )}
            ).toInt()
    }
  }
  
    /**
     * This empty companion object gives code a place to hang extension members on
     * ToDeviceEventType itself.
     */
    companion object;

  // Override toString
  override fun toString(): String {
      return FfiConverterString.lift(
          uniffiRustCall { _status ->
      UniffiLib.uniffi_ruma_events_fn_method_todeviceeventtype_uniffi_trait_display(FfiConverterTypeToDeviceEventType.lower(this),_status
      )}
          )
  }


  // Override equals
  override fun equals(other: Any?): Boolean {
      if (other !is ToDeviceEventType) {
          return false
      }
      // The native side alone decides equality, so two distinct Kotlin instances are equal
      // whenever that call returns true for their lowered forms.
      return FfiConverterBoolean.lift(
          uniffiRustCall { _status ->
      UniffiLib.uniffi_ruma_events_fn_method_todeviceeventtype_uniffi_trait_eq_eq(FfiConverterTypeToDeviceEventType.lower(this),FfiConverterTypeToDeviceEventType.lower(other), _status,
      )}
          )
  }


  // Override hashCode
  override fun hashCode(): Int {
      // As in Custom, the unsigned 64-bit native hash is cut down to its low 32 bits by toInt.
      return FfiConverterULong.lift(
          uniffiRustCall { _status ->
      UniffiLib.uniffi_ruma_events_fn_method_todeviceeventtype_uniffi_trait_hash(FfiConverterTypeToDeviceEventType.lower(this),_status
      )}
          ).toInt()
  }

  /**
   * Each singleton object holds no state, so its branch is empty; only Custom has a value to pass
   * on for release.
   */
  override fun destroy() {
          // The trailing let makes this when an expression, so the compiler demands a branch for
          // every subclass and a new variant cannot be skipped silently.
          when(this) {
          is ToDeviceEventType.Dummy -> {}
          is ToDeviceEventType.RoomKey -> {}
          is ToDeviceEventType.RoomKeyBundle -> {}
          is ToDeviceEventType.RoomKeyRequest -> {}
          is ToDeviceEventType.RoomKeyWithheld -> {}
          is ToDeviceEventType.ForwardedRoomKey -> {}
          is ToDeviceEventType.KeyVerificationRequest -> {}
          is ToDeviceEventType.KeyVerificationReady -> {}
          is ToDeviceEventType.KeyVerificationStart -> {}
          is ToDeviceEventType.KeyVerificationCancel -> {}
          is ToDeviceEventType.KeyVerificationAccept -> {}
          is ToDeviceEventType.KeyVerificationKey -> {}
          is ToDeviceEventType.KeyVerificationMac -> {}
          is ToDeviceEventType.KeyVerificationDone -> {}
          is ToDeviceEventType.RoomEncrypted -> {}
          is ToDeviceEventType.SecretRequest -> {}
          is ToDeviceEventType.SecretSend -> {}
          is ToDeviceEventType.SecretPush -> {}
          is ToDeviceEventType.Custom -> {
              // The wrapped PrivateString is handed to Disposable.destroy.
              Disposable.destroy(this.`v1`)
          }
      }.let { }
  }
}
