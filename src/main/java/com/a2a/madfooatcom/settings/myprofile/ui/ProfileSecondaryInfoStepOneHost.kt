package com.a2a.madfooatcom.settings.myprofile.ui

/** The secondary-info step one whose mobile number ProfileSecondaryInfoStepOneClickListener checks again. */
class ProfileSecondaryInfoStepOneHost(@JvmField val `this$0`: ProfileSecondaryInfoStepOneFragment)
