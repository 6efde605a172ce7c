package com.a2a.madfooatcom.settings.myprofile.ui

/** Holds the alias screen for AliasOtpClickListener, which asks its OTP view model for a token. */
class AliasProfileHandler(@JvmField val fragment: AliasProfileFragment)
