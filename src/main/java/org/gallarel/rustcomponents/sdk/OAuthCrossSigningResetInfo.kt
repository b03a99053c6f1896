/*
 * Holds one mutable approvalUrl string; equality, hashing and copy come from the data class.
 */
package org.gallarel.rustcomponents.sdk

data class OAuthCrossSigningResetInfo (
    var `approvalUrl`: kotlin.String
) {
    companion object
}
