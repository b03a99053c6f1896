/*
 * Binds native functions from the ruma_events library through JNA and checks its contract version
 * as soon as the object is initialised. It declares seven checksum functions returning Short and
 * one version function returning Int.
 */
package uniffi.ruma_events

import com.sun.jna.Native

internal object IntegrityCheckingUniffiLib {
    init {
        // Registration must run first, because the version check calls external functions that
        // stay unbound until then.
        Native.register(IntegrityCheckingUniffiLib::class.java, findLibraryName("ruma_events"))
        uniffiCheckContractApiVersion(this)
        
    }
    external fun uniffi_ruma_events_checksum_func_ephemeral_room_event_type_from_string(
        ): Short
    external fun uniffi_ruma_events_checksum_func_global_account_data_event_type_from_string(
        ): Short
    external fun uniffi_ruma_events_checksum_func_message_like_event_type_from_string(
        ): Short
    external fun uniffi_ruma_events_checksum_func_room_account_data_event_type_from_string(
        ): Short
    external fun uniffi_ruma_events_checksum_func_state_event_type_from_string(
        ): Short
    external fun uniffi_ruma_events_checksum_func_timeline_event_type_from_string(
        ): Short
    external fun uniffi_ruma_events_checksum_func_to_device_event_type_from_string(
        ): Short
    external fun ffi_ruma_events_uniffi_contract_version(
        ): Int
    
}
