/*
 * Declares the builder surface for configuring and creating a Client. The setters cover server
 * address, TLS certificates, proxy, request settings, session storage, encryption, backup and
 * sliding sync options, and each returns a ClientBuilder so calls can chain. Configuration ends
 * with one of two suspend methods, build or buildWithQrCode, which yield the Client. Only the
 * signatures are fixed here; behaviour lives in the implementing ClientBuilder.
 */
package org.gallarel.rustcomponents.sdk

import uniffi.matrix_sdk.BackupDownloadStrategy
import uniffi.matrix_sdk_crypto.CollectStrategy
import uniffi.matrix_sdk_crypto.DecryptionSettings

/**
 * Each setter returns a new ClientBuilder to chain on. build is marked suspend and must be called
 * from a coroutine or another suspend function.
 */
interface ClientBuilderInterface {
    fun `addRootCertificates`(`certificates`: List<ByteArray>): ClientBuilder

    fun `autoEnableBackups`(`autoEnableBackups`: Boolean): ClientBuilder

    fun `autoEnableCrossSigning`(`autoEnableCrossSigning`: Boolean): ClientBuilder

    fun `backupDownloadStrategy`(`backupDownloadStrategy`: BackupDownloadStrategy): ClientBuilder

    suspend fun `build`(): Client

    /**
     * An alternative to build that takes QR code login data and an OIDC configuration, together
     * with a listener for login progress.
     */
    suspend fun `buildWithQrCode`(`qrCodeData`: QrCodeData, `oidcConfiguration`: OidcConfiguration, `progressListener`: QrLoginProgressListener): Client

    fun `crossProcessLockConfig`(`crossProcessLockConfig`: CrossProcessLockConfig): ClientBuilder

    fun `crossProcessStoreLocksHolderName`(`holderName`: String): ClientBuilder

    fun `decryptionSettings`(`decryptionSettings`: DecryptionSettings): ClientBuilder

    fun `disableAutomaticTokenRefresh`(): ClientBuilder

    fun `disableBuiltInRootCertificates`(): ClientBuilder

    fun `disableSslVerification`(): ClientBuilder

    fun `enableOidcRefreshLock`(): ClientBuilder

    fun `enableShareHistoryOnInvite`(`enableShareHistoryOnInvite`: Boolean): ClientBuilder

    fun `homeserverUrl`(`url`: String): ClientBuilder

    fun `proxy`(`url`: String): ClientBuilder

    fun `requestConfig`(`config`: RequestConfig): ClientBuilder

    fun `roomKeyRecipientStrategy`(`strategy`: CollectStrategy): ClientBuilder

    fun `serverName`(`serverName`: String): ClientBuilder

    fun `serverNameOrHomeserverUrl`(`serverNameOrUrl`: String): ClientBuilder

    /**
     * The three session size and limit setters take kotlin.UInt?, so the values are unsigned and
     * null is accepted as an argument.
     */
    fun `sessionCacheSize`(`cacheSize`: kotlin.UInt?): ClientBuilder

    fun `sessionJournalSizeLimit`(`limit`: kotlin.UInt?): ClientBuilder

    fun `sessionPassphrase`(`passphrase`: String?): ClientBuilder

    /**
     * Both paths must be given together, and neither may be null.
     */
    fun `sessionPaths`(`dataPath`: String, `cachePath`: String): ClientBuilder

    fun `sessionPoolMaxSize`(`poolMaxSize`: kotlin.UInt?): ClientBuilder

    /**
     * Takes a ClientSessionDelegate, whose methods read a Session by user ID and save a Session.
     */
    fun `setSessionDelegate`(`sessionDelegate`: ClientSessionDelegate): ClientBuilder

    fun `slidingSyncVersionBuilder`(`versionBuilder`: SlidingSyncVersionBuilder): ClientBuilder

    fun `sqliteStore`(`config`: SqliteStoreBuilder): ClientBuilder

    fun `systemIsMemoryConstrained`(): ClientBuilder

    fun `userAgent`(`userAgent`: String): ClientBuilder

    fun `username`(`username`: String): ClientBuilder

    fun `withRawX509Signer`(`signer`: RawX509Signer): ClientBuilder

    fun `withRawX509Verifier`(`verifier`: RawX509Verifier): ClientBuilder

    companion object
}
