/*
 * Carries one call widget's settings as a mutable data class, compared and copied by value.
 * Nullable fields may be left null; the URL, widget id, encryption, screensharing and media-device
 * fields must always be given.
 */
package uniffi.matrix_sdk

/**
 * Setup an Element Call widget.
 */
data class VirtualElementCallWidgetOptions (
    var elementCallUrl: kotlin.String, 
    var widgetId: kotlin.String, 
    var parentUrl: kotlin.String?, 
    var header: HeaderStyle?, 
    var hideHeader: kotlin.Boolean?, 
    var preload: kotlin.Boolean?, 
    var fontScale: kotlin.Double?, 
    var appPrompt: kotlin.Boolean?, 
    var confineToRoom: kotlin.Boolean?, 
    var font: kotlin.String?, 
    var encryption: EncryptionSystem, 
    var intent: Intent?, 
    var hideScreensharing: kotlin.Boolean, 
    var posthogUserId: kotlin.String?, 
    var posthogApiHost: kotlin.String?, 
    var posthogApiKey: kotlin.String?, 
    var rageshakeSubmitUrl: kotlin.String?, 
    var sentryDsn: kotlin.String?, 
    var sentryEnvironment: kotlin.String?, 
    var controlledMediaDevices: kotlin.Boolean
) {
    /**
     * Empty, so that extension functions can be declared on the companion and called through the
     * class name.
     */
    companion object
}
