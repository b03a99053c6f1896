package org.gallarel.rustcomponents.sdk

// The ffiConverter which transforms the Callbacks in to handles to pass to Rust.
object FfiConverterTypeQrLoginProgressListener : FfiConverterCallbackInterface<QrLoginProgressListener>()
