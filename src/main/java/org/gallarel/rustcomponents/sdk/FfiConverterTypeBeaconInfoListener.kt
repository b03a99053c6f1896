/*
 * Reuses the generic callback-interface converter for BeaconInfoListener, adding nothing.
 */
package org.gallarel.rustcomponents.sdk

public object FfiConverterTypeBeaconInfoListener: FfiConverterCallbackInterface<BeaconInfoListener>()
