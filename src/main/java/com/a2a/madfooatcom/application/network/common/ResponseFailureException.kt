package com.a2a.madfooatcom.application.network.common

import com.a2a.madfooatcom.application.data.model.Result

/**
 * Carries the cause and an optional Result describing the failed response.
 */
data class ResponseFailureException(val error: Throwable, val result: Result?) : RequestException(error)
