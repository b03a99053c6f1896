/*
 * Sync options: a nullable timeout in milliseconds and a full-state flag.
 */
package org.gallarel.rustcomponents.sdk

data class SyncSettingsV2 (
    var `timeoutMs`: kotlin.ULong?,
    var `fullState`: kotlin.Boolean
) {
    companion object
}
