/*
 * Registers SyncListenerV2 as a callback interface through the shared generic converter.
 */
package org.gallarel.rustcomponents.sdk

object FfiConverterTypeSyncListenerV2: FfiConverterCallbackInterface<SyncListenerV2>()
