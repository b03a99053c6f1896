package uniffi.matrix_sdk

/**
 * What a call widget is and where it runs: its URLs, id, look, encryption and the
 * reporting services it may use.
 */
data class VirtualElementCallWidgetProperties (
    var elementCallUrl: kotlin.String,
    var widgetId: kotlin.String,
    var parentUrl: kotlin.String?,
    var fontScale: kotlin.Double?,
    var font: kotlin.String?,
    var encryption: EncryptionSystem,
    var posthogUserId: kotlin.String?,
    var posthogApiHost: kotlin.String?,
    var posthogApiKey: kotlin.String?,
    var rageshakeSubmitUrl: kotlin.String?,
    var sentryDsn: kotlin.String?,
    var sentryEnvironment: kotlin.String?
) {
    companion object
}
