package com.a2a.madfooatcom.application.network.common

import java.io.IOException

/**
 * An IOException with a fixed message for when there is no internet connection.
 */
class NoConnectivityException : IOException("No Internet Connection")
