/*
 * Converts a nullable MatrixEntity to and from buffer bytes: a tag byte first, 0 for absent and 1
 * for present, then the entity via FfiConverterTypeMatrixEntity.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeMatrixEntity: FfiConverterRustBuffer<MatrixEntity?> {
    override fun read(buf: ByteBuffer): MatrixEntity? {
        // Nonzero tags other than 1 are also read as present.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeMatrixEntity.read(buf)
    }

    override fun allocationSize(value: MatrixEntity?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeMatrixEntity.allocationSize(value)
        }
    }

    override fun write(value: MatrixEntity?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeMatrixEntity.write(value, buf)
        }
    }
}
