/*
 * Serializes a VirtualElementCallWidgetOptions record to and from a byte buffer by running one
 * converter per field in a fixed sequence. read rebuilds the record from twenty values,
 * allocationSize adds up each field's size so a buffer can be sized before write, and write emits
 * the fields in the same sequence read consumes them. All three methods must keep one field order,
 * because the bytes carry no field names and a single swap shifts every later field.
 */
package uniffi.matrix_sdk

import java.nio.ByteBuffer

public object FfiConverterTypeVirtualElementCallWidgetOptions: FfiConverterRustBuffer<VirtualElementCallWidgetOptions> {
    /**
     * Consumes bytes from the buffer's current position and leaves the position just past the
     * record, so a caller can read further values after it.
     */
    override fun read(buf: ByteBuffer): VirtualElementCallWidgetOptions {
        // Values are passed positionally, so each read must also line up with the constructor
        // parameter at the same position.
        return VirtualElementCallWidgetOptions(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalTypeHeaderStyle.read(buf),
            FfiConverterOptionalBoolean.read(buf),
            FfiConverterOptionalBoolean.read(buf),
            FfiConverterOptionalDouble.read(buf),
            FfiConverterOptionalBoolean.read(buf),
            FfiConverterOptionalBoolean.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterTypeEncryptionSystem.read(buf),
            FfiConverterOptionalTypeIntent.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterBoolean.read(buf),
        )
    }

    /**
     * Sums the twenty field sizes in the same order write uses; since the optional converters size
     * both present and absent values, the total follows the record's actual contents.
     */
    override fun allocationSize(value: VirtualElementCallWidgetOptions) = (
            FfiConverterString.allocationSize(value.elementCallUrl)
            + FfiConverterString.allocationSize(value.widgetId)
            + FfiConverterOptionalString.allocationSize(value.parentUrl)
            + FfiConverterOptionalTypeHeaderStyle.allocationSize(value.header)
            + FfiConverterOptionalBoolean.allocationSize(value.hideHeader)
            + FfiConverterOptionalBoolean.allocationSize(value.preload)
            + FfiConverterOptionalDouble.allocationSize(value.fontScale)
            + FfiConverterOptionalBoolean.allocationSize(value.appPrompt)
            + FfiConverterOptionalBoolean.allocationSize(value.confineToRoom)
            + FfiConverterOptionalString.allocationSize(value.font)
            + FfiConverterTypeEncryptionSystem.allocationSize(value.encryption)
            + FfiConverterOptionalTypeIntent.allocationSize(value.intent)
            + FfiConverterBoolean.allocationSize(value.hideScreensharing)
            + FfiConverterOptionalString.allocationSize(value.posthogUserId)
            + FfiConverterOptionalString.allocationSize(value.posthogApiHost)
            + FfiConverterOptionalString.allocationSize(value.posthogApiKey)
            + FfiConverterOptionalString.allocationSize(value.rageshakeSubmitUrl)
            + FfiConverterOptionalString.allocationSize(value.sentryDsn)
            + FfiConverterOptionalString.allocationSize(value.sentryEnvironment)
            + FfiConverterBoolean.allocationSize(value.controlledMediaDevices)
    )

    /**
     * Needs at least allocationSize(value) bytes remaining in the buffer, since ByteBuffer puts
     * past the limit throw.
     */
    override fun write(value: VirtualElementCallWidgetOptions, buf: ByteBuffer) {
        // The two leading strings and encryption, hideScreensharing and controlledMediaDevices are
        // written with non-optional converters; every other field goes through an Optional
        // converter.
        FfiConverterString.write(value.elementCallUrl, buf)
        FfiConverterString.write(value.widgetId, buf)
        FfiConverterOptionalString.write(value.parentUrl, buf)
        FfiConverterOptionalTypeHeaderStyle.write(value.header, buf)
        FfiConverterOptionalBoolean.write(value.hideHeader, buf)
        FfiConverterOptionalBoolean.write(value.preload, buf)
        FfiConverterOptionalDouble.write(value.fontScale, buf)
        FfiConverterOptionalBoolean.write(value.appPrompt, buf)
        FfiConverterOptionalBoolean.write(value.confineToRoom, buf)
        FfiConverterOptionalString.write(value.font, buf)
        FfiConverterTypeEncryptionSystem.write(value.encryption, buf)
        FfiConverterOptionalTypeIntent.write(value.intent, buf)
        FfiConverterBoolean.write(value.hideScreensharing, buf)
        FfiConverterOptionalString.write(value.posthogUserId, buf)
        FfiConverterOptionalString.write(value.posthogApiHost, buf)
        FfiConverterOptionalString.write(value.posthogApiKey, buf)
        FfiConverterOptionalString.write(value.rageshakeSubmitUrl, buf)
        FfiConverterOptionalString.write(value.sentryDsn, buf)
        FfiConverterOptionalString.write(value.sentryEnvironment, buf)
        FfiConverterBoolean.write(value.controlledMediaDevices, buf)
    }
}
