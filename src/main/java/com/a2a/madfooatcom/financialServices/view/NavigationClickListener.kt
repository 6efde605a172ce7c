/*
 * Turns a fixed menu index into a navigation call on the owning fragment's navigation controller.
 */
package com.a2a.madfooatcom.financialServices.view

import android.view.View
import androidx.navigation.fragment.findNavController
import com.a2a.madfooatcom.R

class NavigationClickListener (
    private val index: Int,
    private val fragment: FinancialServicesMainFragment
) : View.OnClickListener {

    /**
     * Indexes 0 to 4 each pick one destination. Any other index compiles but throws a
     * NullPointerException when clicked, not when constructed. The view argument is ignored.
     */
    override fun onClick(view: View?) {
        when (index) {
            0 -> fragment.findNavController().navigate(R.id.navToTransferBetweenMyAccountsFragment)
            1 -> fragment.findNavController()
                .navigate(R.id.navToMoneyTransferFragment)
            2 ->  fragment.findNavController()
                .navigate(R.id.action_transfersFragment_toPersonFragment)
            3 -> fragment.findNavController()
                .navigate(R.id.action_transfersFragment_to_transferToMerchantFragment)
            4 -> fragment.findNavController()
                    .navigate(R.id.action_transfersFragment_to_transferToBusinessFragment)

            else -> throw NullPointerException()
        }
    }

}
