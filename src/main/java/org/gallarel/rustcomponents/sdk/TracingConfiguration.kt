/*
 * Holds mutable tracing settings; file output and Sentry configuration may be null, while level,
 * packs, targets and the stdout flag are required.
 */
package org.gallarel.rustcomponents.sdk

data class TracingConfiguration (
    var `logLevel`: LogLevel, 
    var `traceLogPacks`: List<TraceLogPacks>, 
    var `extraTargets`: List<kotlin.String>, 
    var `writeToStdoutOrSystem`: kotlin.Boolean, 
    var `writeToFiles`: TracingFileConfiguration?, 
    var `sentryConfig`: SentryConfig?
) {
    companion object
}
