/*
 * Converts OAuthCrossSigningResetInfo, whose only field is the approval URL string, so reading,
 * writing and sizing each come down to a single call on the string converter.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeOAuthCrossSigningResetInfo : FfiConverterRustBuffer<OAuthCrossSigningResetInfo> {
    override fun read(buf: ByteBuffer): OAuthCrossSigningResetInfo {
        return OAuthCrossSigningResetInfo(
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: OAuthCrossSigningResetInfo) = (
            FfiConverterString.allocationSize(value.approvalUrl)
    )

    override fun write(value: OAuthCrossSigningResetInfo, buf: ByteBuffer) {
            FfiConverterString.write(value.approvalUrl, buf)
    }
}
