/*
 * Maps a void call's Unit result straight to Unit, doing no conversion.
 */
package org.gallarel.rustcomponents.sdk

internal object ClientPauseUnitResult : (Unit) -> Unit {
    override operator fun invoke(it: Unit) {
        return Unit
    }
}
