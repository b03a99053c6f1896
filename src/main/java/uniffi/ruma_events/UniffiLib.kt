/*
 * Holds the native entry points the package calls. PrivateString clones and frees its handle
 * through the privatestring pair, and RustBuffer allocates and frees buffers. Each of the five
 * event types has display, eq_eq and hash functions that take the value as a RustBuffer. Every
 * function takes a UniffiRustCallStatus as its last argument, which uniffiRustCall creates blank
 * and checks after the call returns. uniffiEnsureInitialized touches this object to force loading
 * before the first real call.
 */
package uniffi.ruma_events

import com.sun.jna.Native

/**
 * Direct JNA bindings: each external fun is bound to the native symbol of the same name when this
 * object is first touched. The uniffi_trait functions give the event types their display, equality
 * and hash.
 */
internal object UniffiLib {
    init {
        // The name comes from findLibraryName, which prefers the
        // uniffi.component.ruma_events.libraryOverride property; if loading fails here, the first
        // use of this object fails with it.
        Native.register(UniffiLib::class.java, findLibraryName("ruma_events"))
    }

    // The Cleaner for the whole library
    internal val CLEANER: UniffiCleaner by lazy {
        // Built lazily, so the JavaLangRefCleaner and its thread exist only once some wrapper
        // registers a handle.
        UniffiCleaner.create()
    }

    /**
     * Returns a second handle to the same native string; PrivateString calls it only while its
     * call counter is raised, so the handle cannot be freed during the call.
     */
    external fun uniffi_ruma_events_fn_clone_privatestring(`handle`: Long, uniffi_out_err: UniffiRustCallStatus): Long

    /**
     * Reached from UniffiCleanAction when the cleaner runs, which happens at most once per
     * registered handle.
     */
    external fun uniffi_ruma_events_fn_free_privatestring(`handle`: Long, uniffi_out_err: UniffiRustCallStatus): Unit

    external fun uniffi_ruma_events_fn_method_globalaccountdataeventtype_uniffi_trait_display(`self`: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue

    /**
     * Returns a Byte in the form FfiConverterBoolean.lift reads, nonzero for equal.
     */
    external fun uniffi_ruma_events_fn_method_globalaccountdataeventtype_uniffi_trait_eq_eq(`self`: RustBuffer.ByValue, `other`: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Byte

    external fun uniffi_ruma_events_fn_method_globalaccountdataeventtype_uniffi_trait_hash(`self`: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Long

    external fun uniffi_ruma_events_fn_method_messagelikeeventtype_uniffi_trait_display(`self`: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue

    external fun uniffi_ruma_events_fn_method_messagelikeeventtype_uniffi_trait_eq_eq(`self`: RustBuffer.ByValue, `other`: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Byte

    external fun uniffi_ruma_events_fn_method_messagelikeeventtype_uniffi_trait_hash(`self`: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Long

    external fun uniffi_ruma_events_fn_method_stateeventtype_uniffi_trait_display(`self`: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue

    external fun uniffi_ruma_events_fn_method_stateeventtype_uniffi_trait_eq_eq(`self`: RustBuffer.ByValue, `other`: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Byte

    external fun uniffi_ruma_events_fn_method_stateeventtype_uniffi_trait_hash(`self`: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Long

    external fun uniffi_ruma_events_fn_method_timelineeventtype_uniffi_trait_display(`self`: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue

    external fun uniffi_ruma_events_fn_method_timelineeventtype_uniffi_trait_eq_eq(`self`: RustBuffer.ByValue, `other`: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Byte

    external fun uniffi_ruma_events_fn_method_timelineeventtype_uniffi_trait_hash(`self`: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Long

    external fun uniffi_ruma_events_fn_method_todeviceeventtype_uniffi_trait_display(`self`: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue

    external fun uniffi_ruma_events_fn_method_todeviceeventtype_uniffi_trait_eq_eq(`self`: RustBuffer.ByValue, `other`: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Byte

    external fun uniffi_ruma_events_fn_method_todeviceeventtype_uniffi_trait_hash(`self`: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Long

    /**
     * RustBuffer.alloc converts its ULong size with toLong and rejects a result whose data pointer
     * is null.
     */
    external fun ffi_ruma_events_rustbuffer_alloc(`size`: Long, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue

    external fun ffi_ruma_events_rustbuffer_free(`buf`: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Unit
}
