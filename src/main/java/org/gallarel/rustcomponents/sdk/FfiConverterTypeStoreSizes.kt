/*
 * Serializes StoreSizes as five optional unsigned longs in a fixed order: crypto store, state
 * store, event cache store, media store and search index. read builds the object positionally from
 * that sequence and write emits it. allocationSize sums the five sizes so the buffer can be sized
 * before writing.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeStoreSizes: FfiConverterRustBuffer<StoreSizes> {
    /**
     * All five fields share one type, so reordering them here or in write would still compile but
     * would assign sizes to the wrong stores.
     */
    override fun read(buf: ByteBuffer): StoreSizes = StoreSizes(
        FfiConverterOptionalULong.read(buf),
        FfiConverterOptionalULong.read(buf),
        FfiConverterOptionalULong.read(buf),
        FfiConverterOptionalULong.read(buf),
        FfiConverterOptionalULong.read(buf),
    )

    override fun allocationSize(value: StoreSizes): ULong {
        return FfiConverterOptionalULong.allocationSize(value.`cryptoStore`) +
        FfiConverterOptionalULong.allocationSize(value.`stateStore`) +
        FfiConverterOptionalULong.allocationSize(value.`eventCacheStore`) +
        FfiConverterOptionalULong.allocationSize(value.`mediaStore`) +
        FfiConverterOptionalULong.allocationSize(value.`searchIndex`)
    }

    override fun write(value: StoreSizes, buf: ByteBuffer) {
        FfiConverterOptionalULong.write(value.`cryptoStore`, buf)
        FfiConverterOptionalULong.write(value.`stateStore`, buf)
        FfiConverterOptionalULong.write(value.`eventCacheStore`, buf)
        FfiConverterOptionalULong.write(value.`mediaStore`, buf)
        FfiConverterOptionalULong.write(value.`searchIndex`, buf)
    }
}
