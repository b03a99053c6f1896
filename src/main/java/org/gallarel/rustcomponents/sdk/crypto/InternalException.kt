/*
 * Thrown for native panics, unknown call statuses and handle misuse.
 */
package org.gallarel.rustcomponents.sdk.crypto

class InternalException(message: String) : kotlin.Exception(message)
