package org.gallarel.rustcomponents.sdk

/**
 * The level of a log line.
 */
enum class LogLevel {
    ERROR,
    WARN,
    INFO,
    DEBUG,
    TRACE;

    companion object
}
