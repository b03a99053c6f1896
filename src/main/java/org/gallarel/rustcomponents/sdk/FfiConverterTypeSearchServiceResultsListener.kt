/*
 * Declares the converter for SearchServiceResultsListener callback objects; all behavior comes
 * from FfiConverterCallbackInterface.
 */
package org.gallarel.rustcomponents.sdk

internal object FfiConverterTypeSearchServiceResultsListener : FfiConverterCallbackInterface<SearchServiceResultsListener>()
