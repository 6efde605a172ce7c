package com.a2a.madfooatcom.settings.myprofile.ui

import androidx.fragment.app.Fragment

/** Holds the address screen for AddressProfileBackListener, which goes back from it to my profile. */
class AddressProfileBackHandler(@JvmField val fragment: Fragment)
