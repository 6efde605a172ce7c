package com.a2a.madfooatcom.application.network.common

/**
 * Carries only its cause, so handlers can match an unreachable-server case by type.
 */
data class ServerUnreachableException(val error:Throwable): RequestException(error)
