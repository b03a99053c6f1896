/*
 * Binds the native matrix_sdk_crypto_ffi library to Kotlin through JNA direct mapping and exposes
 * each of its entry points as an external function on one internal object. The first access to
 * UniffiLib runs its initializer, which binds the library, registers the callback interfaces and
 * initializes two dependency packages, so no external here can run before that finishes. The
 * externals fall into groups: clone/free pairs and methods over Long object handles, constructors
 * and free functions taking RustBuffer-encoded arguments, callback vtable installers, RustBuffer
 * memory helpers, and per-result-type Rust future poll, cancel, free and complete functions. Most
 * calls take a UniffiRustCallStatus as their last argument, through which failure is reported
 * instead of through the return value.
 */
package org.gallarel.rustcomponents.sdk.crypto

import com.sun.jna.Native

/**
 * As a Kotlin object this is initialized once per class loader, on first access and under the
 * JVM's class-initialization lock, so concurrent first callers wait for the init block instead of
 * binding the library twice.
 */
internal object UniffiLib {

    /**
     * Built by UniffiCleaner.create() only on the first read, not during init, so binding the
     * library does not depend on it; Kotlin's default lazy is synchronized, so concurrent first
     * readers all receive the same instance.
     */
    internal val CLEANER by lazy { UniffiCleaner.create() }

