package com.a2a.madfooatcom.settings.myprofile.ui

/** Holds the owner's step two for BeneficiaryStepTwoClickListener, which loads its look-ups again. */
class BeneficiaryStepTwoHandler(@JvmField val fragment: ProfileBeneficiaryInformationStepTowFragment)
