package org.gallarel.rustcomponents.sdk

import uniffi.matrix_sdk.OAuthAuthorizationData
import uniffi.matrix_sdk.ServerVendorInfo
import uniffi.matrix_sdk.TileServerInfo
import uniffi.matrix_sdk_base.MediaRetentionPolicy
import uniffi.ruma_events.RoomAccountDataEventType

/**
 * Members marked suspend must be called from a coroutine or another suspend function. The rest
 * return without suspending. Nullable return types are part of the contract, so callers check for
 * null before use.
 */
interface ClientInterface {
    /**
     * Abort the given OAuth 2.0 authorization.
     *
     * This will remove the state for the OAuth 2.0 authorization from the store and invalidate the
     * refresh token if we know it.
     *
     * This method should be used to roll back the registration process when the user cancels the
     * authorization.
     *
     * If the authorization was already completed, it is better to use the logout method, to properly
     * end the session.
     */
    suspend fun `abortOauthAuth`(`authorizationData`: OAuthAuthorizationData)

    /**
     * Fetches the content of the account data event of the given `type`.
     */
    suspend fun `accountData`(`eventType`: String): String?

    suspend fun `accountUrl`(`action`: AccountManagementAction?): String?

    suspend fun `availableSlidingSyncVersions`(): List<SlidingSyncVersion>

    suspend fun `avatarUrl`(): String?

    suspend fun `awaitRoomRemoteEcho`(`roomId`: String): Room

    suspend fun `cachedAvatarUrl`(): String?

    fun `canDeactivateAccount`(): Boolean

    /**
     * The SyncService argument is nullable, so the call is valid without one.
     */
    suspend fun `clearCaches`(`syncService`: SyncService?)

    suspend fun `clearUserStatus`()

    suspend fun `contentScanner`(): ContentScanner?

    suspend fun `createRoom`(`request`: CreateRoomParameters): String

    /**
     * initialDeviceName and deviceId may be null, as in login and loginWithEmail.
     */
    suspend fun `customLoginWithJwt`(`jwt`: String, `initialDeviceName`: String?, `deviceId`: String?)

    suspend fun `deactivateAccount`(`authData`: AuthData?, `eraseData`: Boolean)

    suspend fun `deletePusher`(`identifiers`: PusherIdentifiers)

    fun `deviceId`(): String

    /**
     * If set to true, will disable all well-known lookup requests, meaning that the client will
     * assume the user-supplied homeserver url is valid, and would derive the following API urls
     * from this:
     * ```
     *  "m.homeserver": {
     *      "base_url": homeserver_url
     *  },
     *  "m.identity_server": {
     *      "base_url": homeserver_url
     *  },
     * ```
     * The list of supported versions is still fetched from the homeserver, without any change.
     *
     * If set to false, will re-enable well-known lookup requests.
     */
    fun `disableWellKnownLookup`(`disable`: Boolean)

    /**
     * Returns a non-null String, unlike avatarUrl and cachedAvatarUrl.
     */
    suspend fun `displayName`(): String

    suspend fun `enableAllSendQueues`(`enable`: Boolean)

    fun `enableAutomaticCallStatus`(`enabled`: Boolean)

    fun `enableSendQueueUploadProgress`(`enable`: Boolean)

    /**
     * The Encryption API allows you to manage E2EE related settings like recovery, backups and device verification.
     */
    fun `encryption`(): Encryption

    suspend fun `fetchMediaPreviewConfig`(): MediaPreviewConfig?

    fun `getDmRoom`(`userId`: String): Room?

    fun `getDmRooms`(`userId`: String): List<Room>

    suspend fun `getInviteAvatarsDisplayPolicy`(): InviteAvatars

    /**
     * The limit is a ULong. Converting it with toLong() turns values above Long.MAX_VALUE
     * negative, so compare as ULong, or convert file sizes with toULong().
     */
    suspend fun `getMaxMediaUploadSize`(): ULong

    suspend fun `getMediaContent`(`mediaSource`: MediaSource): ByteArray

    /**
     * Only mimeType is required; filename and tempDir may be null. useCache has no default, so
     * every caller picks it.
     */
    suspend fun `getMediaFile`(`mediaSource`: MediaSource, `filename`: String?, `mimeType`: String, `useCache`: Boolean, `tempDir`: String?): MediaFileHandle

