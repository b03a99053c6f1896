/*
 * Wraps a native sliding-sync object reached through the pointer held by FFIObject, and forwards
 * each interface method to a native function in _UniFFILib. Each of those methods follows one
 * path: callWithPointer hands the pointer to a block as `it`, arguments are lowered by their
 * FfiConverter, and the native function is called inside rustCall or rustCallWithError with a
 * status out-parameter. Any native return value is then lifted back into a Kotlin type. Methods
 * marked @Throws use rustCallWithError(ClientException), so a failing status surfaces as
 * ClientException; the rest use rustCall.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

class SlidingSync: FFIObject, SlidingSyncInterface {

    /**
     * Adopts a pointer to an existing native object; nothing native is created here.
     */
    constructor(pointer: Pointer) : super(pointer)

    /**
     * Releases the Rust-side object once no call holds the pointer any more.
     */
    override protected fun freeRustArcPtr() {
        // Hands this.pointer straight to the free function rather than going through
        // callWithPointer, so the pointer must not be used after this runs.
        rustCall() { status ->
            _UniFFILib.INSTANCE.uniffi_matrix_sdk_ffi_fn_free_slidingsync(this.pointer, status)
        }
    }

    /**
     * May return null, because FfiConverterOptionalTypeSlidingSyncList lifts the native result
     * into either a SlidingSyncList or null.
     */
    @Throws(ClientException::class) override fun `addCachedList`(`listBuilder`: SlidingSyncListBuilder): SlidingSyncList? =
        callWithPointer {
            rustCallWithError(ClientException) { _status ->
                _UniFFILib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_slidingsync_add_cached_list(
                    it,
                    FfiConverterTypeSlidingSyncListBuilder.lower(`listBuilder`), _status
                )
            }
        }.let {
            FfiConverterOptionalTypeSlidingSyncList.lift(it)
        }


    /**
     * Uses rustCall, not rustCallWithError, so this method declares no ClientException; the lifted
     * TaskHandle refers to native work this call started.
     */
    override fun `addList`(`listBuilder`: SlidingSyncListBuilder): TaskHandle =
        callWithPointer {
            rustCall() { _status ->
                _UniFFILib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_slidingsync_add_list(
                    it,
                    FfiConverterTypeSlidingSyncListBuilder.lower(`listBuilder`), _status
                )
            }
        }.let {
            FfiConverterTypeTaskHandle.lift(it)
        }


    /**
     * Lookup a specific room
     */
    @Throws(ClientException::class) override fun `getRoom`(`roomId`: String): SlidingSyncRoom? =
        callWithPointer {
            // The room id is lowered as a string; when no room is found, the optional converter
            // lifts the result to null.
            rustCallWithError(ClientException) { _status ->
                _UniFFILib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_slidingsync_get_room(
                    it,
                    FfiConverterString.lower(`roomId`), _status
                )
            }
        }.let {
            FfiConverterOptionalTypeSlidingSyncRoom.lift(it)
        }


    /**
     * Entries of the returned list are themselves optional, so a single id can yield null without
     * failing the whole call.
     */
    @Throws(ClientException::class) override fun `getRooms`(`roomIds`: List<String>): List<SlidingSyncRoom?> =
        callWithPointer {
            rustCallWithError(ClientException) { _status ->
                _UniFFILib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_slidingsync_get_rooms(
                    it,
                    FfiConverterSequenceString.lower(`roomIds`), _status
                )
            }
        }.let {
            FfiConverterSequenceOptionalTypeSlidingSyncRoom.lift(it)
        }


    /**
     * Register a new observer to observe the changes of the entire Sliding Sync
     * session:
     *   * a list has changed,
     *   * the state of the sync has changed, etc.
     */
    override fun `setObserver`(`observer`: SlidingSyncObserver?) =
        callWithPointer {
            // A null observer is accepted and lowered as an absent value.
            rustCall() { _status ->
                _UniFFILib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_slidingsync_set_observer(
                    it,
                    FfiConverterOptionalTypeSlidingSyncObserver.lower(`observer`), _status
                )
            }
        }
            


    /**
     * Cleanly stop a sync loop that's running.
     */
    @Throws(ClientException::class) override fun `stopSync`() =
        callWithPointer {
            rustCallWithError(ClientException) { _status ->
                _UniFFILib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_slidingsync_stop_sync(
                    it, _status)
            }
        }
            


    /**
     * Both arguments are lowered before the native call; a null settings value is passed on as
     * absent.
     */
    @Throws(ClientException::class) override fun `subscribeToRoom`(`roomId`: String, `settings`: RoomSubscription?) =
        callWithPointer {
            rustCallWithError(ClientException) { _status ->
                _UniFFILib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_slidingsync_subscribe_to_room(
                    it,
                    FfiConverterString.lower(`roomId`),
                    FfiConverterOptionalTypeRoomSubscription.lower(`settings`), _status
                )
            }
        }
            


    /**
     * Start the sync loop for the global Sliding Sync.
     */
    override fun `sync`(): TaskHandle =
        callWithPointer {
            // Returns at once with a TaskHandle lifted from the native result rather than waiting
            // for the loop.
            rustCall() { _status ->
                _UniFFILib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_slidingsync_sync(it, _status)
            }
        }.let {
            FfiConverterTypeTaskHandle.lift(it)
        }


    @Throws(ClientException::class) override fun `unsubscribeFromRoom`(`roomId`: String) =
        callWithPointer {
            rustCallWithError(ClientException) { _status ->
                _UniFFILib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_slidingsync_unsubscribe_from_room(
                    it,
                    FfiConverterString.lower(`roomId`), _status
                )
            }
        }
}
