/*
 * Converts LiveLocationsListener callbacks through the inherited callback-interface converter
 * logic.
 */
package org.gallarel.rustcomponents.sdk

public object FfiConverterTypeLiveLocationsListener: FfiConverterCallbackInterface<LiveLocationsListener>()