    suspend fun `getMediaPreviewDisplayPolicy`(): MediaPreviews

    /**
     * Width and height are ULong, so an Int view size needs toULong(). A negative Int wraps, e.g.
     * -1 becomes 18446744073709551615.
     */
    suspend fun `getMediaThumbnail`(`mediaSource`: MediaSource, `width`: ULong, `height`: ULong): ByteArray

    suspend fun `getNotificationSettings`(): NotificationSettings

    suspend fun `getProfile`(`userId`: String): UserProfile

    suspend fun `getRecentlyVisitedRooms`(): List<String>

    fun `getRoom`(`roomId`: String): Room?

    suspend fun `getRoomPreviewFromRoomAlias`(`roomAlias`: String): RoomPreview

    suspend fun `getRoomPreviewFromRoomId`(`roomId`: String, `viaServers`: List<String>): RoomPreview

    suspend fun `getSessionVerificationController`(): SessionVerificationController

    suspend fun `getStoreSizes`(): StoreSizes

    /**
     * A debug vector for attaching to bug reports. This API is not stable and may change between releases.
     *
     * For testing and experimentation only, other use is unsupported.
     */
    suspend fun `getUrl`(`url`: String): ByteArray

    /**
     * A debug vector for attaching to bug reports. This API is not stable and may change between releases.
     * note: ts is a millisecond timestamp
     *
     * For testing and experimentation only, other use is unsupported.
     */
    suspend fun `getUrlPreview`(`url`: String, `ts`: ULong?): String?

    fun `homeserver`(): String

    /**
     * Get the capabilities of the homeserver.
     *
     * This method should be used to check what features are supported by the homeserver.
     */
    fun `homeserverCapabilities`(): HomeserverCapabilities

    /**
     * Information about the login options for the client's homeserver.
     */
    suspend fun `homeserverLoginDetails`(): HomeserverLoginDetails

    /**
     * Ignore a user
     */
    suspend fun `ignoreUser`(`userId`: String)

    /**
     * Returns the list of users ignored by the current user
     */
    suspend fun `ignoredUsers`(): List<String>

    suspend fun `isLivekitRtcSupported`(): Boolean

    /**
     * Indicates if the server support login with QR code.
     * This makes a request to the `.well-known` endpoint.
     */
    suspend fun `isLoginWithQrCodeSupported`(): Boolean

    suspend fun `isProfilesSlidingSyncExtensionSupported`(): Boolean

    /**
     * Is the client capable of submitting a room report?
     *
     * This information is only available when the client is authenticated,
     * and will return `false` otherwise.
     *
     * Always returns `false` if the client is not authenticated.
     */
    suspend fun `isReportRoomApiSupported`(): Boolean

    suspend fun `isRoomAliasAvailable`(`alias`: String): Boolean

    suspend fun `isUserStatusSupported`(): Boolean

    suspend fun `joinRoomById`(`roomId`: String): Room

    /**
     * Accepts either a room ID or an alias plus a non-null serverNames list. joinRoomById takes a
     * room ID only.
     */
    suspend fun `joinRoomByIdOrAlias`(`roomIdOrAlias`: String, `serverNames`: List<String>): Room

    /**
     * The reason may be null, but serverNames is a non-null list.
     */
    suspend fun `knock`(`roomIdOrAlias`: String, `reason`: String?, `serverNames`: List<String>): Room

    suspend fun `login`(`username`: String, `password`: String, `initialDeviceName`: String?, `deviceId`: String?)

    suspend fun `loginWithEmail`(`email`: String, `password`: String, `initialDeviceName`: String?, `deviceId`: String?)

    suspend fun `loginWithOauthCallback`(`callbackUrl`: String)

    suspend fun `logout`()

    suspend fun `markAllRoomsAsRead`()

    fun `newGrantLoginWithQrCodeHandler`(): GrantLoginWithQrCodeHandler

    /**
     * Needs an OAuthConfiguration; newGrantLoginWithQrCodeHandler above takes no arguments.
     */
    fun `newLoginWithQrCodeHandler`(`oauthConfiguration`: OAuthConfiguration): LoginWithQrCodeHandler

    suspend fun `notificationClient`(`processSetup`: NotificationProcessSetup): NotificationClient

