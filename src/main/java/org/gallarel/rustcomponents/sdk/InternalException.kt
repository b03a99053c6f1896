/*
 * A plain exception carrying a message. uniffiCloneHandle throws it on NoHandle objects.
 */
package org.gallarel.rustcomponents.sdk

class InternalException(message: String) : kotlin.Exception(message)
