package uniffi.matrix_sdk

/**
 * The map tile server that the homeserver recommends, by the URL of its map style.
 */
data class TileServerInfo (
    var `mapStyleUrl`: kotlin.String
) {
    companion object
}
