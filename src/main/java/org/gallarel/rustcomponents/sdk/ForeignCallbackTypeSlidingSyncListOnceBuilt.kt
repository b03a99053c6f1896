package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer
import java.nio.ByteBuffer
import java.nio.ByteOrder

internal class ForeignCallbackTypeSlidingSyncListOnceBuilt : ForeignCallback {
    @Suppress("TooGenericExceptionCaught")
    override fun invoke(handle: Long, method: Int, argsData: Pointer, argsLen: Int, outBuf: RustBufferByReference): Int {
        // The handle is lifted before the method index is checked, so even the free call resolves
        // it first.
        val cb = FfiConverterTypeSlidingSyncListOnceBuilt.lift(handle)
        return when (method) {
            IDX_CALLBACK_FREE -> {
                FfiConverterTypeSlidingSyncListOnceBuilt.drop(handle)
                // Successfully destroyed
                UNIFFI_CALLBACK_SUCCESS
            }
            // Index 1 dispatches to updateList, the only method handled here.
            1 -> {
                // Call the method, and handle errors
                try {
                    this.invokeUpdateList(cb, argsData, argsLen, outBuf)
                } catch (e: Throwable) {
                    // Unexpected error
                    try {
                        // Try to serialize the error into a string
                        outBuf.setValue(FfiConverterString.lower(e.toString()))
                    } catch (e: Throwable) {
                        // If that fails, then it's time to give up
                    }
                    // The caller gets this code, with the error text in outBuf only when
                    // serializing it succeeded.
                    UNIFFI_CALLBACK_UNEXPECTED_ERROR
                }
            }

            else -> {
                // An unexpected error happened.
                try {
                    // Try to serialize the error into a string
                    outBuf.setValue(FfiConverterString.lower("Invalid Callback index"))
                } catch (e: Throwable) {
                    // If that fails, then it's time to give up
                }
                // Unknown method indexes are reported as an error code instead of throwing.
                UNIFFI_CALLBACK_UNEXPECTED_ERROR
            }
        }
    }

    private fun invokeUpdateList(kotlinCallbackInterface: SlidingSyncListOnceBuilt, argsData: Pointer, argsLen: Int, outBuf: RustBufferByReference): Int {
        // Reads argsLen bytes from argsData, decoded in big-endian order.
        val argsBuf = argsData.getByteBuffer(0, argsLen.toLong()).also { it.order(ByteOrder.BIG_ENDIAN) }
        return makeCallAndHandleError(kotlinCallbackInterface, argsBuf, outBuf)
    }

    private fun makeCall(kotlinCallbackInterface: SlidingSyncListOnceBuilt, argsBuf: ByteBuffer, outBuf: RustBufferByReference): Int {
        val returnValue = kotlinCallbackInterface.`updateList`(
            FfiConverterTypeSlidingSyncList.read(argsBuf),
        )
        // outBuf carries the returned list only on success. If updateList throws, invoke writes
        // error text there instead.
        outBuf.setValue(FfiConverterTypeSlidingSyncList.lowerIntoRustBuffer(returnValue))
        return UNIFFI_CALLBACK_SUCCESS
    }

    /**
     * Nothing is caught here. Any exception from updateList reaches invoke, which reports it as an
     * unexpected error.
     */
    private fun makeCallAndHandleError(kotlinCallbackInterface: SlidingSyncListOnceBuilt, argsBuf: ByteBuffer, outBuf: RustBufferByReference): Int =
        // Call Kotlin method and let uncaught exceptions fall through
        makeCall(kotlinCallbackInterface, argsBuf, outBuf)
}
