package org.gallarel.rustcomponents.sdk

/**
 * Stands in as the result handler, since a void future yields only Unit.
 */
internal object ResumeUnitHandler : Function1<Unit, Unit> {
    // A void future has no result to lift.
    override fun invoke(v: Unit) {
    }
}
