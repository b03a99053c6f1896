/*
 * Holds one estimate: a ranking, a guess count, raw and normal scores, and feedback that may be
 * null.
 */
package org.gallarel.rustcomponents.sdk

data class PasswordStrengthEstimate (
    var `ranking`: PasswordStrengthRanking,
    var `guesses`: kotlin.ULong,
    var `score`: kotlin.Double,
    var `normalScore`: kotlin.Double,
    var `feedback`: PasswordStrengthFeedback?
) {
    companion object
}
