/*
 * Reads and writes a nullable PassPhrase as a tag byte, 0 meaning null and 1 meaning a value
 * follows in FfiConverterTypePassPhrase's encoding.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypePassPhrase: FfiConverterRustBuffer<PassPhrase?> {
    override fun read(buf: ByteBuffer): PassPhrase? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypePassPhrase.read(buf)
    }

    /**
     * The extra byte is the tag, so null needs exactly 1 byte and a value needs 1 plus its own
     * size.
     */
    override fun allocationSize(value: PassPhrase?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypePassPhrase.allocationSize(value)
        }
    }

    override fun write(value: PassPhrase?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypePassPhrase.write(value, buf)
        }
    }
}
