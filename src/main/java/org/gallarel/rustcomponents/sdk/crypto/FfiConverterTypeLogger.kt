package org.gallarel.rustcomponents.sdk.crypto

// Turns a Logger into a handle for the native library.
object FfiConverterTypeLogger : FfiConverterCallbackInterface<Logger>()
