package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Dispatches calls from Rust for a SlidingSyncListStateObserver handle. Method 0 drops the handle
 * and 1 delivers a loading state. Status 0 means success and 2 means failure.
 */
internal class ForeignCallbackTypeSlidingSyncListStateObserver : ForeignCallback {
    @Suppress("TooGenericExceptionCaught")
    override fun invoke(handle: Long, method: Int, argsData: Pointer, argsLen: Int, outBuf: RustBufferByReference): Int {
        // Resolved before dispatch, so even method 0 looks the handle up first.
        val cb = FfiConverterTypeSlidingSyncListStateObserver.lift(handle)
        return when (method) {
            // Release the callback handle
            IDX_CALLBACK_FREE -> {
                FfiConverterTypeSlidingSyncListStateObserver.drop(handle)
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
                // An unknown method index gets a fixed message and status 2, and no observer
                // method runs.
                2
            }
        }
    }

    private fun invokeDidReceiveUpdate(kotlinCallbackInterface: SlidingSyncListStateObserver, argsData: Pointer, argsLen: Int, outBuf: RustBufferByReference): Int {
        // The arguments are decoded in big-endian order.
        val argsBuf = argsData.getByteBuffer(0, argsLen.toLong()).also { it.order(ByteOrder.BIG_ENDIAN) }
        return this.makeCallAndHandleError(kotlinCallbackInterface, argsBuf, // Call with the args
        )
    }

    private fun makeCall(kotlinCallbackInterface: SlidingSyncListStateObserver, argsBuf: ByteBuffer): Int {
        // Status 0 follows only if decoding and the observer call both finish without throwing.
        kotlinCallbackInterface.didReceiveUpdate(FfiConverterTypeSlidingSyncListLoadingState.read(argsBuf))
        return 0
    }

    private fun makeCallAndHandleError(kotlinCallbackInterface: SlidingSyncListStateObserver, argsBuf: ByteBuffer): Int {
        return this.makeCall(kotlinCallbackInterface, argsBuf)
    }
}
