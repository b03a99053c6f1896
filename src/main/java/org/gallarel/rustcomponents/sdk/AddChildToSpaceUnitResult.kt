package org.gallarel.rustcomponents.sdk

// The future yields no value, so lifting the result is a no-op.
internal object AddChildToSpaceUnitResult : (Unit) -> Unit {
    override fun `invoke`(`it`: Unit) {
    }


}
