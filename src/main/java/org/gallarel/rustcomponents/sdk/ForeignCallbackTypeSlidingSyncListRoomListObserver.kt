package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Dispatches calls from Rust for a SlidingSyncListRoomListObserver handle. Method 0 releases the
 * handle and 1 calls didReceiveUpdate. It returns 0 on success and 2 on failure.
 */
internal class ForeignCallbackTypeSlidingSyncListRoomListObserver : ForeignCallback {
    @Suppress("TooGenericExceptionCaught")
    override fun invoke(handle: Long, method: Int, argsData: Pointer, argsLen: Int, outBuf: RustBufferByReference): Int {
        // The handle is resolved before the method switch, so a release request also looks it up
        // before dropping it.
        val cb = FfiConverterTypeSlidingSyncListRoomListObserver.lift(handle)
        return when (method) {
            // Release the callback handle
            IDX_CALLBACK_FREE -> {
                FfiConverterTypeSlidingSyncListRoomListObserver.drop(handle)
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
                2
            }
        }
    }

    private fun invokeDidReceiveUpdate(kotlinCallbackInterface: SlidingSyncListRoomListObserver, argsData: Pointer, argsLen: Int, outBuf: RustBufferByReference): Int {
        // The argument bytes are read big-endian. For example, 00 00 01 00 reads as 256, not
        // 65536.
        val argsBuf = argsData.getByteBuffer(0, argsLen.toLong()).also { it.order(ByteOrder.BIG_ENDIAN) }
        return this.makeCallAndHandleError(kotlinCallbackInterface, argsBuf, // Call with the args
        )
    }

    private fun makeCall(kotlinCallbackInterface: SlidingSyncListRoomListObserver, argsBuf: ByteBuffer): Int {
        kotlinCallbackInterface.didReceiveUpdate(FfiConverterTypeSlidingSyncListRoomsListDiff.read(argsBuf))
        return 0
    }

    private fun makeCallAndHandleError(kotlinCallbackInterface: SlidingSyncListRoomListObserver, argsBuf: ByteBuffer): Int {
        // Nothing is caught here, so any failure reaches invoke and becomes status 2.
        return this.makeCall(kotlinCallbackInterface, argsBuf)
    }
}
