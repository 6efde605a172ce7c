package com.a2a.madfooatcom.efawateercom.onetimepayments.ui

import androidx.navigation.NavDirections
import app.mimevo.navigation.BillerSrvTypeDirections
import app.mimevo.navigation.BillerSrvTypeWithCategoryDirections
import com.a2a.madfooatcom.efawateercom.model.BillerSrvType
import com.a2a.madfooatcom.efawateercom.model.Category
import com.a2a.madfooatcom.efawateercom.model.Enum

/** The two ways on from step three: a prepaid service's inquiry, or a postpaid one's (with its category). */
object OneTimePaymentStepThreeFragmentDirections {
    fun actionOneTimePaymentStepThreeFragmentToBillerSrvTypeNavigation(category: Category, enm: Enum, billerSrvType: BillerSrvType): NavDirections =
        BillerSrvTypeDirections(category, enm, billerSrvType)

    fun actionOneTimePaymentStepThreeFragmentToBillerSrvTypeWithCategoryNavigation(category: Category, enm: Enum, billerSrvType: BillerSrvType): NavDirections =
        BillerSrvTypeWithCategoryDirections(category, enm, billerSrvType)
}
