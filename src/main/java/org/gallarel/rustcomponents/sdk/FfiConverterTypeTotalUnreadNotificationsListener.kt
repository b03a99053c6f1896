/*
 * Binds TotalUnreadNotificationsListener to the shared callback-interface converter without adding
 * any behavior.
 */
package org.gallarel.rustcomponents.sdk

public object FfiConverterTypeTotalUnreadNotificationsListener: FfiConverterCallbackInterface<TotalUnreadNotificationsListener>()
