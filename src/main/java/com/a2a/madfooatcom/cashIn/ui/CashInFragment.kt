package com.a2a.madfooatcom.cashIn.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.a2a.madfooatcom.R

/**
 * Cash in, as the dashboard's and the menu's "Cash in" open it: the choice of how. At an ATM, the
 * cardless deposit code is requested on the next screen; direct pay starts at its PIN screen, the
 * first of its screens that the tree holds.
 */
class CashInFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_cash_in, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.mATMCashInAppCompatTextView).setOnClickListener {
            findNavController().navigate(R.id.action_cashInFragment_to_atm)
        }
        view.findViewById<View>(R.id.mDirectPayAppCompatTextView).setOnClickListener {
            findNavController().navigate(R.id.verificationDirectPayFragment)
        }
    }
}
