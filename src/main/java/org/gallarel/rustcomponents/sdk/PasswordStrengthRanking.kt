package org.gallarel.rustcomponents.sdk

/**
 * The password score, from 0 (too guessable) to 4 (very unguessable).
 */
enum class PasswordStrengthRanking {
    TOO_GUESSABLE,
    VERY_GUESSABLE,
    SOMEWHAT_GUESSABLE,
    SAFELY_UNGUESSABLE,
    VERY_UNGUESSABLE;

    companion object
}
