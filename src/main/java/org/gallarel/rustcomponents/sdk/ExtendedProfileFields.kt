/*
 * Holds an enabled flag with allowed and disallowed string lists, without any validation.
 */
package org.gallarel.rustcomponents.sdk

data class ExtendedProfileFields (
    var `enabled`: kotlin.Boolean, 
    var `allowed`: List<kotlin.String>, 
    var `disallowed`: List<kotlin.String>
) {
    companion object
}
