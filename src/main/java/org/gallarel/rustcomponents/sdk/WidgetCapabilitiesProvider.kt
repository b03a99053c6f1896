/*
 * Suspending callback that takes a WidgetCapabilities request and returns a WidgetCapabilities
 * answer; WidgetDriver.run is given one.
 */
package org.gallarel.rustcomponents.sdk

interface WidgetCapabilitiesProvider {
    suspend fun `acquireCapabilities`(`capabilities`: WidgetCapabilities): WidgetCapabilities

    companion object
}
