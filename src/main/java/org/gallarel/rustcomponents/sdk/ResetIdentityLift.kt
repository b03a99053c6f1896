/*
 * Decodes the buffer into an optional IdentityResetHandle, so the result may be null.
 */
package org.gallarel.rustcomponents.sdk

internal object ResetIdentityLift : Function1<RustBuffer.ByValue, IdentityResetHandle?> {
  override operator fun invoke(buffer: RustBuffer.ByValue) = 
      FfiConverterOptionalTypeIdentityResetHandle.lift(buffer)
}
