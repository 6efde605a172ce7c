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

/** The postpaid pay screen whose pay tap MirefenServicesPayClickListener sends to its view model. */
class PayFragmentFirstHolder(@JvmField val `this$0`: MirefenServicesPayFragment)

/** The postpaid pay screen whose pay tap MirefenServicesPaySecondClickListener sends to its view model. */
class PayFragmentSecondHolder(@JvmField val `this$0`: MirefenServicesPayFragment)

/** The prepaid step-one screen whose back tap PrePaidStepOneActionListener sends to its view model. */
class PrePaidStepOneBackHolder(@JvmField val `this$0`: MirefenServicePrePaidStepOneFragment)
