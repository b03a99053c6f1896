/*
 * A push rule matched by a pattern string, with its actions, rule id, and default and enabled
 * flags.
 */
package org.gallarel.rustcomponents.sdk

data class PatternedPushRule (
    var `actions`: List<Action>,
    var `default`: kotlin.Boolean,
    var `enabled`: kotlin.Boolean,
    var `ruleId`: kotlin.String,
    var `pattern`: kotlin.String
) {
    companion object
}
