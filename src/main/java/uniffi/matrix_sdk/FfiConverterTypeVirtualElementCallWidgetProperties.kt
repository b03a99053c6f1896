/*
 * Converts the call widget properties to and from the byte stream inside a RustBuffer by handing
 * each field to its own converter in turn, while lift and lower come from FfiConverterRustBuffer.
 * The stream carries no field names or count, so read, allocationSize and write must visit the
 * same twelve fields in the same order. Adding, removing or moving a field means changing all
 * three together.
 */
package uniffi.matrix_sdk

import java.nio.ByteBuffer

/**
 * Fields in declaration order, read by position; read, write and allocationSize keep that order.
 */
public object FfiConverterTypeVirtualElementCallWidgetProperties: FfiConverterRustBuffer<VirtualElementCallWidgetProperties> {
    override fun read(buf: ByteBuffer): VirtualElementCallWidgetProperties {
        // Kotlin evaluates these arguments left to right, so each read advances buf for the next
        // one; they bind by position to the constructor, so their order must match its parameter
        // list.
        return VirtualElementCallWidgetProperties(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalDouble.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterTypeEncryptionSystem.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
        )
    }

    /**
     * Sums each field's own bound to give the size reserved before write runs; a field written but
     * left out here could overrun the buffer.
     */
    override fun allocationSize(value: VirtualElementCallWidgetProperties) = (
            FfiConverterString.allocationSize(value.elementCallUrl)
            + FfiConverterString.allocationSize(value.widgetId)
            + FfiConverterOptionalString.allocationSize(value.parentUrl)
            + FfiConverterOptionalDouble.allocationSize(value.fontScale)
            + FfiConverterOptionalString.allocationSize(value.font)
            + FfiConverterTypeEncryptionSystem.allocationSize(value.encryption)
            + FfiConverterOptionalString.allocationSize(value.posthogUserId)
            + FfiConverterOptionalString.allocationSize(value.posthogApiHost)
            + FfiConverterOptionalString.allocationSize(value.posthogApiKey)
            + FfiConverterOptionalString.allocationSize(value.rageshakeSubmitUrl)
            + FfiConverterOptionalString.allocationSize(value.sentryDsn)
            + FfiConverterOptionalString.allocationSize(value.sentryEnvironment)
    )

    override fun write(value: VirtualElementCallWidgetProperties, buf: ByteBuffer) {
        FfiConverterString.write(value.elementCallUrl, buf)
        FfiConverterString.write(value.widgetId, buf)
        FfiConverterOptionalString.write(value.parentUrl, buf)
        FfiConverterOptionalDouble.write(value.fontScale, buf)
        FfiConverterOptionalString.write(value.font, buf)
        // Apart from the two leading strings, this is the only field with no null case; it sits
        // between font and posthogUserId, just as in read.
        FfiConverterTypeEncryptionSystem.write(value.encryption, buf)
        FfiConverterOptionalString.write(value.posthogUserId, buf)
        FfiConverterOptionalString.write(value.posthogApiHost, buf)
        FfiConverterOptionalString.write(value.posthogApiKey, buf)
        FfiConverterOptionalString.write(value.rageshakeSubmitUrl, buf)
        FfiConverterOptionalString.write(value.sentryDsn, buf)
        FfiConverterOptionalString.write(value.sentryEnvironment, buf)
    }
}
