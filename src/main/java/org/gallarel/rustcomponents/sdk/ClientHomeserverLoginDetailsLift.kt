/*
 * Turns the Long yielded by the completed future into a HomeserverLoginDetails through
 * FfiConverterTypeHomeserverLoginDetails.
 */
package org.gallarel.rustcomponents.sdk

/**
 * @suppress
 */
internal object ClientHomeserverLoginDetailsLift : (Long) -> HomeserverLoginDetails {
    override fun invoke(value: Long): HomeserverLoginDetails {
        return FfiConverterTypeHomeserverLoginDetails.lift(value)
    }
}
