/*
 * Maps the Unit from the void future to Unit, since nothing needs lifting.
 */
package org.gallarel.rustcomponents.sdk

internal object CustomLoginWithJwtResult: (Unit) -> Unit {
    override fun invoke(it: Unit) = Unit
}
