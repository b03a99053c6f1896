/*
 * Returns the Unit it receives unchanged, since a void future has no value to convert.
 */
package org.gallarel.rustcomponents.sdk

internal object EditWithAttachmentLift : Function1<Unit, Unit> {
    override fun invoke(value: Unit) = value
}
