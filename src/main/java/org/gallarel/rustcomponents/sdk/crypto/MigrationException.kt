/*
 * migrate, migrateSessions and migrateRoomSettings name this class as their error handler.
 */
package org.gallarel.rustcomponents.sdk.crypto

/**
 * Why a legacy store could not be migrated.
 */
sealed class MigrationException : kotlin.Exception() {

    class Generic(
        val `errorMessage`: kotlin.String) : MigrationException() {
        /**
         * The message is built on each read: errorMessage "locked" gives "errorMessage=locked".
         */
        override val message
            get() = "errorMessage=${ `errorMessage` }"
    }

    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<MigrationException> {
        override fun lift(error_buf: RustBuffer.ByValue): MigrationException = FfiConverterTypeMigrationError.lift(error_buf)
    }
}
