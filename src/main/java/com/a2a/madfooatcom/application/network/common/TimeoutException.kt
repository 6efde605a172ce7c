/*
 * Wraps the causing throwable as a RequestException subtype for timeouts.
 */
package com.a2a.madfooatcom.application.network.common

data class TimeoutException(val error : Throwable) : RequestException(error)
