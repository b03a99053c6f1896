/*
 * Registers the matrix_sdk_ui native library with JNA when first accessed, then passes itself to
 * uniffiCheckContractApiVersion.
 */
package uniffi.matrix_sdk_ui

import com.sun.jna.Native

public object IntegrityCheckingUniffiLib {
    init {
        Native.register(IntegrityCheckingUniffiLib::class.java, findLibraryName(componentName = "matrix_sdk_ui"))
        uniffiCheckContractApiVersion(this)
    }

    external fun ffi_matrix_sdk_ui_uniffi_contract_version(
    ): Int
    
}
