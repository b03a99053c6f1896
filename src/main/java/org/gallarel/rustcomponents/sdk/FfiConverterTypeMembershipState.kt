/*
 * Encodes MembershipState in a ByteBuffer as a 4-byte integer tag from 1 to 6. Only the Custom
 * case adds a payload: its string, written by FfiConverterString right after the tag. read, write
 * and allocationSize must all use the same tag numbers, because the tag is the only thing that
 * tells the variants apart.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeMembershipState : FfiConverterRustBuffer<MembershipState> {
    override fun read(buf: ByteBuffer): MembershipState =
        when (buf.getInt()) {
            1 -> MembershipState.Ban
            2 -> MembershipState.Invite
            3 -> MembershipState.Join
            4 -> MembershipState.Knock
            5 -> MembershipState.Leave
            // Tag 6 is the only one with data after it, so read takes the string that follows. Any
            // other number, such as 0 or 7, goes to the else branch and throws.
            6 -> MembershipState.Custom(
                FfiConverterString.read(buf)
            )

            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }

    /**
     * Each variant with no data takes exactly 4 bytes, the size of its tag. Custom takes those 4
     * bytes plus whatever FfiConverterString reports for its text.
     */
    override fun allocationSize(value: MembershipState): ULong =
        when (value) {
            is MembershipState.Ban ->
                4UL

            is MembershipState.Invite ->
                4UL

            is MembershipState.Join ->
                4UL

            is MembershipState.Knock ->
                4UL

            is MembershipState.Leave ->
                4UL

            is MembershipState.Custom ->
                4UL + FfiConverterString.allocationSize(value.value)
        }

    override fun write(
        value: MembershipState,
        buf: ByteBuffer,
    ) {
        when (value) {
            is MembershipState.Ban -> {
                buf.putInt(1)
                Unit
            }

            is MembershipState.Invite -> {
                buf.putInt(2)
                Unit
            }

            is MembershipState.Join -> {
                buf.putInt(3)
                Unit
            }

            is MembershipState.Knock -> {
                buf.putInt(4)
                Unit
            }

            is MembershipState.Leave -> {
                buf.putInt(5)
                Unit
            }

            is MembershipState.Custom -> {
                // The tag has to go before the string. read uses the tag to pick the Custom
                // branch, and only then reads the payload.
                buf.putInt(6)
                FfiConverterString.write(value.value, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}
