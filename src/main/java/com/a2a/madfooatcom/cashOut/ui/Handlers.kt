package com.a2a.madfooatcom.cashOut.ui

import androidx.fragment.app.Fragment

/** The cash-out screen whose fee request a retry runs again (CashOutFragmentActionClickListener). */
class CashOutRetryHandler(@JvmField val fragment: CashOutFragment)

/** The cash-out screen whose merchant fee request a retry runs again (CashOutGuardClickListener). */
class CashOutConfirmHandler(@JvmField val fragment: CashOutFragment)

/** The ATM confirmation screen that goes back to the cash-out screen (AtmConfirmationBackClickListener). */
class AtmConfirmationHandler(@JvmField val fragment: Fragment)

/** The confirmation screen that goes back to the cash-out screen (AgentConfirmationBackClickListener). */
class AgentConfirmationHandler(@JvmField val fragment: Fragment)
