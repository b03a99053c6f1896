package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeSqliteStoreBuilder: FfiConverter<SqliteStoreBuilder, Long> {

    /**
     * Lowering sends the result of uniffiCloneHandle, not this instance's own handle.
     */
    override fun lower(value: SqliteStoreBuilder): Long = value.uniffiCloneHandle()

    override fun lift(value: Long): SqliteStoreBuilder {
        // lift wraps the given handle in a new SqliteStoreBuilder and takes no clone of its own.
        return SqliteStoreBuilder(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): SqliteStoreBuilder {
        // Handles are always written as 8 bytes.
        return lift(buf.getLong())
    }

    override fun allocationSize(value: SqliteStoreBuilder) = 8UL

    override fun write(value: SqliteStoreBuilder, buf: ByteBuffer) {
        // Handles are always written as 8 bytes.
        buf.putLong(lower(value))
    }
}
