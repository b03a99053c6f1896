/*
 * Encodes the Request variants behind an Int tag, from 1 for ToDevice to 5 for KeysBackup, each
 * followed by its fields in write order. The Request values that OlmMachine's outgoingRequests,
 * shareRoomKey and backupRoomKeys return are decoded this way, and KeyRequestPair holds them.
 * allocationSize gives an upper bound for the buffer that write then fills.
 */
package org.gallarel.rustcomponents.sdk.crypto

import java.nio.ByteBuffer

/**
 * An Int tag from 1 picks the variant, and its fields follow.
 */
public object FfiConverterTypeRequest : FfiConverterRustBuffer<Request> {
    override fun read(buf: ByteBuffer): Request {
        // The tag is consumed first; any value outside 1 to 5 reaches the throw, and the pairing
        // of numbers with variants must match write.
        return when (buf.getInt()) {
            // Three strings, read positionally in the order write puts them: requestId, eventType,
            // body.
            1 -> Request.ToDevice(
                FfiConverterString.read(buf),
                FfiConverterString.read(buf),
                FfiConverterString.read(buf),
            )
            2 -> Request.KeysUpload(
                FfiConverterString.read(buf),
                FfiConverterString.read(buf),
            )
            // Only KeysQuery carries a list: users is a sequence of strings, not a single string.
            3 -> Request.KeysQuery(
                FfiConverterString.read(buf),
                FfiConverterSequenceString.read(buf),
            )
            4 -> Request.SignatureUpload(
                FfiConverterString.read(buf),
                FfiConverterString.read(buf),
            )
            // Reads requestId, version and rooms; rooms is a single string here, not a list.
            5 -> Request.KeysBackup(
                FfiConverterString.read(buf),
                FfiConverterString.read(buf),
                FfiConverterString.read(buf),
            )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Each case adds the 4-byte tag to its fields' bounds. For example, KeysUpload with requestId
     * "r1" and body "{}" reserves 4 + 10 + 10 = 24, while write fills only 4 + 6 + 6 = 16.
     */
    override fun allocationSize(value: Request) = when (value) {
            is Request.ToDevice -> (
                4UL
                + FfiConverterString.allocationSize(value.`requestId`)
                + FfiConverterString.allocationSize(value.`eventType`)
                + FfiConverterString.allocationSize(value.`body`)
            )
            is Request.KeysUpload -> (
                4UL
                + FfiConverterString.allocationSize(value.`requestId`)
                + FfiConverterString.allocationSize(value.`body`)
            )
            is Request.KeysQuery -> (
                4UL
                + FfiConverterString.allocationSize(value.`requestId`)
                + FfiConverterSequenceString.allocationSize(value.`users`)
            )
            is Request.SignatureUpload -> (
                4UL
                + FfiConverterString.allocationSize(value.`requestId`)
                + FfiConverterString.allocationSize(value.`body`)
            )
            is Request.KeysBackup -> (
                4UL
                + FfiConverterString.allocationSize(value.`requestId`)
                + FfiConverterString.allocationSize(value.`version`)
                + FfiConverterString.allocationSize(value.`rooms`)
            )
    }

    /**
     * Each branch writes its tag and then its fields, in the order read takes them; a new variant
     * needs the same tag in read, allocationSize and here.
     */
    override fun write(value: Request, buf: ByteBuffer) {
        when (value) {
            is Request.ToDevice -> {
                buf.putInt(1)
                FfiConverterString.write(value.`requestId`, buf)
                FfiConverterString.write(value.`eventType`, buf)
                FfiConverterString.write(value.`body`, buf)
                Unit
            }
            is Request.KeysUpload -> {
                buf.putInt(2)
                FfiConverterString.write(value.`requestId`, buf)
                FfiConverterString.write(value.`body`, buf)
                Unit
            }
            is Request.KeysQuery -> {
                // Tag 3 is followed by the requestId string and then the users list in the format
                // of FfiConverterSequenceString.
                buf.putInt(3)
                FfiConverterString.write(value.`requestId`, buf)
                FfiConverterSequenceString.write(value.`users`, buf)
                Unit
            }
            is Request.SignatureUpload -> {
                buf.putInt(4)
                FfiConverterString.write(value.`requestId`, buf)
                FfiConverterString.write(value.`body`, buf)
                Unit
            }
            is Request.KeysBackup -> {
                buf.putInt(5)
                FfiConverterString.write(value.`requestId`, buf)
                FfiConverterString.write(value.`version`, buf)
                FfiConverterString.write(value.`rooms`, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}
