/*
 * Describes a poll: the question, the answer texts, the maximum selections as an unsigned byte,
 * and the kind.
 */
package org.gallarel.rustcomponents.sdk

data class PollData (
    var `question`: kotlin.String,
    var `answers`: List<kotlin.String>,
    var `maxSelections`: kotlin.UByte,
    var `pollKind`: PollKind
) {
    companion object
}
