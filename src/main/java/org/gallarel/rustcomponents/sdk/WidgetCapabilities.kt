/*
 * Holds a widget's read and send event filter lists plus required Boolean capability flags; unlike
 * its sibling classes it implements no Disposable and has no destroy.
 */
package org.gallarel.rustcomponents.sdk

data class WidgetCapabilities (
    var `read`: List<WidgetEventFilter>, 
    var `send`: List<WidgetEventFilter>, 
    var `requiresClient`: kotlin.Boolean, 
    var `updateDelayedEvent`: kotlin.Boolean, 
    var `sendDelayedEvent`: kotlin.Boolean, 
    var `downloadFiles`: kotlin.Boolean, 
    var `rtcTransports`: kotlin.Boolean, 
    var `rtcLivekitGetToken`: kotlin.Boolean, 
    var `rtcLivekitDelegateDelayedLeave`: kotlin.Boolean) {
    
    
    companion object
}
