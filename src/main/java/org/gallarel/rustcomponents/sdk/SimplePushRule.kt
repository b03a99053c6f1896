/*
 * Mutable push rule record pairing a rule id with its actions and two flags.
 */
package org.gallarel.rustcomponents.sdk

data class SimplePushRule (
    var `actions`: List<Action>, 
    var `default`: kotlin.Boolean, 
    var `enabled`: kotlin.Boolean, 
    var `ruleId`: kotlin.String
) {
    companion object
}
