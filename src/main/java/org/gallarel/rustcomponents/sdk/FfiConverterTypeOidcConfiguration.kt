package org.gallarel.rustcomponents.sdk

// The older name of the converter of OAuthConfiguration, which OidcConfiguration stands for.
typealias FfiConverterTypeOidcConfiguration = FfiConverterTypeOAuthConfiguration
