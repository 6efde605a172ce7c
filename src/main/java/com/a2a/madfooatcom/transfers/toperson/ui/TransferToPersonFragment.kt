/*
 * Shows a transfer-to-person screen with two tabs and a button that opens QR code generation. The
 * tabs swap a child fragment inside R.id.mTransferFragmentContainer. When the view is created, the
 * beneficiaries list is placed in the container first. After that, each tab selection replaces the
 * container's content with a newly created fragment. Every swap goes through the parent fragment
 * manager and is added to the back stack, so each tab change leaves an entry behind it.
 */
package com.a2a.madfooatcom.transfers.toperson.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.fragment.findNavController
import app.common.live.EmptyText
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.fragment_trasfer_to_person.view.*

class TransferToPersonFragment : AbstractBaseFragment() {

    private lateinit var transferBeneficiariesListFragment: TransferBeneficiariesListFragment

    private val disposables = CompositeDisposable()
    // Tab positions compared with tab.position in onTabSelected; a tab at any other position
    // changes nothing.
    private val transferBeneficiariesTabIndex = 0
    private val transferNewBeneficiariesTabIndex = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_trasfer_to_person, container, false)

        transferBeneficiariesListFragment = TransferBeneficiariesListFragment()

        val TransferNewBeneficiariesFragment = TransferNewBeneficiariesFragment()

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Hide the QR code button when the flag is "1"
        if (EmptyText.text == "1") {
            val mGenerateQRCodeAppCompatButton =
                requireView().findViewById<AppCompatTextView>(R.id.mGenerateQRCodeAppCompatButton)
            mGenerateQRCodeAppCompatButton.visibility = View.GONE
        }

        // The view is looked up again and the click subscription is attached even when the flag
        // hid it; a GONE view gets no taps.
        val generateQRCodeButton = requireView().findViewById<AppCompatTextView>(R.id.mGenerateQRCodeAppCompatButton)

        generateQRCodeButton.clicks().subscribe{
            findNavController().navigate(R.id.action_transferToPersonFragment_to_transferToPersonGenerateQRCodeFragment)
        }.addTo(disposables)
        // A new list instance replaces the one made in onCreateView and is committed into the
        // container, so the first tab's content shows before any tab is tapped.
        transferBeneficiariesListFragment = TransferBeneficiariesListFragment()
        parentFragmentManager.beginTransaction()
            .addToBackStack(null)
            .replace(
                R.id.mTransferFragmentContainer,
                transferBeneficiariesListFragment
            )
            .commit()

        // Only onTabSelected swaps content, and it does so with a new instance each time, so a
        // child's state is not carried across tab switches. Reselecting a tab or leaving one does
        // nothing.
        view.mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                when (tab.position) {
                    transferBeneficiariesTabIndex -> {
                        parentFragmentManager.beginTransaction()
                            .addToBackStack(null)
                            .replace(
                                R.id.mTransferFragmentContainer,
                                TransferBeneficiariesListFragment()
                            )
                            .commit()
                    }
                    transferNewBeneficiariesTabIndex -> {
                        parentFragmentManager.beginTransaction()
                            .addToBackStack(null)
                            .replace(
                                R.id.mTransferFragmentContainer,
                                TransferNewBeneficiariesFragment()
                            )
                            .commit()
                    }
                }

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
