/*
 * Closed set of background task failures: a panic with optional message and backtrace, an error
 * string, or early termination.
 */
package uniffi.matrix_sdk_common

sealed class BackgroundTaskFailureReason{
    
    data class Panic(
        val `message`: String?, 
        val `panicBacktrace`: String?) : BackgroundTaskFailureReason() {
        companion object
    }
    
    data class Error(
        val `error`: String) : BackgroundTaskFailureReason() {
        companion object
    }
    
    object EarlyTermination : BackgroundTaskFailureReason()
    

    companion object

}
