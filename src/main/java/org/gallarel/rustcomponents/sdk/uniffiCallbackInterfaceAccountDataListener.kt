/*
 * Lets native Rust code call a Kotlin AccountDataListener through a vtable of three JNA callbacks
 * passed in by register. Rust refers to each listener by a Long handle into
 * FfiConverterTypeAccountDataListener.handleMap, and the free and clone callbacks remove or copy
 * entries under that handle. onChange lifts the event buffer, invokes the listener, and reports
 * any exception through the call status rather than throwing into native code.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

/**
 * The callback interface initialization.
 */
internal object uniffiCallbackInterfaceAccountDataListener {
    internal object `onChange`: UniffiCallbackInterfaceAccountDataListenerMethod0 {
        override fun callback(`uniffiHandle`: Long, `event`: RustBuffer.ByValue,uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeAccountDataListener.handleMap.get(uniffiHandle)
            fun makeCall() = uniffiObj.`onChange`(FfiConverterTypeAccountDataEvent.lift(`event`))
            // The listener returns Unit, so nothing is written to uniffiOutReturn.
            fun writeReturn(value: Unit) {}
            
            try {
                writeReturn(makeCall())
            } catch (e: Exception) {
                // Any exception is reported as an unexpected error carrying its stack trace.
                val errMessage = try { e.stackTraceToString() } catch (_: Throwable) { "" }
                // Setting the code marks the call as failed, and the buffer holds the lowered
                // stack trace, or an empty string if building it threw.
                uniffiCallStatus.code = UNIFFI_CALLBACK_UNEXPECTED_ERROR
                uniffiCallStatus.error_buf = FfiConverterString.lower(errMessage)
            }
        }
    }

    internal object `uniffiFree`: UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeAccountDataListener.handleMap.remove(handle)
        }
    }

    internal object `uniffiClone`: UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeAccountDataListener.handleMap.clone(handle)
        }
    }

    internal var vtable =
        UniffiVTableCallbackInterfaceAccountDataListener.UniffiByValue(
            `uniffiFree`,
            `uniffiClone`,
            `onChange`,
        )

    // Registers the foreign callback with the Rust side.
    // This method is generated for each callback interface.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_accountdatalistener(vtable)
    }
}
