package org.gallarel.rustcomponents.sdk.crypto

// Turns a QrCodeListener into a handle for the native library.
object FfiConverterTypeQrCodeListener : FfiConverterCallbackInterface<QrCodeListener>()
