/*
 * Serializes StickyEventRemoval as a StickyKey followed by a RemovalReason, with no tag between
 * them. The reason converter comes from the uniffi.matrix_sdk_base package.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

import uniffi.matrix_sdk_base.FfiConverterTypeRemovalReason

object FfiConverterTypeStickyEventRemoval : FfiConverterRustBuffer<StickyEventRemoval> {
    override fun read(buf: ByteBuffer): StickyEventRemoval {
        return StickyEventRemoval(
            key = FfiConverterTypeStickyKey.read(buf),
            reason = FfiConverterTypeRemovalReason.read(buf),
        )
    }

    override fun allocationSize(value: StickyEventRemoval) = (
        FfiConverterTypeStickyKey.allocationSize(value.key) +
            FfiConverterTypeRemovalReason.allocationSize(value.reason)
    )

    override fun write(
        value: StickyEventRemoval,
        buf: ByteBuffer,
    ) {
        // The key is written first and the reason second, the same order read uses.
        FfiConverterTypeStickyKey.write(value.key, buf)
        FfiConverterTypeRemovalReason.write(value.reason, buf)
    }
}
