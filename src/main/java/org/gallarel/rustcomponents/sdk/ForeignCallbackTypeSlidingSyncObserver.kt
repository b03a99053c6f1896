package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Dispatches calls from Rust for a SlidingSyncObserver handle. Method 0 drops the handle and 1
 * delivers an UpdateSummary. It returns 0 on success and 2 on failure.
 */
internal class ForeignCallbackTypeSlidingSyncObserver : ForeignCallback {
    @Suppress("TooGenericExceptionCaught")
    override fun invoke(handle: Long, method: Int, argsData: Pointer, argsLen: Int, outBuf: RustBufferByReference): Int {
        // The lookup precedes the switch, so a drop request resolves the handle first.
        val cb = FfiConverterTypeSlidingSyncObserver.lift(handle)
        return when (method) {
            // Release the callback handle
            IDX_CALLBACK_FREE -> {
                FfiConverterTypeSlidingSyncObserver.drop(handle)
                // Successfull return
                0
            }

            // Index 1 is the only callable method, and it maps to didReceiveSyncUpdate.
            1 -> {
                // Call the method and handle any errors
                try {
                    this.invokeDidReceiveSyncUpdate(cb, argsData, argsLen, outBuf)
                } catch (e: Throwable) {
                    // Unexpected error
                    try {
                        // Try to serialize the error into a string
                        outBuf.setValue(FfiConverterString.lower(e.toString()))
                    } catch (e: Throwable) {
                        // If that fails, then it's time to give up and just return
                    }
                    // On failure the exception text, if it can be lowered, goes back in outBuf.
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

    private fun invokeDidReceiveSyncUpdate(kotlinCallbackInterface: SlidingSyncObserver, argsData: Pointer, argsLen: Int, outBuf: RustBufferByReference): Int {
        // Arguments are read in big-endian order.
        val argsBuf = argsData.getByteBuffer(0, argsLen.toLong()).also { it.order(ByteOrder.BIG_ENDIAN) }
        return this.makeCallAndHandleError(kotlinCallbackInterface, argsBuf, // Call with the args
        )
    }

    private fun makeCall(kotlinCallbackInterface: SlidingSyncObserver, argsBuf: ByteBuffer): Int {
        kotlinCallbackInterface.didReceiveSyncUpdate(FfiConverterTypeUpdateSummary.read(argsBuf))
        return 0
    }

    private fun makeCallAndHandleError(kotlinCallbackInterface: SlidingSyncObserver, argsBuf: ByteBuffer): Int {
        return this.makeCall(kotlinCallbackInterface, argsBuf)
    }
}
