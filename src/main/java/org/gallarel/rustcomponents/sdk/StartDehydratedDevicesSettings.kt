/*
 * Holds three mutable boolean options that are passed together as one settings value.
 */
package org.gallarel.rustcomponents.sdk

data class StartDehydratedDevicesSettings (
    var `createNewKey`: kotlin.Boolean,
    var `rehydrate`: kotlin.Boolean,
    var `onlyIfKeyCached`: kotlin.Boolean
) {
    companion object
}
