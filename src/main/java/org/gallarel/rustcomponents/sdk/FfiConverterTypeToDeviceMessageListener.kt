/*
 * Converts ToDeviceMessageListener values through the shared callback-interface converter, adding
 * nothing of its own.
 */
package org.gallarel.rustcomponents.sdk

object FfiConverterTypeToDeviceMessageListener : FfiConverterCallbackInterface<ToDeviceMessageListener>()
