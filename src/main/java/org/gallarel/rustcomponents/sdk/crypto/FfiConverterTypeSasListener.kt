package org.gallarel.rustcomponents.sdk.crypto

// Turns a SasListener into a handle for the native library.
object FfiConverterTypeSasListener : FfiConverterCallbackInterface<SasListener>()
