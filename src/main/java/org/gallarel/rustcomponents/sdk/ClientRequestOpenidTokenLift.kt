/*
 * Turns the completed RustBuffer into an OpenIdToken by delegating to
 * FfiConverterTypeOpenIdToken.lift.
 */
package org.gallarel.rustcomponents.sdk

internal object ClientRequestOpenidTokenLift : (RustBuffer.ByValue) -> OpenIdToken {
    override operator fun invoke(it: RustBuffer.ByValue): OpenIdToken {
        return FfiConverterTypeOpenIdToken.lift(it)
    }
}
