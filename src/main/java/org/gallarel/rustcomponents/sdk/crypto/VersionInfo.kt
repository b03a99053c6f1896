/*
 * Holds the library version and the vodozemac version, both as strings.
 */
package org.gallarel.rustcomponents.sdk.crypto

data class VersionInfo (
    var `version`: kotlin.String, 
    var `vodozemacVersion`: kotlin.String
) {
    companion object
}
