/*
 * Builds the JNA binding to the native matrix_sdk_ffi library as a zero-argument function that
 * returns UniffiLib. Each invoke call loads the library, runs the contract-version and checksum
 * checks on it, and then registers every listed callback interface against that same instance
 * before returning it. The object has no fields and caches nothing, so each call repeats the whole
 * sequence.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Library
import com.sun.jna.Native

/**
 * Loads the native library, checks its contract and checksums and registers the callback interfaces.
 *
 * @suppress
 */
internal object UniffiLibLoader: (() -> UniffiLib) {
    override fun invoke(): UniffiLib {
        val componentName = "matrix_sdk_ffi"
        // findLibraryName turns the component name into the name JNA loads, and Native.load
        // creates a proxy implementing UniffiLib whose methods call the library's symbols.
        val library: Library = Native.load(findLibraryName(componentName), UniffiLib::class.java)
        val lib = library as UniffiLib
        
        // Both checks run before any registration, so registration starts only after both check
        // calls have returned.
        uniffiCheckContractApiVersion(lib)
        uniffiCheckApiChecksums(lib)
        // Every callback interface is registered against this same lib instance, one after
        // another; a new listener type needs its own register call added to this list.
        uniffiCallbackInterfaceAccountDataListener.register(lib)
        uniffiCallbackInterfaceBackupStateListener.register(lib)
        uniffiCallbackInterfaceBackupSteadyStateListener.register(lib)
        uniffiCallbackInterfaceClientDelegate.register(lib)
        uniffiCallbackInterfaceClientSessionDelegate.register(lib)
        uniffiCallbackInterfaceEnableRecoveryProgressListener.register(lib)
        uniffiCallbackInterfaceIdentityStatusChangeListener.register(lib)
        uniffiCallbackInterfaceIgnoredUsersListener.register(lib)
        uniffiCallbackInterfaceKnockRequestsListener.register(lib)
        uniffiCallbackInterfaceLiveLocationShareListener.register(lib)
        uniffiCallbackInterfaceMediaPreviewConfigListener.register(lib)
        uniffiCallbackInterfaceNotificationSettingsDelegate.register(lib)
        uniffiCallbackInterfacePaginationStatusListener.register(lib)
        uniffiCallbackInterfaceProgressWatcher.register(lib)
        uniffiCallbackInterfaceQrLoginProgressListener.register(lib)
        uniffiCallbackInterfaceRecoveryStateListener.register(lib)
        uniffiCallbackInterfaceRoomAccountDataListener.register(lib)
        uniffiCallbackInterfaceRoomDirectorySearchEntriesListener.register(lib)
        uniffiCallbackInterfaceRoomInfoListener.register(lib)
        uniffiCallbackInterfaceRoomListEntriesListener.register(lib)
        uniffiCallbackInterfaceRoomListLoadingStateListener.register(lib)
        uniffiCallbackInterfaceRoomListServiceStateListener.register(lib)
        uniffiCallbackInterfaceRoomListServiceSyncIndicatorListener.register(lib)
        uniffiCallbackInterfaceSendQueueRoomErrorListener.register(lib)
        uniffiCallbackInterfaceSessionVerificationControllerDelegate.register(lib)
        uniffiCallbackInterfaceSyncServiceStateObserver.register(lib)
        uniffiCallbackInterfaceTimelineListener.register(lib)
        uniffiCallbackInterfaceTypingNotificationsListener.register(lib)
        uniffiCallbackInterfaceUnableToDecryptDelegate.register(lib)
        uniffiCallbackInterfaceVerificationStateListener.register(lib)
        uniffiCallbackInterfaceWidgetCapabilitiesProvider.register(lib)
        
        return lib
    }
}
