package com.a2a.madfooatcom.application.network.common

/**
 * Carries only its causing Throwable as a distinct RequestException subtype.
 */
data class NoRequestException(val error: Throwable) : RequestException(error)
