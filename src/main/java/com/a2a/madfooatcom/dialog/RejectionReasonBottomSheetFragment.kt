/*
 * Lets the user pick a rejection reason from a server lookup list and hands it back to the caller.
 * onCreate creates the view model, and onViewCreated requests the "RejectReason" lookup and
 * observes pspResultEvent. On success the list fills the spinner and its first entry becomes the
 * default; on failure only the progress bar is hidden. Reject pops the dialog and passes
 * selectedReason to args.confirm.onResult, while close only pops it.
 */
package com.a2a.madfooatcom.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.dialog.args.RejectionReasonBottomSheetFragmentArgs
import app.dialog.args.RejectionReasonItemSelectedListener
import app.network.mapping.LookUpEndpoint
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.data.model.BaseLookup
import com.a2a.madfooatcom.managebeneficiaries.viewmodel.ProvidersBeneficiariesViewModel
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable

class RejectionReasonBottomSheetFragment : DialogFragment() {
    private val args: RejectionReasonBottomSheetFragmentArgs by navArgs()
    /**
     * Assigned in onCreate, so it exists before onViewCreated calls fetchProviders; lateinit
     * throws if it is read earlier.
     */
    lateinit var viewModel: ProvidersBeneficiariesViewModel
    /**
     * The value returned on reject. It stays an empty BaseLookup until a successful lookup
     * arrives, so rejecting before then returns that empty value.
     */
    var selectedReason: BaseLookup = BaseLookup()
    var lookups: List<BaseLookup> = listOf()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_rejection_reason_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so a recreated view issues a new request.
        viewModel.fetchProviders("RejectReason")
        viewModel.pspResultEvent.observe(viewLifecycleOwner, Observer {
            val progress = view.findViewById<ProgressBar>(R.id.progressBar)
            progress.visibility = VISIBLE
            when (it) {
                is LookUpEndpoint.LookUpResult.Success -> {

                    val progress = view.findViewById<ProgressBar>(R.id.progressBar)
                    progress.visibility = GONE
                    // A null anywhere along response, body or rejectReason gives an empty list and
                    // so an empty spinner.
                    lookups = it.response.response?.body?.rejectReason ?: emptyList()
                    val spinnerAdapter = ArrayAdapter(requireContext(), R.layout.item_spinner,R.id.mSpinnerTextView, lookups)

                    // Defaults to the first entry, which matches the spinner's initial row. With
                    // three reasons, selectedReason is lookups[0]; with none, it falls back to an
                    // empty BaseLookup.
                    selectedReason = lookups.getOrElse(0, {BaseLookup()})
                    view.findViewById<AppCompatSpinner>(R.id.mNationalityAppCompatSpinner).run {
                        adapter = spinnerAdapter
                        onItemSelectedListener =
                            RejectionReasonItemSelectedListener(this@RejectionReasonBottomSheetFragment)
                    }

                }
                is LookUpEndpoint.LookUpResult.Failure -> {
                    val progress = view.findViewById<ProgressBar>(R.id.progressBar)
                    progress.visibility = GONE
                }
            }
        })
        view.findViewById<AppCompatButton>(R.id.mRejectButtonAppCompatButton).clicks()
            .subscribe {
                // The dialog is popped before the callback runs, so the caller receives the reason
                // after this dialog is off the back stack.
                findNavController().popBackStack()
                args.confirm.onResult(selectedReason)
            }.let { CompositeDisposable().add(it) }
        view.findViewById<AppCompatButton>(R.id.mClosetButtonAppCompatButton).clicks()
            .subscribe {
                findNavController().popBackStack()
            }.let { CompositeDisposable().add(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press and outside taps are ignored, leaving the two buttons as the only way out.
        setCancelable(false)
        // ViewModelProvider(this) scopes the view model to this dialog, so it survives
        // configuration changes but not removal of the fragment.
        viewModel = ViewModelProvider(this).get(ProvidersBeneficiariesViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
