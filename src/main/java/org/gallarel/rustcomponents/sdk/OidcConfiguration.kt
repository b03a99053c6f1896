package org.gallarel.rustcomponents.sdk

// The older name of the OAuth client configuration record; buildWithQrCode still takes it by this name.
typealias OidcConfiguration = OAuthConfiguration
