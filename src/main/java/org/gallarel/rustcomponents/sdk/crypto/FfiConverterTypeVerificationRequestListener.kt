package org.gallarel.rustcomponents.sdk.crypto

// Turns a VerificationRequestListener into a handle for the native library.
object FfiConverterTypeVerificationRequestListener : FfiConverterCallbackInterface<VerificationRequestListener>()
