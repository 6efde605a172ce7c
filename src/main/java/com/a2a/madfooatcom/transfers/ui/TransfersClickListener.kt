/*
 * Turns a tap on one transfer option into navigation from the transfers screen. TransfersFragment
 * creates one listener per option with a fixed index, and onClick maps that index to a navigation
 * action that runs through the fragment's NavController.
 */
package com.a2a.madfooatcom.transfers.ui

import android.view.View
import androidx.navigation.fragment.findNavController
import com.a2a.madfooatcom.R

class TransfersClickListener(
    private val index: Int, private val fragment: TransfersFragment
) : View.OnClickListener {

    /**
     * Navigates to the transfer screen chosen by [index].
     */
    override fun onClick(view: View?) {

        // Any index other than 0, 1 or 2 falls through without navigating.
        when (index) {

            0 -> {

                with(fragment) {

                    findNavController().navigate(
                        R.id.action_transfersFragment_toPersonFragment
                    )
                }
            }

            1 -> {

                with(fragment) {

                    findNavController().navigate(
                        R.id.action_transfersFragment_to_transferToMerchantFragment
                    )
                }
            }

            2 -> {

                with(fragment) {

                    findNavController().navigate(
                        R.id.action_transfersFragment_to_transferToBusinessFragment
                    )
                }
            }
        }
    }
}
