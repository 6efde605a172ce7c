package com.a2a.madfooatcom.application.network.common

/**
 * An unchecked base for request failures that keeps the given error as its cause.
 */
open class RequestException(error: Throwable) : RuntimeException(error)
