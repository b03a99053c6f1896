/*
 * Wraps a native room handle and exposes each room query and action as a method. Each method
 * follows the same path: callWithPointer supplies the handle as `it`, rustCall runs the matching
 * native function with a status object, and an FfiConverter lowers arguments going in or lifts the
 * raw result coming back. subscribeToRoom and unsubscribeFromRoom lift nothing. freeRustArcPtr
 * passes the handle to the native free function.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

class SlidingSyncRoom(
    pointer: Pointer
) : FFIObject(pointer), SlidingSyncRoomInterface {

    /**
     * Uses this.pointer directly rather than going through callWithPointer like the other methods.
     */
    override protected fun freeRustArcPtr() {
        rustCall() { status ->
            _UniFFILib.INSTANCE.uniffi_matrix_sdk_ffi_fn_free_slidingsyncroom(this.pointer, status)
        }
    }

    /**
     * The listener is lowered with FfiConverterTypeTimelineListener before the native call, and
     * the result is lifted into SlidingSyncAddTimelineListenerResult.
     */
    @Throws(ClientException::class)
    override fun `addTimelineListener`(`listener`: TimelineListener): SlidingSyncAddTimelineListenerResult {
        return FfiConverterTypeSlidingSyncAddTimelineListenerResult.lift(
    callWithPointer {
    // Only this method passes ClientException.ErrorHandler to rustCall, which matches its
    // @Throws(ClientException) declaration; every other method calls rustCall with no handler.
    rustCall(ClientException.ErrorHandler)
     { _status -> _UniFFILib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_slidingsyncroom_add_timeline_listener(
            it, FfiConverterTypeTimelineListener.lower(`listener`), _status)
}
    }
    )
    }



    /**
     * FfiConverterOptionalString lifts to a nullable String, so callers must handle a missing URL.
     */
    override fun `avatarUrl`(): String? {
        return FfiConverterOptionalString.lift(
    callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_slidingsyncroom_avatar_url(it,  _status)
}
    }
    )
    }



    override fun `fullRoom`(): Room? {
        return FfiConverterOptionalTypeRoom.lift(
    callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_slidingsyncroom_full_room(it,  _status)
}
    }
    )
    }



    override fun `hasUnreadNotifications`(): Boolean {
        return FfiConverterBoolean.lift(
    callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_slidingsyncroom_has_unread_notifications(it,  _status)
}
    }
    )
    }



    /**
     * Returns a nullable Boolean, so null is a third state separate from false; isInitial below
     * works the same way.
     */
    override fun `isDm`(): Boolean? {
        return FfiConverterOptionalBoolean.lift(
    callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_slidingsyncroom_is_dm(it,  _status)
}
    }
    )
    }



    override fun `isInitial`(): Boolean? {
        return FfiConverterOptionalBoolean.lift(
    callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_slidingsyncroom_is_initial(it,  _status)
}
    }
    )
    }



    override fun `latestRoomMessage`(): EventTimelineItem? {
        return FfiConverterOptionalTypeEventTimelineItem.lift(
    callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_slidingsyncroom_latest_room_message(it,  _status)
}
    }
    )
    }



    override fun `name`(): String? {
        return FfiConverterOptionalString.lift(
    callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_slidingsyncroom_name(it,  _status)
}
    }
    )
    }



    /**
     * Unlike name, roomId uses the non-optional FfiConverterString, so its result type is a
     * non-null String.
     */
    override fun `roomId`(): String {
        return FfiConverterString.lift(
    callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_slidingsyncroom_room_id(it,  _status)
}
    }
    )
    }



    /**
     * Has an expression body, so its type comes from callWithPointer. A null settings value is
     * allowed and is lowered by the optional converter.
     */
    override fun `subscribeToRoom`(`settings`: RoomSubscription?) =
    callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_slidingsyncroom_subscribe_to_room(it, FfiConverterOptionalTypeRoomSubscription.lower(`settings`), _status)
}
    }



    /**
     * Lifts a whole UnreadNotificationsCount value, while hasUnreadNotifications returns only a
     * Boolean.
     */
    override fun `unreadNotifications`(): UnreadNotificationsCount {
        return FfiConverterTypeUnreadNotificationsCount.lift(
    callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_slidingsyncroom_unread_notifications(it,  _status)
}
    }
    )
    }



    /**
     * Takes no arguments and lifts no result.
     */
    override fun `unsubscribeFromRoom`() =
    callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_slidingsyncroom_unsubscribe_from_room(it,  _status)
}
    }





}
