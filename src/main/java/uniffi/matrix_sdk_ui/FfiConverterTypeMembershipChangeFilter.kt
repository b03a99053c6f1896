/*
 * Maps MembershipChangeFilter to a 4-byte int that is its one-based position, for example the
 * second constant is written as 2. Reads of 0 or past the last constant raise RuntimeException.
 */
package uniffi.matrix_sdk_ui

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterTypeMembershipChangeFilter: FfiConverterRustBuffer<MembershipChangeFilter> {
    override fun read(buf: ByteBuffer) = try {
        MembershipChangeFilter.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: MembershipChangeFilter) = 4UL
    override fun write(value: MembershipChangeFilter, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
