package org.gallarel.rustcomponents.sdk

/**
 * Whether this device is verified.
 */
enum class VerificationState {
    UNKNOWN,
    VERIFIED,
    UNVERIFIED;

    companion object
}
