/*
 * Decodes a uniffi.matrix_sdk buffer into a ServerVendorInfo with that package's
 * FfiConverterTypeServerVendorInfo, and the result type is non-null.
 */
package org.gallarel.rustcomponents.sdk

import uniffi.matrix_sdk.FfiConverterTypeServerVendorInfo
import uniffi.matrix_sdk.ServerVendorInfo

internal object ServerVendorInfoLift : (uniffi.matrix_sdk.RustBuffer.ByValue
) -> ServerVendorInfo {
  override fun invoke(buffer: uniffi.matrix_sdk.RustBuffer.ByValue
  ) = FfiConverterTypeServerVendorInfo.lift(buffer)
}
