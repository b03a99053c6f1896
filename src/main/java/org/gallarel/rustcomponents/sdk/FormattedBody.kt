package org.gallarel.rustcomponents.sdk

/**
 * A formatted body: its format and the formatted text.
 */
data class FormattedBody (
    var `format`: MessageFormat,
    var `body`: String
) {
    companion object
}
