/*
 * Shows a summary list of bulk inquiry bills passed in the navigation arguments, through a
 * ConfirmationAdapter in a RecyclerView. The finish button and the system back press lead to the
 * same place: both pop back to efawateercomFragment and keep it. Button clicks arrive as an
 * RxBinding stream held in a CompositeDisposable. That container is cleared when the view goes and
 * disposed when the fragment is destroyed.
 */
package com.a2a.madfooatcom.efawateercom.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatButton
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.ResourceIds
import app.common.live.FeatureFlags
import app.mimevo.nav.SummaryBulkInquiryFragmentArgs
import app.billing.adapter.ConfirmationAdapter
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable

class SummaryBulkInquiryFragment : AbstractBaseFragment() {

    private lateinit var adapter: ConfirmationAdapter
    private val disposables = CompositeDisposable()
    private val args: SummaryBulkInquiryFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        return inflater.inflate(R.layout.fragment_summary_bulk_inquiry, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets a shared flag each time the view is created; nothing in this file resets it.
        FeatureFlags.enabled = true

        // A new adapter is built from the arguments for every new view, so a recreated view shows
        // the same bills.
        adapter = ConfirmationAdapter(args.billInquiry)

        view.findViewById<RecyclerView>(ResourceIds.mSummaryRecyclerView).adapter = adapter

        // Inclusive false keeps efawateercomFragment and removes every screen above it. If it is
        // not on the back stack, nothing is popped. The subscription is cleared with the view
        // in onDestroyView.
        view.findViewById<AppCompatButton>(ResourceIds.mFinishAppCompatButton).clicks().subscribe {
            // Move back to the efawateercom screen
            findNavController().popBackStack(R.id.efawateercomFragment, false)
        }.let(disposables::add)
    }

    /**
     * The back callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed
     * and registered again with the next view.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Back press returns to the efawateercom screen
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().popBackStack(R.id.efawateercomFragment, false)
            }
        })
    }

    /**
     * Disposing makes the container unusable: anything added to it later is disposed at once.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    /**
     * clear is used here, not dispose, so the container can take the subscriptions of a view that
     * is created again.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }
}
