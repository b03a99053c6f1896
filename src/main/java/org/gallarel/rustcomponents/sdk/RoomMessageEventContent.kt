package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

public class RoomMessageEventContent(
    pointer: Pointer
) : FFIObject(pointer), RoomMessageEventContentInterface
{

    // Releases the Rust-side object once the call counter drops to zero.
    override protected fun freeRustArcPtr() {
        // The status argument receives any error that the free call reports.
        rustCall() { status ->
            _UniFFILib.INSTANCE.uniffi_matrix_sdk_ffi_fn_free_roommessageeventcontent(this.pointer, status)
        }
    }
}
