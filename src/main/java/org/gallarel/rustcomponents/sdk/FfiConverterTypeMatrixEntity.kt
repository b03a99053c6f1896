/*
 * Encodes a MatrixEntity as its MatrixId followed by the via list of strings, and reads them back
 * in the same order. The id's tagged encoding decides how many bytes come before the via list.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeMatrixEntity: FfiConverterRustBuffer<MatrixEntity> {
    override fun read(buf: ByteBuffer): MatrixEntity {
        return MatrixEntity(
            FfiConverterTypeMatrixId.read(buf),
            FfiConverterSequenceString.read(buf),
        )
    }

    override fun allocationSize(value: MatrixEntity) = (
            FfiConverterTypeMatrixId.allocationSize(value.`id`)
            + FfiConverterSequenceString.allocationSize(value.`via`)
    )

    override fun write(value: MatrixEntity, buf: ByteBuffer) {
        FfiConverterTypeMatrixId.write(value.`id`, buf)
        FfiConverterSequenceString.write(value.`via`, buf)
    }
}
