package com.a2a.madfooatcom.settings.myprofile.ui

import android.view.View

/** Holds the add-account screen and its view for AddAccountSubmitListener, which sends the typed number. */
class AddAccountButtonHandler(@JvmField val fragment: AddAccountFragment, @JvmField val view: View)
