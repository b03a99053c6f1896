/*
 * Converts VirtualElementCallWidgetConfig to and from a RustBuffer by placing each field's own
 * form one after another, with no separators or field tags. read, allocationSize and write must
 * list the fields in the same order, because a field's position is the only thing that identifies
 * it. lift and lower come from FfiConverterRustBuffer.
 */
package uniffi.matrix_sdk

import java.nio.ByteBuffer

/**
 * Fields in declaration order, read by position; the two plain Booleans at the end have no
 * presence byte, unlike the optional ones before them.
 */
public object FfiConverterTypeVirtualElementCallWidgetConfig: FfiConverterRustBuffer<VirtualElementCallWidgetConfig> {
    override fun read(buf: ByteBuffer): VirtualElementCallWidgetConfig {
        // Kotlin evaluates these arguments left to right, which is what makes each read consume
        // the bytes of the matching field.
        return VirtualElementCallWidgetConfig(
            FfiConverterOptionalTypeIntent.read(buf),
            FfiConverterOptionalTypeHeaderStyle.read(buf),
            FfiConverterOptionalBoolean.read(buf),
            FfiConverterOptionalBoolean.read(buf),
            FfiConverterOptionalBoolean.read(buf),
            FfiConverterOptionalBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
        )
    }

    /**
     * For example, with all four optional Booleans null this gives 4 × 1 plus 2 × 1 for the plain
     * Booleans, which is 6 bytes, plus whatever the intent and header converters report.
     */
    override fun allocationSize(value: VirtualElementCallWidgetConfig) = (
            FfiConverterOptionalTypeIntent.allocationSize(value.intent)
            + FfiConverterOptionalTypeHeaderStyle.allocationSize(value.header)
            + FfiConverterOptionalBoolean.allocationSize(value.hideHeader)
            + FfiConverterOptionalBoolean.allocationSize(value.preload)
            + FfiConverterOptionalBoolean.allocationSize(value.appPrompt)
            + FfiConverterOptionalBoolean.allocationSize(value.confineToRoom)
            + FfiConverterBoolean.allocationSize(value.hideScreensharing)
            + FfiConverterBoolean.allocationSize(value.controlledMediaDevices)
    )

    override fun write(value: VirtualElementCallWidgetConfig, buf: ByteBuffer) {
        FfiConverterOptionalTypeIntent.write(value.intent, buf)
        FfiConverterOptionalTypeHeaderStyle.write(value.header, buf)
        FfiConverterOptionalBoolean.write(value.hideHeader, buf)
        FfiConverterOptionalBoolean.write(value.preload, buf)
        FfiConverterOptionalBoolean.write(value.appPrompt, buf)
        FfiConverterOptionalBoolean.write(value.confineToRoom, buf)
        FfiConverterBoolean.write(value.hideScreensharing, buf)
        FfiConverterBoolean.write(value.controlledMediaDevices, buf)
    }
}
