/*
 * Turns a Long, the type GetSessionVerificationControllerComplete returns, into a
 * SessionVerificationController by delegating to
 * FfiConverterTypeSessionVerificationController.lift.
 */
package org.gallarel.rustcomponents.sdk

internal object GetSessionVerificationControllerLift : Function1<Long, SessionVerificationController> {
    override fun invoke(it: Long): SessionVerificationController {
        return FfiConverterTypeSessionVerificationController.lift(it)
    }
}
