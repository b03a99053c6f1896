package uniffi.matrix_sdk

/**
 * How a call widget behaves: what it is opened for and which parts of its interface it
 * shows. Null leaves a setting to the widget.
 */
data class VirtualElementCallWidgetConfig (
    var intent: Intent?,
    var header: HeaderStyle?,
    var hideHeader: kotlin.Boolean?,
    var preload: kotlin.Boolean?,
    var appPrompt: kotlin.Boolean?,
    var confineToRoom: kotlin.Boolean?,
    var hideScreensharing: kotlin.Boolean,
    var controlledMediaDevices: kotlin.Boolean
) {
    companion object
}
