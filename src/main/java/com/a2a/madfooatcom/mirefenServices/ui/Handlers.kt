package com.a2a.madfooatcom.mirefenServices.ui

import androidx.fragment.app.Fragment

/** The confirmation screen that goes on to the dashboard once paid (DashboardClickListener). */
class ConfirmationFragmentHolder(@JvmField val fragment: Fragment)
