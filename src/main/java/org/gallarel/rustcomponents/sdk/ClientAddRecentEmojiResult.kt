package org.gallarel.rustcomponents.sdk

/**
 * Identity on Unit, because adding an emoji returns no value.
 */
internal object ClientAddRecentEmojiResult : (Unit) -> Unit {
    public override fun invoke(it: Unit) = it
}
