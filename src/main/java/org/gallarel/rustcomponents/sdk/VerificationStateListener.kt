package org.gallarel.rustcomponents.sdk

/**
 * Hears changes of the verification state of this device.
 */
interface VerificationStateListener {
    fun `onUpdate`(`status`: VerificationState)

    companion object
}