    fun `observeAccountDataEvent`(`eventType`: AccountDataEventType, `listener`: AccountDataListener): TaskHandle

    fun `observeRoomAccountDataEvent`(`roomId`: String, `eventType`: RoomAccountDataEventType, `listener`: RoomAccountDataListener): TaskHandle

    /**
     * Optimize the stores for this client.
     *
     * The SDK will optimize the SqliteStateStore and the SqliteEventCacheStore
     * by vacuuming and cleaning up some tables the next time the client restarts.
     *
     * The optimizations can be quite CPU heavy and might not work or might not be
     * needed at all, thankfully they don't need to run that often, this command
     * can be used to postpone the optimization until the next restart of a client,
     * e.g. when an iOS extension becomes active instead of having it lock up the main
     * process when the main app starts.
     */
    suspend fun `optimizeStores`()

    suspend fun `pause`()

    /**
     * Register a notification handler.
     *
     * Must be called *before* the first call to `sync` on the client. If
     * `sync` was already called, call `ClientInterface::pause`, wait for it to
     * shut down, then call `sync` again.
     *
     * Otherwise, the events will be processed, but the notifications will be
     * dropped.
     */
    suspend fun `registerNotificationHandler`(`listener`: SyncNotificationListener)

    suspend fun `removeAvatar`()

    suspend fun `requestOpenidToken`(): OpenIdToken

    /**
     * Reset the client's supported versions.
     * Only meant to be used on a client that is still waiting for a successful login.
     */
    suspend fun `resetSupportedVersions`()

    suspend fun `resetWellKnown`()

    suspend fun `resolveRoomAlias`(`roomAlias`: String): ResolvedRoomAlias?

    suspend fun `restoreSession`(`session`: Session)

    /**
     * This is restoreSession plus RoomLoadSettings; restoreSession takes only the Session.
     */
    suspend fun `restoreSessionWith`(`session`: Session, `roomLoadSettings`: RoomLoadSettings)

    suspend fun `resume`()

    suspend fun `roomAliasExists`(`roomAlias`: String): Boolean

    fun `roomDirectorySearch`(): RoomDirectorySearch

    fun `rooms`(): List<Room>

    /**
     * The limit is a ULong, so an Int count needs toULong().
     */
    suspend fun `searchUsers`(`searchTerm`: String, `limit`: ULong): SearchUsersResults

    fun `server`(): String?

    suspend fun `serverVendorInfo`(): ServerVendorInfo

    fun `session`(): Session

    /**
     * Type and content are plain strings, the same String form that accountData takes and returns.
     */
    suspend fun `setAccountData`(`eventType`: String, `content`: String)

    suspend fun `setAvatarUrl`(`url`: String)

    suspend fun `setContentScanner`(`contentScanner`: ContentScanner?)

    /**
     * Both the delegate and the returned TaskHandle are nullable, so passing null is allowed and a
     * null handle must be handled.
     */
    fun `setDelegate`(`delegate`: ClientDelegate?): TaskHandle?

    suspend fun `setDisplayName`(`name`: String)

    suspend fun `setInviteAvatarsDisplayPolicy`(`policy`: InviteAvatars)

    suspend fun `setMediaPreviewDisplayPolicy`(`policy`: MediaPreviews)

    suspend fun `setMediaRetentionPolicy`(`policy`: MediaRetentionPolicy)

    suspend fun `setPresence`(`presence`: PresenceState, `immediate`: Boolean)

    /**
     * Every argument but profileTag is non-null. The append flag has no default and the caller
     * must always choose it.
     */
    suspend fun `setPusher`(`identifiers`: PusherIdentifiers, `kind`: PusherKind, `appDisplayName`: String, `deviceDisplayName`: String, `profileTag`: String?, `lang`: String, `append`: Boolean)

    suspend fun `setUserStatus`(`status`: UserStatus)

    suspend fun `setUtdDelegate`(`utdDelegate`: UnableToDecryptDelegate)

    /**
     * Returns one version without suspending. availableSlidingSyncVersions suspends and returns a
     * list.
     */
    fun `slidingSyncVersion`(): SlidingSyncVersion

    suspend fun `spaceService`(): SpaceService

    suspend fun `startSsoLogin`(`redirectUrl`: String, `idpId`: String?): SsoHandler

