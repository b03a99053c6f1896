package org.gallarel.rustcomponents.sdk

/**
 * May return null, so callers must handle a missing identity.
 */
internal object UserIdentityLift : Function1<RustBuffer.ByValue, UserIdentity?> {
  override operator fun invoke(p1: RustBuffer.ByValue) = 
      FfiConverterOptionalTypeUserIdentity.lift(p1)
}
