/*
 * Converts a TracingConfiguration by handing each field to its own converter in turn: a log level,
 * a sequence of trace log packs, a sequence of extra target strings, a stdout flag, then the
 * optional file and Sentry settings.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * A record with no tag: its six fields are written back to back in a fixed order. read, write and
 * allocationSize must agree on that order, or later fields decode from the wrong bytes.
 */
public object FfiConverterTypeTracingConfiguration : FfiConverterRustBuffer<TracingConfiguration> {
    override fun read(buf: ByteBuffer): TracingConfiguration {
        // Arguments are positional, so this order must match both write's order and the
        // constructor's parameter order.
        return TracingConfiguration(
            FfiConverterTypeLogLevel.read(buf),
            FfiConverterSequenceTypeTraceLogPacks.read(buf),
            FfiConverterSequenceString.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterOptionalTypeTracingFileConfiguration.read(buf),
            FfiConverterOptionalTypeSentryConfig.read(buf),
        )
    }

    /**
     * Each term must equal what the matching write call emits, or a buffer sized from this total
     * will not fit the data.
     */
    override fun allocationSize(value: TracingConfiguration) = (
        FfiConverterTypeLogLevel.allocationSize(value.logLevel)
            + FfiConverterSequenceTypeTraceLogPacks.allocationSize(value.traceLogPacks)
            + FfiConverterSequenceString.allocationSize(value.extraTargets)
            + FfiConverterBoolean.allocationSize(value.writeToStdoutOrSystem)
            + FfiConverterOptionalTypeTracingFileConfiguration.allocationSize(value.writeToFiles)
            + FfiConverterOptionalTypeSentryConfig.allocationSize(value.sentryConfig)
        )

    override fun write(value: TracingConfiguration, buf: ByteBuffer) {
        FfiConverterTypeLogLevel.write(value.logLevel, buf)
        FfiConverterSequenceTypeTraceLogPacks.write(value.traceLogPacks, buf)
        FfiConverterSequenceString.write(value.extraTargets, buf)
        FfiConverterBoolean.write(value.writeToStdoutOrSystem, buf)
        FfiConverterOptionalTypeTracingFileConfiguration.write(value.writeToFiles, buf)
        FfiConverterOptionalTypeSentryConfig.write(value.sentryConfig, buf)
    }
}
