package com.a2a.madfooatcom.application.network.common

/**
 * Carries only its cause, and its type separates it from sibling RequestExceptions.
 */
data class NONVerified(val error: Throwable) : RequestException(error)
