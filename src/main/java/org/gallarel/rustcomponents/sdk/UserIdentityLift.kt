/*
 * Decodes the buffer as an optional UserIdentity, which may be null.
 */
package org.gallarel.rustcomponents.sdk

internal object UserIdentityLift : Function1<RustBuffer.ByValue, UserIdentity?> {
  override operator fun invoke(buffer: RustBuffer.ByValue) = 
      FfiConverterOptionalTypeUserIdentity.lift(buffer)
}
