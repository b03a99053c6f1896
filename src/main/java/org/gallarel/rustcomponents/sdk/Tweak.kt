/*
 * Represents a tweak as one of three variants: a sound string, a highlight flag, or a named custom
 * string.
 */
package org.gallarel.rustcomponents.sdk

/**
 * Because the class is sealed, a when over Tweak that covers these three variants needs no else
 * branch.
 */
sealed class Tweak {
    data class Sound(val value: String) : Tweak() {
        companion object
    }

    data class Highlight(val value: Boolean) : Tweak() {
        companion object
    }

    data class Custom(
        val name: String,
        val value: String
    ) : Tweak() {
        companion object
    }

    companion object
}
