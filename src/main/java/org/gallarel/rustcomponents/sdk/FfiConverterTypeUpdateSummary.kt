/*
 * Encodes an UpdateSummary as two string sequences, lists then rooms, and decodes them in that
 * same order. allocationSize adds both encoded sizes so the buffer can be sized before write.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterTypeUpdateSummary : FfiConverterRustBuffer<UpdateSummary> {
    override fun read(buf: ByteBuffer) =
        UpdateSummary(
            FfiConverterSequenceString.read(buf),
            FfiConverterSequenceString.read(buf),
        )

    override fun allocationSize(value: UpdateSummary) =
        (FfiConverterSequenceString.allocationSize(value.`lists`) +
            FfiConverterSequenceString.allocationSize(value.`rooms`))

    override fun write(value: UpdateSummary, buf: ByteBuffer) {
        FfiConverterSequenceString.write(value.`lists`, buf)
        FfiConverterSequenceString.write(value.`rooms`, buf)
    }
}
