/*
 * Wraps a native notification service handle in a Kotlin object. The secondary constructor creates
 * the handle natively from a base path and a user id. getNotificationItem passes the held pointer
 * and both lowered ids to native code, and freeRustArcPtr releases the native object.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

public class NotificationService(
    pointer: Pointer
) : FFIObject(pointer), NotificationServiceInterface {

    constructor(basePath: kotlin.String, userId: kotlin.String) :
        this(
    rustCall() { _status ->
    _UniFFILib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_notificationservice_new(
        FfiConverterString.lower(basePath),        FfiConverterString.lower(userId),        _status)
}
)

    protected override fun freeRustArcPtr() {
        rustCall() { status ->
            _UniFFILib.INSTANCE.uniffi_matrix_sdk_ffi_fn_free_notificationservice(this.pointer, status)
        }
    }

    @Throws(ClientException::class)
    override fun `getNotificationItem`(`roomId`: kotlin.String, `eventId`: kotlin.String): NotificationItem? =
        callWithPointer {
    // Native errors reach the caller as ClientException.
    rustCallWithError(ClientException) { _status ->
    _UniFFILib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_notificationservice_get_notification_item(it,
        FfiConverterString.lower(`roomId`),        FfiConverterString.lower(`eventId`),        _status)
}
        }.let {
            // The optional converter lifts the raw result, so the item can be null.
            FfiConverterOptionalTypeNotificationItem.lift(it)
        }
}
