/*
 * Returns its Unit input unchanged, since a void edit future yields no value.
 */
package org.gallarel.rustcomponents.sdk


internal object RoomEditResult : Function1<Unit, Unit> {
  override fun invoke(it: Unit): Unit = it
}