    fun `subscribeToDuplicateKeyUploadErrors`(`listener`: DuplicateKeyUploadErrorListener): TaskHandle

    fun `subscribeToIgnoredUsers`(`listener`: IgnoredUsersListener): TaskHandle

    /**
     * This subscription suspends while subscribeToOwnProfile and subscribeToIgnoredUsers do not,
     * so it can only be started from a coroutine.
     */
    suspend fun `subscribeToMediaPreviewConfig`(`listener`: MediaPreviewConfigListener): TaskHandle

    fun `subscribeToOwnBeaconInfoUpdates`(`listener`: BeaconInfoListener): TaskHandle

    fun `subscribeToOwnProfile`(`listener`: ProfileListener): TaskHandle

    /**
     * Unlike most subscribe methods this returns a nullable TaskHandle, so callers must handle
     * null as well as a handle.
     */
    suspend fun `subscribeToRoomInfo`(`roomId`: String, `listener`: RoomInfoListener): TaskHandle?

    fun `subscribeToSendQueueStatus`(`listener`: SendQueueRoomErrorListener): TaskHandle

    suspend fun `subscribeToSendQueueUpdates`(`listener`: SendQueueRoomUpdateListener): TaskHandle

    suspend fun `syncOnceV2`(`settings`: SyncSettingsV2): SyncResponseV2

    /**
     * Creates a new SyncService for syncing the client.
     */
    fun `syncService`(): SyncServiceBuilder

    /**
     * This call does not suspend and returns a TaskHandle, with results going to the listener.
     * syncOnceV2 above suspends and returns one SyncResponseV2 instead.
     */
    fun `syncV2`(`settings`: SyncSettingsV2, `listener`: SyncListenerV2): TaskHandle

    suspend fun `tileServer`(): TileServerInfo

    suspend fun `trackRecentlyVisitedRoom`(`room`: String)

    suspend fun `unignoreUser`(`userId`: String)

    suspend fun `uploadAvatar`(`mimeType`: String, `data`: ByteArray)

    /**
     * progressWatcher may be null. The upload result comes back as a String.
     */
    suspend fun `uploadMedia`(`mimeType`: String, `data`: ByteArray, `progressWatcher`: ProgressWatcher?): String

    /**
     * Requests the URL to present to the user for login.
     *
     * # Arguments
     *
     * * `oauth_configuration` - The configuration used for OIDC dynamic registration.
     *
     * * `prompt` - Whether the OpenID Connect provider should show a login or a
     * registration page by default. Set to `None` to let the OpenID Connect provider
     * decide.
     *
     * * `login_hint` - A generic login hint that an identity provider can use to
     * pre-fill the login form. See [section 3.1.2.1][authorization-request] of the
     * Openid Connect specification for more information.
     *
     * * `device_id` - The unique ID that will be associated with the session. If
     * not set, a random one will be generated. It can be an existing device ID
     * from a previous login call. Note that this should be done only if the client
     * also holds the corresponding encryption keys.
     *
     * * `additional_scopes` - The scopes to request in addition to those required
     * by the specification. This can be used to request scopes from the
     * [Matrix Spec Proposals][matrix-spec-proposals] that have not been accepted
     * by the specification yet in order to experiment an upcoming feature.
     *
     * [authorization-request]: https://openid.net/specs/openid-connect-core-1_0.html#AuthRequest
     * [stable-scope]: https://spec.gallarel.org/unstable/client-server-api/#oidc-scopes
     * [unstable-scope]: https://spec.gallarel.org/unstable/client-server-api/#allocated-identifiers
     * [matrix-spec-proposals]: https://github.com/matrix-org/gallarel-spec-proposals
     */
    suspend fun `urlForOauth`(`oauthConfiguration`: OAuthConfiguration, `prompt`: OAuthPrompt?, `loginHint`: String?, `deviceId`: String?, `additionalScopes`: List<String>?): OAuthAuthorizationData

    fun `userId`(): String

    fun `userIdServerName`(): String

    suspend fun `addRecentEmoji`(`emoji`: String)

    suspend fun `getRecentEmojis`(): List<RecentEmoji>

    /**
     * Get a new search service
     */
    fun `searchService`(): SearchService

    /**
     * The empty companion lets extension functions be declared on ClientInterface.Companion.
     */
    companion object
}
