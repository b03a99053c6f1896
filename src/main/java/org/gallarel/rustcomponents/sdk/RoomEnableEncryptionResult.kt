/*
 * Returns its Unit input unchanged, as enable-encryption produces no value.
 */
package org.gallarel.rustcomponents.sdk


internal object RoomEnableEncryptionResult : Function1<Unit, Unit> {
  override fun invoke(it: Unit): Unit = it
}
