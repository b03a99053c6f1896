package uniffi.matrix_sdk

/**
 * The name and version of the software the homeserver runs.
 */
data class ServerVendorInfo (
    var `serverName`: kotlin.String,
    var `version`: kotlin.String
) {
    companion object
}
