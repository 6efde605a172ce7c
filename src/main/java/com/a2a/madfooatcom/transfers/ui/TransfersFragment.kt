/*
 * Builds the transfers screen with person, merchant and business options and decides which of them
 * appear from the session's service profiles. A flag read from EmptyText.text picks the code
 * family. With "1" the options stay not activated and the M2P, M2M and M2B codes are matched. With
 * "0" they are activated and P2P, P2M and P2B are matched. A matching code only sets its option to
 * VISIBLE and never hides one, so options without a match keep the layout's own visibility.
 */
package com.a2a.madfooatcom.transfers.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.live.EmptyText
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import kotlinx.android.synthetic.main.fragment_transfers.view.*
import unnamed.SessionHolder

class TransfersFragment : AbstractBaseFragment() {

    /**
     * Called to have the fragment instantiate its user interface view.
     * @param inflater Inflater object to inflate views.
     * @param container Container of the parent.
     * @param savedInstanceState Saved instance state.
     * @return View.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_transfers, container, false)

        // If serviceProfiles is null or empty, or the flag is neither "1" nor "0", no option's
        // state or visibility is changed, and only the click listeners below are set.
        SessionHolder.INSTANCE.also { session ->

            session.profileStore.serviceProfiles?.also { list ->

                if (list.isNotEmpty()) {

                    when (EmptyText.text) {

                        // Options not activated; show the M2x transfers found in the profiles
                        "1" -> {

                            // All three options get the same activated state before any of them is
                            // made visible.
                            view.mTransferToPersonAppCompatTextView.isActivated = false
                            view.mTransferToMerchantAppCompatTextView.isActivated = false
                            view.mTransferToBusinessAppCompatTextView.isActivated = false

                            // Null profiles and null codes are skipped, unknown codes are ignored,
                            // and a code repeated in several profiles just sets the same
                            // visibility again.
                            list.forEach { profile ->

                                profile?.srvCode?.also {

                                    // For example, profiles with codes M2P and P2M under flag "1"
                                    // show only the person option, because P2M belongs to the
                                    // other branch.
                                    when (it) {
                                        "M2P" -> view.mTransferToPersonAppCompatTextView.visibility =
                                                View.VISIBLE
                                        "M2M" -> view.mTransferToMerchantAppCompatTextView.visibility =
                                                View.VISIBLE
                                        "M2B" -> view.mTransferToBusinessAppCompatTextView.visibility =
                                                View.VISIBLE
                                    }
                                }
                            }
                        }

                        // Options activated; show the P2x transfers found in the profiles
                        "0" -> {

                            view.mTransferToPersonAppCompatTextView.isActivated = true
                            view.mTransferToMerchantAppCompatTextView.isActivated = true
                            view.mTransferToBusinessAppCompatTextView.isActivated = true

                            list.forEach { profile ->

                                profile?.srvCode?.also {

                                    when (it) {
                                        "P2P" -> view.mTransferToPersonAppCompatTextView.visibility =
                                                View.VISIBLE
                                        "P2M" -> view.mTransferToMerchantAppCompatTextView.visibility =
                                                View.VISIBLE
                                        "P2B" -> view.mTransferToBusinessAppCompatTextView.visibility =
                                                View.VISIBLE
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Indexes are fixed per option: 0 for person, 1 for merchant and 2 for business. They must
        // stay in step with the branches in TransfersClickListener.onClick.
        with(view.mTransferToPersonAppCompatTextView) {
            setOnClickListener(TransfersClickListener(0, this@TransfersFragment))
        }

        with(view.mTransferToMerchantAppCompatTextView) {
            setOnClickListener(TransfersClickListener(1, this@TransfersFragment))
        }

        with(view.mTransferToBusinessAppCompatTextView) {
            setOnClickListener(TransfersClickListener(2, this@TransfersFragment))
        }

        return view
    }
}
