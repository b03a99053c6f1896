package org.gallarel.rustcomponents.sdk

/**
 * A push rule that applies when all its conditions hold.
 */
data class ConditionalPushRule (
    var `actions`: List<Action>,
    var `default`: Boolean,
    var `enabled`: Boolean,
    var `ruleId`: String,
    var `conditions`: List<PushCondition>
) {
    companion object
}
