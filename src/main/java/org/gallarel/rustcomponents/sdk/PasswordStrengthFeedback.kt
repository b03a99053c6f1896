/*
 * Pairs an optional warning with a list of suggestions.
 */
package org.gallarel.rustcomponents.sdk

data class PasswordStrengthFeedback (
    var `warning`: PasswordStrengthWarning?,
    var `suggestions`: List<PasswordStrengthSuggestion>
) {
    companion object
}
