package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer
import java.nio.ByteBuffer
import java.nio.ByteOrder

internal class ForeignCallbackTypeEncryptionSyncListener : ForeignCallback {
    @Suppress("TooGenericExceptionCaught")
    override fun invoke(handle: Long, method: Int, argsData: Pointer, argsLen: Int, outBuf: RustBufferByReference): Int {
        // The handle is lifted before the method index is checked, so even the free call resolves
        // it first.
        val cb = FfiConverterTypeEncryptionSyncListener.lift(handle)
        return when (method) {
            IDX_CALLBACK_FREE -> {
                FfiConverterTypeEncryptionSyncListener.drop(handle)
                // Successfully destroyed
                UNIFFI_CALLBACK_SUCCESS
            }
            // Index 1 dispatches to didTerminate, the only method handled here.
            1 -> {
                // Call the method, and handle errors
                try {
                    this.invokeDidTerminate(cb, argsData, argsLen, outBuf)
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

    private fun invokeDidTerminate(kotlinCallbackInterface: EncryptionSyncListener, argsData: Pointer, argsLen: Int, outBuf: RustBufferByReference): Int {
        // Reads argsLen bytes from argsData, decoded in big-endian order.
        val argsBuf = argsData.getByteBuffer(0, argsLen.toLong()).also { it.order(ByteOrder.BIG_ENDIAN) }
        return makeCallAndHandleError(kotlinCallbackInterface, argsBuf)
    }

    private fun makeCall(kotlinCallbackInterface: EncryptionSyncListener, argsBuf: ByteBuffer): Int {
        kotlinCallbackInterface.`didTerminate`(
            FfiConverterTypeEncryptionSyncTerminationReason.read(argsBuf),
        )
        return UNIFFI_CALLBACK_SUCCESS
    }

    /**
     * Nothing is caught here. Any exception from didTerminate reaches invoke, which reports it as
     * an unexpected error.
     */
    private fun makeCallAndHandleError(kotlinCallbackInterface: EncryptionSyncListener, argsBuf: ByteBuffer): Int =
        // Call Kotlin method and let uncaught exceptions fall through
        makeCall(kotlinCallbackInterface, argsBuf)
}
