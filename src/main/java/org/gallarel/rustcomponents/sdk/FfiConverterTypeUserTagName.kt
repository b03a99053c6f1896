/*
 * Serializes a UserTagName as just its name string, so its buffer form and size are exactly those
 * of FfiConverterString.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeUserTagName : FfiConverterRustBuffer<UserTagName> {
    override fun read(buf: ByteBuffer): UserTagName {
        return UserTagName(
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: UserTagName) = (
        FfiConverterString.allocationSize(value.name)
    )

    override fun write(value: UserTagName, buf: ByteBuffer) {
        FfiConverterString.write(value.name, buf)
    }
}
