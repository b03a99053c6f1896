package org.gallarel.rustcomponents.sdk

/**
 * @suppress
 */
public object FfiConverterTypeThreadListPaginationStateListener : FfiConverterCallbackInterface<ThreadListPaginationStateListener>()
