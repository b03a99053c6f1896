/*
 * Wraps a native Rust builder in a Kotlin object so callers can configure a sliding sync view in
 * steps and then produce a SlidingSyncView. Every method takes the same path. callWithPointer
 * supplies the native handle, the arguments are lowered through their FfiConverter, and the
 * matching _UniFFILib function runs inside rustCall. The returned pointer is then lifted back into
 * a Kotlin object. Setters return a builder so calls can be chained, and build ends the chain.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

/**
 * All methods share the single native pointer held by FFIObject.
 */
class SlidingSyncViewBuilder : FFIObject, SlidingSyncViewBuilderInterface {
    /**
     * Adopts a pointer that already refers to a native builder. From then on freeRustArcPtr
     * releases this same pointer.
     */
    constructor(pointer: Pointer) : super(pointer)

    /**
     * Asks Rust to create a new builder and passes the returned pointer to the primary
     * constructor.
     */
    constructor() :
        this(
    rustCall() { _status ->
    _UniFFILib.INSTANCE.matrix_sdk_ffi_2b85_SlidingSyncViewBuilder_new( _status)
})

    // Releases the native Rust object once the call counter drops to zero.
    override protected fun freeRustArcPtr() {
        rustCall() { status ->
            _UniFFILib.INSTANCE.ffi_matrix_sdk_ffi_2b85_SlidingSyncViewBuilder_object_free(this.pointer, status)
        }
    }

