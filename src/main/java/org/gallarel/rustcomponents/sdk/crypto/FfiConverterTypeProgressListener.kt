package org.gallarel.rustcomponents.sdk.crypto

// Turns a ProgressListener into a handle for the native library.
object FfiConverterTypeProgressListener : FfiConverterCallbackInterface<ProgressListener>()
