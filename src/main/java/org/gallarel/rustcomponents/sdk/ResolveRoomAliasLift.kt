/*
 * Decodes a native result buffer into a ResolvedRoomAlias, or null, using
 * FfiConverterOptionalTypeResolvedRoomAlias.
 */
package org.gallarel.rustcomponents.sdk

internal object ResolveRoomAliasLift : (RustBuffer.ByValue
) -> ResolvedRoomAlias? {
  override fun invoke(buffer: RustBuffer.ByValue
  ) = FfiConverterOptionalTypeResolvedRoomAlias.lift(buffer)
}
