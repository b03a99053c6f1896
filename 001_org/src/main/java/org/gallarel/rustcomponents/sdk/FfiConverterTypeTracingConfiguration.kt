package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * A record with no tag: its six fields are written back to back in a fixed order. read, write and
 * allocationSize_I7RO_PI must agree on that order, or later fields decode from the wrong bytes.
 */
public object FfiConverterTypeTracingConfiguration : FfiConverterRustBuffer<TracingConfiguration> {
    override fun read(buf: ByteBuffer): TracingConfiguration {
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
     * The total is the plain sum of the six field sizes, with no header bytes added.
     */
    override fun allocationSize_I7RO_PI(value: TracingConfiguration) = (
        FfiConverterTypeLogLevel.allocationSize_I7RO_PI(value.logLevel)
            + FfiConverterSequenceTypeTraceLogPacks.allocationSize_I7RO_PI(value.traceLogPacks)
            + FfiConverterSequenceString.allocationSize_I7RO_PI(value.extraTargets)
            + FfiConverterBoolean.allocationSize_I7RO_PI_2(value.writeToStdoutOrSystem)
            + FfiConverterOptionalTypeTracingFileConfiguration.allocationSize_I7RO_PI(value.writeToFiles)
            + FfiConverterOptionalTypeSentryConfig.allocationSize_I7RO_PI(value.sentryConfig)
        )

    /**
     * Same order as read: log level, trace log packs, extra targets, the boolean, file
     * configuration, then Sentry configuration.
     */
    override fun write(value: TracingConfiguration, buf: ByteBuffer) {
        FfiConverterTypeLogLevel.write(value.logLevel, buf)
        FfiConverterSequenceTypeTraceLogPacks.write(value.traceLogPacks, buf)
        FfiConverterSequenceString.write(value.extraTargets, buf)
        FfiConverterBoolean.write(value.writeToStdoutOrSystem, buf)
        FfiConverterOptionalTypeTracingFileConfiguration.write(value.writeToFiles, buf)
        FfiConverterOptionalTypeSentryConfig.write(value.sentryConfig, buf)
    }
}
