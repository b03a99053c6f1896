/*
 * Turns a raw Long into a NotificationClient by delegating to
 * FfiConverterTypeNotificationClient.lift.
 */
package org.gallarel.rustcomponents.sdk

import kotlin.jvm.functions.Function1

internal object NotificationClientLift: Function1<Long, NotificationClient> {
    override fun invoke(it: Long): NotificationClient {
        return FfiConverterTypeNotificationClient.lift(it)
    }
}