    /**
     * Order matters here: until Native.register returns, every external below is unbound and
     * calling one fails with UnsatisfiedLinkError, so callback registration and dependency setup
     * come after it. If loading fails, the error aborts object initialization; the JVM then
     * reports ExceptionInInitializerError for this access and NoClassDefFoundError for every later
     * access to UniffiLib, with no second attempt.
     */
    init {
        // Silences a static-analysis warning for this one expression; it has no effect at runtime.
        // The name from findLibraryName is handed to JNA, which binds every external fun of this
        // class to the symbol of the same name in that library.
        @Suppress("TooGenericExceptionThrown")
        Native.register(
            UniffiLib::class.java,
            findLibraryName("matrix_sdk_crypto_ffi")
        )

        // Register the callback interface vtables before any call into the library.
        /// This is required for the callback interface Logger
        uniffiCallbackInterfaceLogger.register(this)
        /// This is required for the callback interface ProgressListener
        uniffiCallbackInterfaceProgressListener.register(this)
        /// This is required for the callback interface QrCodeListener
        uniffiCallbackInterfaceQrCodeListener.register(this)
        /// This is required for the callback interface SasListener
        uniffiCallbackInterfaceSasListener.register(this)
        /// This is required for the callback interface VerificationRequestListener
        uniffiCallbackInterfaceVerificationRequestListener.register(this)
            
        
        // Initialize dependency components
        uniffi.matrix_sdk_common.uniffiEnsureInitialized()
        // Because these two calls sit inside this init block, any first use of UniffiLib also
        // triggers the initialization of both sibling packages, once each. Several signatures
        // below take uniffi.matrix_sdk_crypto.RustBuffer.ByValue, a type from the second of these
        // packages, rather than this package's RustBuffer.
        uniffi.matrix_sdk_crypto.uniffiEnsureInitialized()
    }
    

    
    /**
     * Each exported object type in this list has a clone/free pair over a Long handle: clone
     * returns another Long, free returns Unit. JNA passes the UniffiRustCallStatus structure by
     * reference and reads it back after the call returns, so whatever the native side writes into
     * it is visible to the caller afterward.
     */
    external fun uniffi_matrix_sdk_crypto_ffi_fn_clone_backupkeys(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long
    
    /**
     * Returns Unit, so a failed release shows up only in the status written back into
     * uniffi_out_err; the caller has to inspect that structure after the call to learn of it.
     */
    external fun uniffi_matrix_sdk_crypto_ffi_fn_free_backupkeys(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit
    
    /**
     * Object methods take the handle as ptr; the result is a RustBuffer structure returned by
     * value, whose bytes are decoded by code outside this object.
     */
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_backupkeys_backup_version(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    /**
     * Returns a Long, the same shape the constructors and clone functions return, rather than an
     * encoded RustBuffer.
     */
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_backupkeys_recovery_key(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long
    
    /**
     * Same clone/free pattern as above, for the pkencryption type.
     */
    external fun uniffi_matrix_sdk_crypto_ffi_fn_clone_pkencryption(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_free_pkencryption(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit
    
    /**
     * Constructors take no ptr: their inputs arrive as RustBuffer values and the new object comes
     * back as a Long, with any failure reported through uniffi_out_err.
     */
    external fun uniffi_matrix_sdk_crypto_ffi_fn_constructor_pkencryption_from_base64(`key`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Long
    
    /**
     * The plaintext travels as a RustBuffer passed by value after the handle, and the ciphertext
     * comes back the same way, so both directions use one buffer structure.
     */
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_pkencryption_encrypt(`ptr`: Long,
        `plaintext`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    /**
     * Same clone/free pattern, for the backuprecoverykey type.
     */
    external fun uniffi_matrix_sdk_crypto_ffi_fn_clone_backuprecoverykey(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_free_backuprecoverykey(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit
    
    /**
     * The base58 and base64 constructors share one signature, a single RustBuffer key plus status;
     * JNA binds by symbol name, so which decoding happens depends only on the function called.
     */
    external fun uniffi_matrix_sdk_crypto_ffi_fn_constructor_backuprecoverykey_from_base58(`key`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Long
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_constructor_backuprecoverykey_from_base64(`key`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Long
    
    /**
     * rounds is a JVM Int, a signed 32-bit value, so a count such as 3_000_000_000 cannot be
     * expressed here; the largest passable value is Int.MAX_VALUE, 2_147_483_647.
     */
    external fun uniffi_matrix_sdk_crypto_ffi_fn_constructor_backuprecoverykey_from_passphrase(`passphrase`: RustBuffer.ByValue,
        `salt`: RustBuffer.ByValue,
        `rounds`: Int,
        uniffi_out_err: UniffiRustCallStatus
    ): Long
    
    /**
     * Takes nothing but the status structure, so the new key's contents are chosen entirely on the
     * native side.
     */
    external fun uniffi_matrix_sdk_crypto_ffi_fn_constructor_backuprecoverykey_new(uniffi_out_err: UniffiRustCallStatus
    ): Long
    
    /**
     * Unlike from_passphrase above, this constructor takes no salt or rounds arguments, only the
     * passphrase buffer.
     */
    external fun uniffi_matrix_sdk_crypto_ffi_fn_constructor_backuprecoverykey_new_from_passphrase(`passphrase`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Long
    
    /**
     * The three RustBuffer inputs follow the handle in a fixed positional order, ephemeralKey,
     * mac, ciphertext; JNA matches arguments by position, not name, so swapping two at a call site
     * compiles and runs with the wrong data.
     */
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_backuprecoverykey_decrypt_v1(`ptr`: Long,
        `ephemeralKey`: RustBuffer.ByValue,
        `mac`: RustBuffer.ByValue,
        `ciphertext`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    /**
     * The key-export methods here and below each take only the handle and return an encoded
     * RustBuffer.
     */
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_backuprecoverykey_megolm_v1_public_key(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_backuprecoverykey_to_base58(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_backuprecoverykey_to_base64(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    /**
     * Same clone/free pattern, for the dehydrateddevice type.
     */
    external fun uniffi_matrix_sdk_crypto_ffi_fn_clone_dehydrateddevice(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_free_dehydrateddevice(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit
    
    /**
     * Two RustBuffer inputs, deviceDisplayName then pickleKey, in that positional order.
     */
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_dehydrateddevice_keys_for_upload(`ptr`: Long,
        `deviceDisplayName`: RustBuffer.ByValue,
        `pickleKey`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    /**
     * Same clone/free pattern, for the dehydrateddevices type.
     */
    external fun uniffi_matrix_sdk_crypto_ffi_fn_clone_dehydrateddevices(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_free_dehydrateddevices(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit
    
    /**
     * Returns a Long handle rather than a buffer, so the result is managed like the other object
     * handles in this list.
     */
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_dehydrateddevices_create(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long
    
    /**
     * Returns Unit; success or failure is visible only through uniffi_out_err.
     */
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_dehydrateddevices_delete_dehydrated_device_key(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_dehydrateddevices_get_dehydrated_device_key(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    /**
     * Three RustBuffer inputs in the order pickleKey, deviceId, deviceData, and a Long result, the
     * same shape as the object handles returned elsewhere.
     */
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_dehydrateddevices_rehydrate(`ptr`: Long,
        `pickleKey`: RustBuffer.ByValue,
        `deviceId`: RustBuffer.ByValue,
        `deviceData`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Long
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_dehydrateddevices_save_dehydrated_device_key(`ptr`: Long,
        `pickleKey`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit
    
    /**
     * Same clone/free pattern, for the rehydrateddevice type.
     */
    external fun uniffi_matrix_sdk_crypto_ffi_fn_clone_rehydrateddevice(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_free_rehydrateddevice(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit
    
    /**
     * decryptionSettings is declared with the fully qualified uniffi.matrix_sdk_crypto.RustBuffer
     * type from the dependency package, while events uses this package's RustBuffer; each argument
     * must be built with the type its position declares.
     */
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_rehydrateddevice_receive_events(`ptr`: Long,
        `events`: RustBuffer.ByValue,
        `decryptionSettings`: uniffi.matrix_sdk_crypto.RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit
    
    /**
     * Same clone/free pattern, for the olmmachine type, which has by far the most methods below.
     */
    external fun uniffi_matrix_sdk_crypto_ffi_fn_clone_olmmachine(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_free_olmmachine(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit
    
    /**
     * Four RustBuffer inputs, userId, deviceId, path and passphrase, matched by position; the
     * resulting object arrives as a Long handle.
     */
    external fun uniffi_matrix_sdk_crypto_ffi_fn_constructor_olmmachine_new(`userId`: RustBuffer.ByValue,
        `deviceId`: RustBuffer.ByValue,
        `path`: RustBuffer.ByValue,
        `passphrase`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Long
    
    /**
     * Boolean-style results come back as a raw Byte; nothing in this object converts it, so the
     * calling layer decides how the byte maps to true or false.
     */
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_backup_enabled(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Byte
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_backup_room_keys(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_bootstrap_cross_signing(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    /**
     * Five RustBuffer inputs in fixed order; the last, shareStrategy, uses the dependency
     * package's RustBuffer type rather than this package's.
     */
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_create_encrypted_to_device_request(`ptr`: Long,
        `userId`: RustBuffer.ByValue,
        `deviceId`: RustBuffer.ByValue,
        `eventType`: RustBuffer.ByValue,
        `content`: RustBuffer.ByValue,
        `shareStrategy`: uniffi.matrix_sdk_crypto.RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_cross_signing_status(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    /**
     * The two flags are declared as Byte, not Boolean, so callers must convert them before the
     * call; decryptionSettings again uses the dependency package's RustBuffer type.
     */
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_decrypt_room_event(`ptr`: Long,
        `event`: RustBuffer.ByValue,
        `roomId`: RustBuffer.ByValue,
        `handleVerificationEvents`: Byte,
        `strictShields`: Byte,
        `decryptionSettings`: uniffi.matrix_sdk_crypto.RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    /**
     * Returns a Long handle of the kind the dehydrateddevices functions above take as ptr or
     * handle.
     */
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_dehydrated_devices(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_device_id(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    /**
     * Returns Unit, as do the other state-changing methods below that take no result, so their
     * only feedback is the status structure.
     */
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_disable_backup(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_discard_room_key(`ptr`: Long,
        `roomId`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit
    
    /**
     * Two RustBuffer inputs, key then version; save_recovery_key further down has the same
     * argument shape.
     */
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_enable_backup_v1(`ptr`: Long,
        `key`: RustBuffer.ByValue,
        `version`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit
    
    /**
     * Three RustBuffer inputs in the order roomId, eventType, content, followed by the status.
     */
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_encrypt(`ptr`: Long,
        `roomId`: RustBuffer.ByValue,
        `eventType`: RustBuffer.ByValue,
        `content`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_export_cross_signing_keys(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    /**
     * Like the recovery-key constructor, rounds is a signed 32-bit Int, so values above
     * 2_147_483_647 cannot be passed.
     */
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_export_room_keys(`ptr`: Long,
        `passphrase`: RustBuffer.ByValue,
        `rounds`: Int,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_export_secrets_bundle(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_get_backup_keys(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    /**
     * timeout is a signed 32-bit Int passed after the two identity buffers; this layer does not
     * interpret its unit or range.
     */
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_get_device(`ptr`: Long,
        `userId`: RustBuffer.ByValue,
        `deviceId`: RustBuffer.ByValue,
        `timeout`: Int,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    /**
     * Same timeout parameter shape as get_device, but with only a userId buffer.
     */
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_get_identity(`ptr`: Long,
        `userId`: RustBuffer.ByValue,
        `timeout`: Int,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    /**
     * users arrives as a single RustBuffer, so the whole collection is encoded into one buffer
     * rather than passed element by element.
     */
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_get_missing_sessions(`ptr`: Long,
        `users`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    /**
     * Byte result, to be converted by the caller like the other boolean-style returns.
     */
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_get_only_allow_trusted_devices(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Byte
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_get_room_settings(`ptr`: Long,
        `roomId`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_get_user_devices(`ptr`: Long,
        `userId`: RustBuffer.ByValue,
        `timeout`: Int,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_get_verification(`ptr`: Long,
        `userId`: RustBuffer.ByValue,
        `flowId`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_get_verification_request(`ptr`: Long,
        `userId`: RustBuffer.ByValue,
        `flowId`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_get_verification_requests(`ptr`: Long,
        `userId`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_identity_keys(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_import_cross_signing_keys(`ptr`: Long,
        `export`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit
    
    /**
     * progressListener is a Long, not an object reference: the listener crosses the native
     * boundary as a 64-bit value rather than as a JVM object.
     */
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_import_decrypted_room_keys(`ptr`: Long,
        `keys`: RustBuffer.ByValue,
        `progressListener`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    /**
     * Same pattern as the method above, with an extra passphrase buffer between keys and
     * progressListener.
     */
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_import_room_keys(`ptr`: Long,
        `keys`: RustBuffer.ByValue,
        `passphrase`: RustBuffer.ByValue,
        `progressListener`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    /**
     * Same shape again, with backupVersion in the middle position.
     */
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_import_room_keys_from_backup(`ptr`: Long,
        `keys`: RustBuffer.ByValue,
        `backupVersion`: RustBuffer.ByValue,
        `progressListener`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    /**
     * Both this and is_user_tracked take one userId buffer and return a Byte result.
     */
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_is_identity_verified(`ptr`: Long,
        `userId`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Byte
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_is_user_tracked(`ptr`: Long,
        `userId`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Byte
    
    /**
     * Three RustBuffer inputs matched by position, requestId, requestType, responseBody; returns
     * Unit, so only the status reports failure.
     */
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_mark_request_as_sent(`ptr`: Long,
        `requestId`: RustBuffer.ByValue,
        `requestType`: RustBuffer.ByValue,
        `responseBody`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_outgoing_requests(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    /**
     * Returns a Byte even though no input beyond the handle is given.
     */
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_query_missing_secrets_from_other_sessions(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Byte
    
    /**
     * The widest signature here: six buffers in the order events, deviceChanges, keyCounts,
     * unusedFallbackKeys, nextBatchToken, decryptionSettings, where only the last uses the
     * dependency package's RustBuffer type.
     */
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_receive_sync_changes(`ptr`: Long,
        `events`: RustBuffer.ByValue,
        `deviceChanges`: RustBuffer.ByValue,
        `keyCounts`: RustBuffer.ByValue,
        `unusedFallbackKeys`: RustBuffer.ByValue,
        `nextBatchToken`: RustBuffer.ByValue,
        `decryptionSettings`: uniffi.matrix_sdk_crypto.RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    /**
     * The unencrypted and plain verification-event receivers share an identical signature, event
     * then roomId, and both return Unit.
     */
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_receive_unencrypted_verification_event(`ptr`: Long,
        `event`: RustBuffer.ByValue,
        `roomId`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_receive_verification_event(`ptr`: Long,
        `event`: RustBuffer.ByValue,
        `roomId`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_request_room_key(`ptr`: Long,
        `event`: RustBuffer.ByValue,
        `roomId`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    /**
     * methods arrives as one RustBuffer, as in the other verification request functions below.
     */
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_request_self_verification(`ptr`: Long,
        `methods`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_request_verification(`ptr`: Long,
        `userId`: RustBuffer.ByValue,
        `roomId`: RustBuffer.ByValue,
        `eventId`: RustBuffer.ByValue,
        `methods`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_request_verification_with_device(`ptr`: Long,
        `userId`: RustBuffer.ByValue,
        `deviceId`: RustBuffer.ByValue,
        `methods`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_room_key_counts(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_save_recovery_key(`ptr`: Long,
        `key`: RustBuffer.ByValue,
        `version`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit
    
    /**
     * trustState uses the dependency package's RustBuffer type while userId and deviceId use this
     * package's.
     */
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_set_local_trust(`ptr`: Long,
        `userId`: RustBuffer.ByValue,
        `deviceId`: RustBuffer.ByValue,
        `trustState`: uniffi.matrix_sdk_crypto.RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit
    
    /**
     * The flag is passed in as a Byte, mirroring get_only_allow_trusted_devices, which returns
     * one.
     */
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_set_only_allow_trusted_devices(`ptr`: Long,
        `onlyAllowTrustedDevices`: Byte,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_set_room_algorithm(`ptr`: Long,
        `roomId`: RustBuffer.ByValue,
        `algorithm`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit
    
    /**
     * Per-room variant: roomId buffer first, then the Byte flag.
     */
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_set_room_only_allow_trusted_devices(`ptr`: Long,
        `roomId`: RustBuffer.ByValue,
        `onlyAllowTrustedDevices`: Byte,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit
    
    /**
     * Three RustBuffer inputs, roomId, users and settings, with an encoded buffer result.
     */
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_share_room_key(`ptr`: Long,
        `roomId`: RustBuffer.ByValue,
        `users`: RustBuffer.ByValue,
        `settings`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_sign(`ptr`: Long,
        `message`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_start_sas_with_device(`ptr`: Long,
        `userId`: RustBuffer.ByValue,
        `deviceId`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    /**
     * users is a single encoded buffer; the result is Unit.
     */
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_update_tracked_users(`ptr`: Long,
        `users`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_user_id(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_verification_request_content(`ptr`: Long,
        `userId`: RustBuffer.ByValue,
        `methods`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    /**
     * backupInfo is one encoded buffer; the outcome comes back as a RustBuffer rather than a Byte.
     */
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_verify_backup(`ptr`: Long,
        `backupInfo`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_verify_device(`ptr`: Long,
        `userId`: RustBuffer.ByValue,
        `deviceId`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_olmmachine_verify_identity(`ptr`: Long,
        `userId`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    /**
     * Same clone/free pattern, for the qrcode type.
     */
    external fun uniffi_matrix_sdk_crypto_ffi_fn_clone_qrcode(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_free_qrcode(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit
    
    /**
     * cancelCode is an encoded buffer, and the method returns a buffer rather than Unit.
     */
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_qrcode_cancel(`ptr`: Long,
        `cancelCode`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_qrcode_cancel_info(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_qrcode_confirm(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_qrcode_flow_id(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_qrcode_generate_qr_code(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    /**
     * The qrcode status queries here and below return Byte and need conversion by the caller.
     */
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_qrcode_has_been_scanned(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Byte
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_qrcode_is_cancelled(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Byte
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_qrcode_is_done(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Byte
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_qrcode_other_device_id(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_qrcode_other_user_id(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_qrcode_reciprocated(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Byte
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_qrcode_room_id(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    /**
     * listener is a Long handle rather than an object, as with progressListener; the method
     * returns Unit.
     */
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_qrcode_set_changes_listener(`ptr`: Long,
        `listener`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_qrcode_state(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_qrcode_we_started(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Byte
    
    /**
     * Same clone/free pattern, for the sas type.
     */
    external fun uniffi_matrix_sdk_crypto_ffi_fn_clone_sas(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_free_sas(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_sas_accept(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_sas_cancel(`ptr`: Long,
        `cancelCode`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_sas_confirm(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_sas_flow_id(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    /**
     * get_decimals and get_emoji_indices both return encoded buffers; their contents are decoded
     * outside this object.
     */
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_sas_get_decimals(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_sas_get_emoji_indices(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_sas_is_done(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Byte
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_sas_other_device_id(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_sas_other_user_id(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_sas_room_id(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    /**
     * Same Long listener shape as the qrcode version above.
     */
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_sas_set_changes_listener(`ptr`: Long,
        `listener`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_sas_state(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_sas_we_started(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Byte
    
    /**
     * Same clone/free pattern, for the verification type.
     */
    external fun uniffi_matrix_sdk_crypto_ffi_fn_clone_verification(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_free_verification(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit
    
    /**
     * as_qr and as_sas return a RustBuffer, not a Long, so what they yield is decoded from buffer
     * bytes rather than received directly as a handle.
     */
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_verification_as_qr(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_verification_as_sas(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    /**
     * Same clone/free pattern, for the verificationrequest type.
     */
    external fun uniffi_matrix_sdk_crypto_ffi_fn_clone_verificationrequest(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_free_verificationrequest(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit
    
    /**
     * accept takes a methods buffer; cancel below takes only the handle.
     */
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_verificationrequest_accept(`ptr`: Long,
        `methods`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_verificationrequest_cancel(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_verificationrequest_cancel_info(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_verificationrequest_flow_id(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    /**
     * The is_cancelled, is_done, is_passive and is_ready queries all return Byte.
     */
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_verificationrequest_is_cancelled(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Byte
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_verificationrequest_is_done(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Byte
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_verificationrequest_is_passive(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Byte
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_verificationrequest_is_ready(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Byte
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_verificationrequest_other_device_id(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_verificationrequest_other_user_id(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_verificationrequest_our_supported_methods(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_verificationrequest_room_id(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    /**
     * data is the scanned content as one RustBuffer; the result is an encoded buffer.
     */
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_verificationrequest_scan_qr_code(`ptr`: Long,
        `data`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    /**
     * Same Long listener shape as the qrcode and sas versions.
     */
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_verificationrequest_set_changes_listener(`ptr`: Long,
        `listener`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_verificationrequest_start_qr_verification(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_verificationrequest_start_sas_verification(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_verificationrequest_state(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_verificationrequest_their_supported_methods(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_method_verificationrequest_we_started(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Byte
    
    /**
     * The five vtable installers take no status argument and return Unit, so they cannot report
     * failure; each takes a structure of its own UniffiVTableCallbackInterface type, one for each
     * interface registered in the init block.
     */
    external fun uniffi_matrix_sdk_crypto_ffi_fn_init_callback_vtable_progresslistener(`vtable`: UniffiVTableCallbackInterfaceProgressListener
    ): Unit
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_init_callback_vtable_logger(`vtable`: UniffiVTableCallbackInterfaceLogger
    ): Unit
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_init_callback_vtable_qrcodelistener(`vtable`: UniffiVTableCallbackInterfaceQrCodeListener
    ): Unit
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_init_callback_vtable_saslistener(`vtable`: UniffiVTableCallbackInterfaceSasListener
    ): Unit
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_init_callback_vtable_verificationrequestlistener(`vtable`: UniffiVTableCallbackInterfaceVerificationRequestListener
    ): Unit
    
    /**
     * Free functions take neither ptr nor handle; progressListener is again a Long value, not an
     * object.
     */
    external fun uniffi_matrix_sdk_crypto_ffi_fn_func_migrate(`data`: RustBuffer.ByValue,
        `path`: RustBuffer.ByValue,
        `passphrase`: RustBuffer.ByValue,
        `progressListener`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit
    
    /**
     * Unlike migrate and migrate_sessions, this one takes no progressListener.
     */
    external fun uniffi_matrix_sdk_crypto_ffi_fn_func_migrate_room_settings(`roomSettings`: RustBuffer.ByValue,
        `path`: RustBuffer.ByValue,
        `passphrase`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_func_migrate_sessions(`data`: RustBuffer.ByValue,
        `path`: RustBuffer.ByValue,
        `passphrase`: RustBuffer.ByValue,
        `progressListener`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit
    
    /**
     * The three version functions take only the status structure and return an encoded buffer.
     */
    external fun uniffi_matrix_sdk_crypto_ffi_fn_func_version(uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_func_version_info(uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    external fun uniffi_matrix_sdk_crypto_ffi_fn_func_vodozemac_version(uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    /**
     * logger is a Long handle; the Logger callback interface is registered in the init block.
     */
    external fun uniffi_matrix_sdk_crypto_ffi_fn_func_set_logger(`logger`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit
    
    /**
     * size is a signed 64-bit Long, so a negative Kotlin value is passed on as is; this object
     * does not validate it.
     */
    external fun ffi_matrix_sdk_crypto_ffi_rustbuffer_alloc(`size`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    /**
     * Takes a ForeignBytes structure by value and returns a RustBuffer.
     */
    external fun ffi_matrix_sdk_crypto_ffi_rustbuffer_from_bytes(`bytes`: ForeignBytes.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    /**
     * Returns Unit, so only the status reports failure.
     */
    external fun ffi_matrix_sdk_crypto_ffi_rustbuffer_free(`buf`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit
    
    /**
     * A ByValue structure is copied into the call, so native code cannot update the caller's
     * buffer in place; the result comes back as a new RustBuffer value.
     */
    external fun ffi_matrix_sdk_crypto_ffi_rustbuffer_reserve(`buf`: RustBuffer.ByValue,
        `additional`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    /**
     * Start of the Rust future families, one per result type, each with poll, cancel, free and
     * complete; poll takes the future handle, a continuation callback and a Long callbackData. A
     * JNA Callback's native stub lives only as long as its Kotlin object is reachable, so that
     * object must not be collected while native code may still invoke it.
     */
    external fun ffi_matrix_sdk_crypto_ffi_rust_future_poll_u8(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long
    ): Unit
    
    /**
     * cancel and free in every family take only the handle, with no status argument, so neither
     * can report failure.
     */
    external fun ffi_matrix_sdk_crypto_ffi_rust_future_cancel_u8(`handle`: Long,
        ): Unit
    
    external fun ffi_matrix_sdk_crypto_ffi_rust_future_free_u8(`handle`: Long,
        ): Unit
    
    /**
     * u8 results arrive in a signed Byte with the same bits, so 255 reads as -1; converting with
     * toUByte() or and 0xFF restores 255.
     */
    external fun ffi_matrix_sdk_crypto_ffi_rust_future_complete_u8(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Byte
    
    /**
     * Same four-function pattern for i8, which fits a Byte without reinterpretation.
     */
    external fun ffi_matrix_sdk_crypto_ffi_rust_future_poll_i8(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long
    ): Unit
    
    external fun ffi_matrix_sdk_crypto_ffi_rust_future_cancel_i8(`handle`: Long,
        ): Unit
    
    external fun ffi_matrix_sdk_crypto_ffi_rust_future_free_i8(`handle`: Long,
        ): Unit
    
    external fun ffi_matrix_sdk_crypto_ffi_rust_future_complete_i8(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Byte
    
    /**
     * Same four-function pattern for u16.
     */
    external fun ffi_matrix_sdk_crypto_ffi_rust_future_poll_u16(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long
    ): Unit
    
    external fun ffi_matrix_sdk_crypto_ffi_rust_future_cancel_u16(`handle`: Long,
        ): Unit
    
    external fun ffi_matrix_sdk_crypto_ffi_rust_future_free_u16(`handle`: Long,
        ): Unit
    
    /**
     * u16 results arrive in a signed Short, so 65535 reads as -1 until converted with toUShort().
     */
    external fun ffi_matrix_sdk_crypto_ffi_rust_future_complete_u16(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Short
    
    /**
     * Same four-function pattern for i16.
     */
    external fun ffi_matrix_sdk_crypto_ffi_rust_future_poll_i16(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long
    ): Unit
    
    external fun ffi_matrix_sdk_crypto_ffi_rust_future_cancel_i16(`handle`: Long,
        ): Unit
    
    external fun ffi_matrix_sdk_crypto_ffi_rust_future_free_i16(`handle`: Long,
        ): Unit
    
    external fun ffi_matrix_sdk_crypto_ffi_rust_future_complete_i16(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Short
    
    /**
     * Same four-function pattern for u32.
     */
    external fun ffi_matrix_sdk_crypto_ffi_rust_future_poll_u32(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long
    ): Unit
    
    external fun ffi_matrix_sdk_crypto_ffi_rust_future_cancel_u32(`handle`: Long,
        ): Unit
    
    external fun ffi_matrix_sdk_crypto_ffi_rust_future_free_u32(`handle`: Long,
        ): Unit
    
    /**
     * u32 results arrive in a signed Int, so 4_294_967_295 reads as -1 until converted with
     * toUInt().
     */
    external fun ffi_matrix_sdk_crypto_ffi_rust_future_complete_u32(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Int
    
    /**
     * Same four-function pattern for i32.
     */
    external fun ffi_matrix_sdk_crypto_ffi_rust_future_poll_i32(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long
    ): Unit
    
    external fun ffi_matrix_sdk_crypto_ffi_rust_future_cancel_i32(`handle`: Long,
        ): Unit
    
    external fun ffi_matrix_sdk_crypto_ffi_rust_future_free_i32(`handle`: Long,
        ): Unit
    
    external fun ffi_matrix_sdk_crypto_ffi_rust_future_complete_i32(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Int
    
    /**
     * Same four-function pattern for u64.
     */
    external fun ffi_matrix_sdk_crypto_ffi_rust_future_poll_u64(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long
    ): Unit
    
    external fun ffi_matrix_sdk_crypto_ffi_rust_future_cancel_u64(`handle`: Long,
        ): Unit
    
    external fun ffi_matrix_sdk_crypto_ffi_rust_future_free_u64(`handle`: Long,
        ): Unit
    
    /**
     * u64 results arrive in a signed Long, so values from 2^63 up read as negative until converted
     * with toULong().
     */
    external fun ffi_matrix_sdk_crypto_ffi_rust_future_complete_u64(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long
    
    /**
     * Same four-function pattern for i64.
     */
    external fun ffi_matrix_sdk_crypto_ffi_rust_future_poll_i64(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long
    ): Unit
    
    external fun ffi_matrix_sdk_crypto_ffi_rust_future_cancel_i64(`handle`: Long,
        ): Unit
    
    external fun ffi_matrix_sdk_crypto_ffi_rust_future_free_i64(`handle`: Long,
        ): Unit
    
    external fun ffi_matrix_sdk_crypto_ffi_rust_future_complete_i64(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Long
    
    /**
     * Same four-function pattern for f32, completed as a Float.
     */
    external fun ffi_matrix_sdk_crypto_ffi_rust_future_poll_f32(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long
    ): Unit
    
    external fun ffi_matrix_sdk_crypto_ffi_rust_future_cancel_f32(`handle`: Long,
        ): Unit
    
    external fun ffi_matrix_sdk_crypto_ffi_rust_future_free_f32(`handle`: Long,
        ): Unit
    
    external fun ffi_matrix_sdk_crypto_ffi_rust_future_complete_f32(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Float
    
    /**
     * Same four-function pattern for f64, completed as a Double.
     */
    external fun ffi_matrix_sdk_crypto_ffi_rust_future_poll_f64(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long
    ): Unit
    
    external fun ffi_matrix_sdk_crypto_ffi_rust_future_cancel_f64(`handle`: Long,
        ): Unit
    
    external fun ffi_matrix_sdk_crypto_ffi_rust_future_free_f64(`handle`: Long,
        ): Unit
    
    external fun ffi_matrix_sdk_crypto_ffi_rust_future_complete_f64(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Double
    
    /**
     * Same four-function pattern for futures whose result is an encoded buffer.
     */
    external fun ffi_matrix_sdk_crypto_ffi_rust_future_poll_rust_buffer(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long
    ): Unit
    
    external fun ffi_matrix_sdk_crypto_ffi_rust_future_cancel_rust_buffer(`handle`: Long,
        ): Unit
    
    external fun ffi_matrix_sdk_crypto_ffi_rust_future_free_rust_buffer(`handle`: Long,
        ): Unit
    
    /**
     * Returns a RustBuffer by value, decoded by code outside this object like the synchronous
     * buffer results.
     */
    external fun ffi_matrix_sdk_crypto_ffi_rust_future_complete_rust_buffer(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    /**
     * Same four-function pattern for futures with no result value.
     */
    external fun ffi_matrix_sdk_crypto_ffi_rust_future_poll_void(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long
    ): Unit
    
    external fun ffi_matrix_sdk_crypto_ffi_rust_future_cancel_void(`handle`: Long,
        ): Unit
    
    external fun ffi_matrix_sdk_crypto_ffi_rust_future_free_void(`handle`: Long,
        ): Unit
    
    /**
     * Returns Unit, so completion of a void future conveys only the status written into
     * uniffi_out_err.
     */
    external fun ffi_matrix_sdk_crypto_ffi_rust_future_complete_void(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus
    ): Unit
    
}
