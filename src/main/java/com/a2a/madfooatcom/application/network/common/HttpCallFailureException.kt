package com.a2a.madfooatcom.application.network.common

/**
 * Wraps the failed HTTP call's cause as a RequestException subtype.
 */
data class HttpCallFailureException(val error: Throwable) : RequestException(error)
