/*
 * Holds four score cut-offs, weak through veryStrong, that the PasswordStrengthEstimator
 * constructor takes.
 */
package org.gallarel.rustcomponents.sdk

data class PasswordStrengthThresholds (
    var `weak`: kotlin.Double,
    var `fair`: kotlin.Double,
    var `strong`: kotlin.Double,
    var `veryStrong`: kotlin.Double
) {
    companion object
}
