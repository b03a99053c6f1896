/*
 * Declares the callback converter for ThreadListEntriesListener, with every behavior inherited
 * from its base.
 */
package org.gallarel.rustcomponents.sdk

public object FfiConverterTypeThreadListEntriesListener: FfiConverterCallbackInterface<ThreadListEntriesListener>()
