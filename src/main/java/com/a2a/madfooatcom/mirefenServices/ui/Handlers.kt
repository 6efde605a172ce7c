package com.a2a.madfooatcom.mirefenServices.ui

import androidx.fragment.app.Fragment

/** The confirmation screen that goes on to the dashboard once paid (DashboardClickListener). */
class ConfirmationFragmentHolder(@JvmField val fragment: Fragment)

/** The inquiry screen that InquireClickListener sends its taps to. */
class InquireFragmentHolder(@JvmField val `this$0`: MirefenServicesInquireFragment)

/** The prepaid step-one screen whose next button PrePaidStepOneClickListener serves. */
class PrePaidStepOneNextHolder(@JvmField val `this$0`: MirefenServicePrePaidStepOneFragment)

/** The prepaid step-two screen that PrePaidStepTwoClickListener sends its taps to. */
class PrePaidStepTwoHolder(@JvmField val `this$0`: MirefenServicePrePaidStepTwoFragment)
