package com.a2a.madfooatcom.efawateercom.addbill.ui

/** The add-bill screen whose categories AddNewBillConfirmClickListener loads again. */
class AddNewBillFragmentClickHandler(@JvmField val fragment: AddNewBillFragment)

/** The add-bill step-two screen whose billers AddNewBillStepTwoClickListener loads again. */
class AddNewBillStepTwoFragmentClickHandler(@JvmField val fragment: AddNewBillStepTwoFragment)
