/*
 * Declares the RoomStateEventsListener callback converter, relying entirely on
 * FfiConverterCallbackInterface.
 */
package org.gallarel.rustcomponents.sdk

public object FfiConverterTypeRoomStateEventsListener: FfiConverterCallbackInterface<RoomStateEventsListener>()
