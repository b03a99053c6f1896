/*
 * Wraps a native sliding sync list held behind a JNA pointer and forwards each call across the FFI
 * boundary. Every method runs inside callWithPointer and, inside rustCall, passes the pointer and
 * a status object to the matching native function. Any native result is converted back with an
 * FfiConverter. The observe methods lower a Kotlin callback and return a TaskHandle, while the
 * setters return nothing. freeRustArcPtr hands the pointer to the native free function.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

class SlidingSyncList(pointer: Pointer) : FFIObject(pointer), SlidingSyncListInterface {

    /**
     * Clean up the Rust Arc.
    */
    override protected fun freeRustArcPtr() {
        // Uses the stored pointer directly rather than going through callWithPointer, and passes
        // it to the list's free function.
        rustCall() { status ->
            _UniFFILib.INSTANCE.uniffi_matrix_sdk_ffi_fn_free_slidingsynclist(this.pointer, status)
        }
    }
    
    /**
     * The result is lifted through FfiConverterOptionalUInt, so null is a possible result as well
     * as any UInt.
     */
    override fun `currentRoomCount`(): kotlin.UInt? {
        return FfiConverterOptionalUInt.lift(
    callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_slidingsynclist_current_room_count(it, _status)
}
    }
    )
    }
    
    /**
     * The native sequence is lifted into a Kotlin List of RoomListEntry values, which may be
     * empty.
     */
    override fun `currentRoomList`(): List<RoomListEntry> {
        return FfiConverterSequenceTypeRoomListEntry.lift(
    callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_slidingsynclist_current_room_list(it, _status)
}
    }
    )
    }
    
    override fun `getTimelineLimit`(): kotlin.UInt? {
        return FfiConverterOptionalUInt.lift(
    callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_slidingsynclist_get_timeline_limit(it, _status)
}
    }
    )
    }
    
    /**
     * Create an [`Observer`] on the [`RoomList`].
     */override fun `observeRoomList`(observer: SlidingSyncListRoomListObserver): TaskHandle {
        // The observer is lowered before the native call, and the returned handle is lifted into a
        // TaskHandle.
        return FfiConverterTypeTaskHandle.lift(
    callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_slidingsynclist_observe_room_list(it, 
        FfiConverterTypeSlidingSyncListRoomListObserver.lower(observer), _status)
}
    }
    )
    }
    
    /**
     * Create a new [`Observer`] observing the rooms count.
     */override fun `observeRoomsCount`(observer: SlidingSyncListRoomsCountObserver): TaskHandle {
        return FfiConverterTypeTaskHandle.lift(
    callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_slidingsynclist_observe_rooms_count(it, 
        FfiConverterTypeSlidingSyncListRoomsCountObserver.lower(observer), _status)
}
    }
    )
    }
    
    /**
     * Create an [`Observer`] on the state of this list.
     */override fun `observeState`(observer: SlidingSyncListStateObserver): TaskHandle {
        return FfiConverterTypeTaskHandle.lift(
    callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_slidingsynclist_observe_state(it, 
        FfiConverterTypeSlidingSyncListStateObserver.lower(observer), _status)
}
    }
    )
    }
    
    /**
     * Set a new sync mode for the current list.
     */override fun `setSyncMode`(builder: SlidingSyncSelectiveModeBuilder) {
        // The builder is lowered into its native form before the call; the method returns nothing.
        callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_slidingsynclist_set_sync_mode(it, 
        FfiConverterTypeSlidingSyncSelectiveModeBuilder.lower(builder), _status)
}
    }
    
    }
    
    /**
     * The value is lowered as a 32-bit unsigned integer, so the accepted range is 0 to 4294967295.
     */
    override fun `setTimelineLimit`(`value`: kotlin.UInt) {
        callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_slidingsynclist_set_timeline_limit(it, 
        FfiConverterUInt.lower(`value`), _status)
}
    }
    
    }
    
    /**
     * Takes no argument: only the list pointer and the status object reach the native function.
     */
    override fun `unsetTimelineLimit`() {
        callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_slidingsynclist_unset_timeline_limit(it, _status)
}
    }
    
    }

}
