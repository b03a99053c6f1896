/*
 * Groups push rules by kind; override and underride hold conditional rules, room and sender simple
 * ones.
 */
package org.gallarel.rustcomponents.sdk

data class Ruleset (
    var `content`: List<PatternedPushRule>,
    var `override`: List<ConditionalPushRule>,
    var `room`: List<SimplePushRule>,
    var `sender`: List<SimplePushRule>,
    var `underride`: List<ConditionalPushRule>
) {
    companion object
}
