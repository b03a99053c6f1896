/*
 * Converts the raw Long into an SsoHandler through FfiConverterTypeSsoHandler.lift.
 */
package org.gallarel.rustcomponents.sdk

internal object ClientStartSsoLoginLift: (Long) -> SsoHandler  {
    override fun invoke(uniffiRustValue: Long): SsoHandler =
        FfiConverterTypeSsoHandler.lift(uniffiRustValue)
}
