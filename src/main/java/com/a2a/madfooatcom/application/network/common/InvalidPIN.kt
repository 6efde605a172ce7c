package com.a2a.madfooatcom.application.network.common

import com.a2a.madfooatcom.application.data.model.Result

/**
 * Carries the cause and an optional Result for an invalid-PIN failure.
 */
data class InvalidPIN(val error: Throwable, val result: Result?) : RequestException(error)
