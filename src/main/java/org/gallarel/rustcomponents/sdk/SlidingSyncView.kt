/*
 * Connects Kotlin code to a native sliding sync view object that is reached through a JNA pointer.
 * Each method except freeRustArcPtr wraps its native call in callWithPointer, which passes the
 * pointer in as `it`, and in rustCall, which supplies the `_status` argument. Arguments are
 * converted with the matching converter's lower and results with lift. The observe methods pass an
 * observer in and return a TaskHandle, while the other methods read or change ranges, counts and
 * the timeline limit.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

/**
 * Adds no Kotlin fields, so every value a method returns comes from a fresh native call on the
 * wrapped pointer.
 */
class SlidingSyncView: FFIObject, SlidingSyncViewInterface {
    constructor(pointer: Pointer): super(pointer)

    /**
     * Clean up the resources of the Rust native object.
     */
    override fun freeRustArcPtr() {
        // Unlike the other methods, this passes this.pointer directly instead of going through
        // callWithPointer.
        rustCall() { status ->
            _UniFFILib.INSTANCE.ffi_matrix_sdk_ffi_2b85_SlidingSyncView_object_free(this.pointer, status)
        }
    }

    /**
     * The native call's result is lifted into the returned TaskHandle; nothing is kept in this
     * object, so the caller holds the only reference to the handle.
     */
    override fun `observeRoomList`(`observer`: SlidingSyncViewRoomListObserver): TaskHandle {
        return callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.matrix_sdk_ffi_2b85_SlidingSyncView_observe_room_list(
        it,
        FfiConverterTypeSlidingSyncViewRoomListObserver.lower(`observer`), _status)
}
        }.let {
            FfiConverterTypeTaskHandle.lift(it)
        }
    
        
    }
    

    /**
     * Same lower, call and lift sequence as observeRoomList, but with the room count observer
     * type.
     */
    override fun `observeRoomsCount`(`observer`: SlidingSyncViewRoomsCountObserver): TaskHandle {
        return callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.matrix_sdk_ffi_2b85_SlidingSyncView_observe_rooms_count(
        it,
        FfiConverterTypeSlidingSyncViewRoomsCountObserver.lower(`observer`), _status)
}
        }.let {
            FfiConverterTypeTaskHandle.lift(it)
        }
    
        
    }
    

    /**
     * Same lower, call and lift sequence as observeRoomList, but with the state observer type.
     */
    override fun `observeState`(`observer`: SlidingSyncViewStateObserver): TaskHandle {
        return callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.matrix_sdk_ffi_2b85_SlidingSyncView_observe_state(
        it,
        FfiConverterTypeSlidingSyncViewStateObserver.lower(`observer`), _status)
}
        }.let {
            FfiConverterTypeTaskHandle.lift(it)
        }
    
        
    }
    

    /**
     * Same lower, call and lift sequence as observeRoomList, but with the room items observer
     * type.
     */
    override fun `observeRoomItems`(`observer`: SlidingSyncViewRoomItemsObserver): TaskHandle {
        return callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.matrix_sdk_ffi_2b85_SlidingSyncView_observe_room_items(
        it,
        FfiConverterTypeSlidingSyncViewRoomItemsObserver.lower(`observer`), _status)
}
        }.let {
            FfiConverterTypeTaskHandle.lift(it)
        }
    
        
    }
    

    /**
     * Each bound goes through FfiConverterUInt.lower on its own. The expression body returns what
     * callWithPointer yields, with no lift step. The method is declared to throw
     * InternalException.
     */
    @Throws(InternalException::class)
    override fun `addRange`(`start`: kotlin.UInt, `end`: kotlin.UInt)
        = 
    callWithPointer {rustCall() { _status ->
    _UniFFILib.INSTANCE._uniffi_matrix_sdk_ffi_impl_SlidingSyncView_add_range_9502(
        it,
        FfiConverterUInt.lower(`start`),FfiConverterUInt.lower(`end`),
        _status)
}
    }
    

    @Throws(InternalException::class)
    override fun `currentRoomCount`(): kotlin.UInt? {return callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE._uniffi_matrix_sdk_ffi_impl_SlidingSyncView_current_room_count_5194(
        it,
        
        _status)
}
        }.let {
            // The optional converter lets this return null as well as a count.
            FfiConverterOptionalUInt.lift(it)
        }
    }
    

    @Throws(InternalException::class)
    override fun `currentRoomsList`(): List<RoomListEntry> {return callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE._uniffi_matrix_sdk_ffi_impl_SlidingSyncView_current_rooms_list_946a(
        it,
        
        _status)
}
        }.let {
            // The native sequence is lifted into a Kotlin List with one RoomListEntry per element.
            FfiConverterSequenceTypeRoomListEntry.lift(it)
        }
    }
    

    @Throws(InternalException::class)
    override fun `getTimelineLimit`(): kotlin.UInt? {return callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE._uniffi_matrix_sdk_ffi_impl_SlidingSyncView_get_timeline_limit_f84c(
        it,
        
        _status)
}
        }.let {
            // As with currentRoomCount, the optional converter allows a null result.
            FfiConverterOptionalUInt.lift(it)
        }
    }
    

    /**
     * Passes only the pointer and status, so the call depends entirely on native state.
     */
    @Throws(InternalException::class)
    override fun `resetRanges`()
        = 
    callWithPointer {rustCall() { _status ->
    _UniFFILib.INSTANCE._uniffi_matrix_sdk_ffi_impl_SlidingSyncView_reset_ranges_d194(
        it,
        
        _status)
}
    }
    

    /**
     * Takes the same two lowered bounds as addRange but calls a different native function.
     */
    @Throws(InternalException::class)
    override fun `setRange`(`start`: kotlin.UInt, `end`: kotlin.UInt)
        = 
    callWithPointer {rustCall() { _status ->
    _UniFFILib.INSTANCE._uniffi_matrix_sdk_ffi_impl_SlidingSyncView_set_range_afda(
        it,
        FfiConverterUInt.lower(`start`),FfiConverterUInt.lower(`end`),
        _status)
}
    }
    

    /**
     * The single value is lowered the same way as the range bounds.
     */
    @Throws(InternalException::class)
    override fun `setTimelineLimit`(`value`: kotlin.UInt)
        = 
    callWithPointer {rustCall() { _status ->
    _UniFFILib.INSTANCE._uniffi_matrix_sdk_ffi_impl_SlidingSyncView_set_timeline_limit_e983(
        it,
        FfiConverterUInt.lower(`value`),
        _status)
}
    }
    

    /**
     * Takes no argument besides the pointer. Its effect is observable only through
     * getTimelineLimit.
     */
    @Throws(InternalException::class)
    override fun `unsetTimelineLimit`()
        = 
    callWithPointer {rustCall() { _status ->
    _UniFFILib.INSTANCE._uniffi_matrix_sdk_ffi_impl_SlidingSyncView_unset_timeline_limit_5cad(
        it,
        
        _status)
}
    }
}
