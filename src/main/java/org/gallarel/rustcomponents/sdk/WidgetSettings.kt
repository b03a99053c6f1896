package org.gallarel.rustcomponents.sdk

/**
 * The settings of a widget.
 */
data class WidgetSettings (
    var `widgetId`: String,
    var `initAfterContentLoad`: Boolean,
    var `rawUrl`: String
) {
    companion object
}
