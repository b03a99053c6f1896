/*
 * One method, destroy, for freeing what an object holds natively.
 */
package org.gallarel.rustcomponents.sdk.crypto

interface Disposable {
    fun destroy()
}
