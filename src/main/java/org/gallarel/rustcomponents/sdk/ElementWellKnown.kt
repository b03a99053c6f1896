/*
 * Pairs optional call settings with an optional registration helper URL.
 */
package org.gallarel.rustcomponents.sdk

data class ElementWellKnown(
    var `call`: ElementCallWellKnown?,
    var `registrationHelperUrl`: kotlin.String? ) {

    companion object
}
