/*
 * Turns a raw Long into a SpaceService by passing it to FfiConverterTypeSpaceService.lift.
 */
package org.gallarel.rustcomponents.sdk

internal object ClientSpaceServiceLift: (Long) -> SpaceService  {
    override fun invoke(uniffiRustValue: Long): SpaceService =
        FfiConverterTypeSpaceService.lift(uniffiRustValue)
}
