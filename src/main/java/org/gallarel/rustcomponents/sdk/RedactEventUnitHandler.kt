package org.gallarel.rustcomponents.sdk

/**
 * Discards the unit result, since a void outcome has nothing to convert.
 */
internal object RedactEventUnitHandler : Function1<Unit, Unit> {
    override fun invoke(result: Unit) {}
}