    /**
     * Each setter sends the handle and the lowered argument to Rust, then lifts the pointer that
     * Rust returns into a builder. Continue the chain on that returned builder rather than on the
     * receiver.
     */
    override fun `syncMode`(`mode`: SlidingSyncMode): SlidingSyncViewBuilder =
        callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.matrix_sdk_ffi_2b85_SlidingSyncViewBuilder_sync_mode(it, FfiConverterTypeSlidingSyncMode.lower(`mode`), _status)
}
        }.let {
            FfiConverterTypeSlidingSyncViewBuilder.lift(it)
        }

    override fun `sendUpdatesForItems`(`enable`: Boolean): SlidingSyncViewBuilder =
        callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.matrix_sdk_ffi_2b85_SlidingSyncViewBuilder_send_updates_for_items(it, FfiConverterBoolean.lower(`enable`), _status)
}
        }.let {
            FfiConverterTypeSlidingSyncViewBuilder.lift(it)
        }

    /**
     * This is the only method here declared to throw. rustCallWithError is given ClientException
     * to report Rust errors, whereas the setters use plain rustCall.
     */
    @Throws(ClientException::class)
    override fun `build`(): SlidingSyncView =
        callWithPointer {
    rustCallWithError(ClientException) { _status ->
    _UniFFILib.INSTANCE.matrix_sdk_ffi_2b85_SlidingSyncViewBuilder_build(it, _status)
}
        }.let {
            // The pointer is lifted as a SlidingSyncView rather than a builder, so no further
            // setter can follow in the same chain.
            FfiConverterTypeSlidingSyncView.lift(it)
        }

    /**
     * Both bounds are lowered as UInt and sent in the order from, to. Nothing on the Kotlin side
     * compares them, so from greater than to is passed on unchanged.
     */
    override fun `addRange`(`from`: UInt, `to`: UInt): SlidingSyncViewBuilder =
        callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE._uniffi_matrix_sdk_ffi_impl_SlidingSyncViewBuilder_add_range_2a36(it, FfiConverterUInt.lower(`from`), FfiConverterUInt.lower(`to`), _status)
}
        }.let {
            FfiConverterTypeSlidingSyncViewBuilder.lift(it)
        }

    override fun `batchSize`(`batchSize`: UInt): SlidingSyncViewBuilder =
        callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE._uniffi_matrix_sdk_ffi_impl_SlidingSyncViewBuilder_batch_size_83(it, FfiConverterUInt.lower(`batchSize`), _status)
}
        }.let {
            FfiConverterTypeSlidingSyncViewBuilder.lift(it)
        }

    override fun `filters`(`filters`: SlidingSyncRequestListFilters): SlidingSyncViewBuilder =
        callWithPointer {
    // The filters object is lowered as one value through its own converter.
    rustCall() { _status ->
    _UniFFILib.INSTANCE._uniffi_matrix_sdk_ffi_impl_SlidingSyncViewBuilder_filters_877d(it, FfiConverterTypeSlidingSyncRequestListFilters.lower(`filters`), _status)
}
        }.let {
            FfiConverterTypeSlidingSyncViewBuilder.lift(it)
        }

    override fun `name`(`name`: String): SlidingSyncViewBuilder =
        callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE._uniffi_matrix_sdk_ffi_impl_SlidingSyncViewBuilder_name_e7be(it, FfiConverterString.lower(`name`), _status)
}
        }.let {
            FfiConverterTypeSlidingSyncViewBuilder.lift(it)
        }

    /**
     * Takes no argument, so only the handle and the status reach Rust.
     */
    override fun `noFilters`(): SlidingSyncViewBuilder =
        callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE._uniffi_matrix_sdk_ffi_impl_SlidingSyncViewBuilder_no_filters_b021(it, _status)
}
        }.let {
            FfiConverterTypeSlidingSyncViewBuilder.lift(it)
        }

    override fun `noRoomLimit`(): SlidingSyncViewBuilder =
        callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE._uniffi_matrix_sdk_ffi_impl_SlidingSyncViewBuilder_no_room_limit_7b9c(it, _status)
}
        }.let {
            FfiConverterTypeSlidingSyncViewBuilder.lift(it)
        }

    override fun `noTimelineLimit`(): SlidingSyncViewBuilder =
        callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE._uniffi_matrix_sdk_ffi_impl_SlidingSyncViewBuilder_no_timeline_limit_2cc7(it, _status)
}
        }.let {
            FfiConverterTypeSlidingSyncViewBuilder.lift(it)
        }

    /**
     * The whole list is lowered at once through FfiConverterSequenceTypeRequiredState, so an empty
     * list is still sent as a value.
     */
    override fun `requiredState`(`requiredState`: List<RequiredState>): SlidingSyncViewBuilder =
        callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE._uniffi_matrix_sdk_ffi_impl_SlidingSyncViewBuilder_required_state_49c8(it, FfiConverterSequenceTypeRequiredState.lower(`requiredState`), _status)
}
        }.let {
            FfiConverterTypeSlidingSyncViewBuilder.lift(it)
        }

    override fun `resetRanges`(): SlidingSyncViewBuilder =
        callWithPointer {
    // Like the no-argument setters, this passes only the handle and the status.
    rustCall() { _status ->
    _UniFFILib.INSTANCE._uniffi_matrix_sdk_ffi_impl_SlidingSyncViewBuilder_reset_ranges_d2bc(it, _status)
}
        }.let {
            FfiConverterTypeSlidingSyncViewBuilder.lift(it)
        }

    override fun `roomLimit`(`limit`: UInt): SlidingSyncViewBuilder =
        callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE._uniffi_matrix_sdk_ffi_impl_SlidingSyncViewBuilder_room_limit_e8f3(it, FfiConverterUInt.lower(`limit`), _status)
}
        }.let {
            FfiConverterTypeSlidingSyncViewBuilder.lift(it)
        }

    override fun `sort`(`sort`: List<String>): SlidingSyncViewBuilder =
        callWithPointer {
    // The sort keys are lowered as a string sequence through FfiConverterSequenceString.
    rustCall() { _status ->
    _UniFFILib.INSTANCE._uniffi_matrix_sdk_ffi_impl_SlidingSyncViewBuilder_sort_4b00(it, FfiConverterSequenceString.lower(`sort`), _status)
}
        }.let {
            FfiConverterTypeSlidingSyncViewBuilder.lift(it)
        }

    override fun `timelineLimit`(`limit`: UInt): SlidingSyncViewBuilder =
        callWithPointer {
    // The limit is lowered as UInt, so 0 is sent as an ordinary value.
    rustCall() { _status ->
    _UniFFILib.INSTANCE._uniffi_matrix_sdk_ffi_impl_SlidingSyncViewBuilder_timeline_limit_29e6(it, FfiConverterUInt.lower(`limit`), _status)
}
        }.let {
            FfiConverterTypeSlidingSyncViewBuilder.lift(it)
        }
}
