package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

import java.nio.ByteBuffer
import java.nio.ByteOrder

// Implement the foreign callback handler for SlidingSyncListRoomsCountObserver
internal class ForeignCallbackTypeSlidingSyncListRoomsCountObserver : ForeignCallback {
    /**
     * Throwable is caught on purpose, so an observer failure becomes status 2 with its text in
     * outBuf instead of propagating out of invoke.
     */
    @Suppress("TooGenericExceptionCaught")
    override fun invoke(handle: Long, method: Int, argsData: Pointer, argsLen: Int, outBuf: RustBufferByReference): Int {
        // The lookup runs before the method switch, so method 0 also resolves the handle before it
        // is dropped.
        val cb = FfiConverterTypeSlidingSyncListRoomsCountObserver.lift(handle)
        return when (method) {
            // Release the callback handle
            IDX_CALLBACK_FREE -> {
                FfiConverterTypeSlidingSyncListRoomsCountObserver.drop(handle)
                // Successfull return
                0
            }

            1 -> {
                // Call the method and handle any errors
                try {
                    this.invokeDidReceiveUpdate(cb, argsData, argsLen, outBuf)
                } catch (e: Throwable) {
                    // Unexpected error
                    try {
                        // Try to serialize the error into a string
                        outBuf.setValue(FfiConverterString.lower(e.toString()))
                    } catch (e: Throwable) {
                        // If that fails, then it's time to give up and just return
                    }
                    // If the message cannot be written, outBuf stays unset, but status 2 still
                    // signals failure.
                    2
                }
            }

            else -> {
                // An unexpected error happened.
                try {
                    // Try to serialize the error into a string
                    outBuf.setValue(FfiConverterString.lower("Invalid Callback index"))
                } catch (e: Throwable) {
                    // If that fails, then it's time to give up and just return
                }
                2
            }
        }
    }

    private fun invokeDidReceiveUpdate(kotlinCallbackInterface: SlidingSyncListRoomsCountObserver, argsData: Pointer, argsLen: Int, outBuf: RustBufferByReference): Int {
        // Big-endian order matters for the UInt count. The bytes 00 00 01 00 give 256, not 65536.
        val argsBuf = argsData.getByteBuffer(0, argsLen.toLong()).also { it.order(ByteOrder.BIG_ENDIAN) }
        return this.makeCallAndHandleError(kotlinCallbackInterface, argsBuf, // Call with the args
        )
    }

    private fun makeCall(kotlinCallbackInterface: SlidingSyncListRoomsCountObserver, argsBuf: ByteBuffer): Int {
        // Status 0 is returned only after the observer returns without throwing.
        kotlinCallbackInterface.didReceiveUpdate(FfiConverterUInt.read(argsBuf))
        return 0
    }

    private fun makeCallAndHandleError(kotlinCallbackInterface: SlidingSyncListRoomsCountObserver, argsBuf: ByteBuffer): Int {
        return this.makeCall(kotlinCallbackInterface, argsBuf)
    }
}
