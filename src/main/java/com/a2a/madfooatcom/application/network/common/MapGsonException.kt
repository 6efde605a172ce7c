package com.a2a.madfooatcom.application.network.common

/**
 * Carries only its cause, so catchers can tell it apart by type.
 */
data class MapGsonException(val error: Throwable) : RequestException(error)
