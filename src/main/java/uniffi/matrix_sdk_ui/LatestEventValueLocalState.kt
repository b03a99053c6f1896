/*
 * Three constants, and the empty companion lets extension functions attach to the type.
 */
package uniffi.matrix_sdk_ui

public enum class LatestEventValueLocalState {
    IS_SENDING,
    HAS_BEEN_SENT,
    CANNOT_BE_SENT;

    companion object
}
