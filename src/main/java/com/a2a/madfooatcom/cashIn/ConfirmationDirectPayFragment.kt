package com.a2a.madfooatcom.cashIn

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.a2a.madfooatcom.R

/**
 * The end of direct pay, which the PIN screen opens: the tree holds no request for it, so this
 * screen only says the PIN was taken and leads back to the dashboard.
 */
class ConfirmationDirectPayFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_confirmation_direct_pay, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.mDoneButton).setOnClickListener {
            findNavController().popBackStack(R.id.dashboardFragment, false)
        }
    }
}
