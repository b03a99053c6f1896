/*
 * Configures one sliding sync list by forwarding every setting to a native builder object through
 * JNA. Each setter converts its Kotlin arguments with a matching FfiConverter. It then calls the
 * native function inside callWithPointer, which supplies this builder's pointer, and inside
 * rustCall, which supplies the status argument. It returns the pointer the native side gives back,
 * lifted into a SlidingSyncListBuilder, so calls can be chained and the returned builder is the
 * one to keep using.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

class SlidingSyncListBuilder: FFIObject, SlidingSyncListBuilderInterface {
    
    /**
     * Wraps a native handle that already exists, such as the one the name constructor obtains from
     * native code.
     */
    constructor(pointer: Pointer): super(pointer)
    
    /**
     * The name is lowered to its FFI string form, and the pointer returned by the native
     * constructor is handed on to the pointer constructor.
     */
    constructor(`name`: String): 
        this(
    rustCall() { status ->
    _UniFFILib.INSTANCE.uniffi_matrix_sdk_ffi_fn_constructor_slidingsynclistbuilder_new(FfiConverterString.lower(`name`),  status)
}
        )
    

    /**
     * Passes the raw pointer field straight to the native free function instead of going through
     * callWithPointer, as the setters do.
     */
    override protected fun freeRustArcPtr() {
        rustCall() { status ->
            _UniFFILib.INSTANCE.uniffi_matrix_sdk_ffi_fn_free_slidingsynclistbuilder(this.pointer, status)
        }
    }

    
    /**
     * Every setter below follows this shape; only the native function and the argument converters
     * differ.
     */
    override fun `bumpEventTypes`(`bumpEventTypes`: List<String>): SlidingSyncListBuilder {
        return FfiConverterTypeSlidingSyncListBuilder.lift(
    callWithPointer {
    // Inside callWithPointer, `it` is this builder's pointer, and status is the out-parameter that
    // rustCall passes to the native call.
    rustCall() { status ->
    _UniFFILib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_slidingsynclistbuilder_bump_event_types(it,  FfiConverterSequenceString.lower(`bumpEventTypes`), status)
}
    }
        )
    }
    
    override fun `filters`(`filters`: SlidingSyncRequestListFilters): SlidingSyncListBuilder {
        return FfiConverterTypeSlidingSyncListBuilder.lift(
    callWithPointer {
    rustCall() { status ->
    _UniFFILib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_slidingsynclistbuilder_filters(it,  FfiConverterTypeSlidingSyncRequestListFilters.lower(`filters`), status)
}
    }
        )
    }
    
    /**
     * Clearing filters is a separate native call, not filters() called with an empty value.
     */
    override fun `noFilters`(): SlidingSyncListBuilder {
        return FfiConverterTypeSlidingSyncListBuilder.lift(
    callWithPointer {
    rustCall() { status ->
    _UniFFILib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_slidingsynclistbuilder_no_filters(it,  status)
}
    }
        )
    }
    
    /**
     * Removing the limit is its own call, so timelineLimit never needs a special value to mean no
     * limit.
     */
    override fun `noTimelineLimit`(): SlidingSyncListBuilder {
        return FfiConverterTypeSlidingSyncListBuilder.lift(
    callWithPointer {
    rustCall() { status ->
    _UniFFILib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_slidingsynclistbuilder_no_timeline_limit(it,  status)
}
    }
        )
    }
    
    /**
     * The callback is lowered through its own converter so that native code can hold onto it and
     * invoke it later.
     */
    override fun `onceBuilt`(`callback`: SlidingSyncListOnceBuilt): SlidingSyncListBuilder {
        return FfiConverterTypeSlidingSyncListBuilder.lift(
    callWithPointer {
    rustCall() { status ->
    _UniFFILib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_slidingsynclistbuilder_once_built(it,  FfiConverterTypeSlidingSyncListOnceBuilt.lower(`callback`), status)
}
    }
        )
    }
    
    override fun `requiredState`(`requiredState`: List<RequiredState>): SlidingSyncListBuilder {
        return FfiConverterTypeSlidingSyncListBuilder.lift(
    callWithPointer {
    rustCall() { status ->
    _UniFFILib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_slidingsynclistbuilder_required_state(it,  FfiConverterSequenceTypeRequiredState.lower(`requiredState`), status)
}
    }
        )
    }
    
    override fun `sort`(`sort`: List<String>): SlidingSyncListBuilder {
        return FfiConverterTypeSlidingSyncListBuilder.lift(
    callWithPointer {
    rustCall() { status ->
    _UniFFILib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_slidingsynclistbuilder_sort(it,  FfiConverterSequenceString.lower(`sort`), status)
}
    }
        )
    }
    
    /**
     * A null maximumNumberOfRoomsToFetch goes through FfiConverterOptionalUInt, so the native side
     * can tell an absent cap apart from a cap of zero.
     */
    override fun `syncModeGrowing`(`batchSize`: UInt, `maximumNumberOfRoomsToFetch`: UInt?): SlidingSyncListBuilder {
        return FfiConverterTypeSlidingSyncListBuilder.lift(
    callWithPointer {
    rustCall() { status ->
    _UniFFILib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_slidingsynclistbuilder_sync_mode_growing(it,  FfiConverterUInt.lower(`batchSize`),  FfiConverterOptionalUInt.lower(`maximumNumberOfRoomsToFetch`), status)
}
    }
        )
    }
    
    /**
     * Takes the same arguments as syncModeGrowing but reaches a different native function.
     */
    override fun `syncModePaging`(`batchSize`: UInt, `maximumNumberOfRoomsToFetch`: UInt?): SlidingSyncListBuilder {
        return FfiConverterTypeSlidingSyncListBuilder.lift(
    callWithPointer {
    rustCall() { status ->
    _UniFFILib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_slidingsynclistbuilder_sync_mode_paging(it,  FfiConverterUInt.lower(`batchSize`),  FfiConverterOptionalUInt.lower(`maximumNumberOfRoomsToFetch`), status)
}
    }
        )
    }
    
    /**
     * The selective mode builder is lowered to its own native handle before the call.
     */
    override fun `syncModeSelective`(`selectiveModeBuilder`: SlidingSyncSelectiveModeBuilder): SlidingSyncListBuilder {
        return FfiConverterTypeSlidingSyncListBuilder.lift(
    callWithPointer {
    rustCall() { status ->
    _UniFFILib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_slidingsynclistbuilder_sync_mode_selective(it,  FfiConverterTypeSlidingSyncSelectiveModeBuilder.lower(`selectiveModeBuilder`), status)
}
    }
        )
    }
    
    /**
     * The limit crosses as an unsigned 32-bit value through FfiConverterUInt.
     */
    override fun `timelineLimit`(`limit`: UInt): SlidingSyncListBuilder {
        return FfiConverterTypeSlidingSyncListBuilder.lift(
    callWithPointer {
    rustCall() { status ->
    _UniFFILib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_slidingsynclistbuilder_timeline_limit(it,  FfiConverterUInt.lower(`limit`), status)
}
    }
        )
    }

}
