/*
 * Handles a nullable ComposerDraft in a buffer by writing a presence byte ahead of the
 * FfiConverterTypeComposerDraft payload and reading that byte back first.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeComposerDraft: FfiConverterRustBuffer<ComposerDraft?> {
    override fun read(buf: ByteBuffer): ComposerDraft? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeComposerDraft.read(buf)
    }

    override fun allocationSize(value: ComposerDraft?): ULong {
        if (value == null) {
            return 1UL
        } else {
            // The size must count the tag, or a buffer allocated from it would be one byte short
            // for write.
            return 1UL + FfiConverterTypeComposerDraft.allocationSize(value)
        }
    }

    override fun write(value: ComposerDraft?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeComposerDraft.write(value, buf)
        }
    }
}
