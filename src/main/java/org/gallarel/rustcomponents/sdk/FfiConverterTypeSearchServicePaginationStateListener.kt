/*
 * Handles SearchServicePaginationStateListener as a callback interface through the shared
 * FfiConverterCallbackInterface base.
 */
package org.gallarel.rustcomponents.sdk

public object FfiConverterTypeSearchServicePaginationStateListener: FfiConverterCallbackInterface<SearchServicePaginationStateListener>()
