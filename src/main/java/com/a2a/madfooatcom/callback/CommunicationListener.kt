package com.a2a.madfooatcom.callback

import java.io.Serializable

/**
 * An action a screen hands to a dialog or another screen through navigation arguments, run when
 * the user confirms or cancels there. Serializable so the navigation Args can put it in a Bundle.
 */
interface CommunicationListener : Serializable {
    fun onExecute()
}
