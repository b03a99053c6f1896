/*
 * Discards the Unit result, since a void future leaves nothing to release.
 */
package org.gallarel.rustcomponents.sdk


internal object StopLiveLocationShareDiscard : Function1<Unit, Unit> {
    override fun invoke(it: Unit) {
        return
    }
}
