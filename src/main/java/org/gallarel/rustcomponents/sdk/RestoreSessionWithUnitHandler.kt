package org.gallarel.rustcomponents.sdk

/**
 * Fills the result-handler slot for futures whose result is Unit.
 */
internal object RestoreSessionWithUnitHandler : Function1<Unit, Unit> {
    // A void future has no result to lift.
    override fun invoke(v: Unit) {
    }
}
