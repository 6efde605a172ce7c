/*
 * onCreate builds the view model before any view exists. onViewCreated then seeds the view model
 * from the navigation arguments, observes its service-type, back and bill streams, and starts the
 * service-type load. The view model's lookups and serviceTypePosition link the spinner to the next
 * step: when the bill inquiry succeeds, the chosen look-up's eValue is passed on with the reply
 * body and the phone number. When either call fails, mapPayError receives a lambda that repeats
 * that call.
 */
package com.a2a.madfooatcom.mirefenServices.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import app.bill.inquiry.BillInquiryViewModel2
import app.bill.inquiry.ModeSelectionListener
import app.mirefen.navigation.MirefenServicePrePaidStepOneFragmentArgs
import app.mirefen.navigation.PrePaidStepOneDirections
import app.net.rx.BillRepository
import app.net.rx.ServiceTypeRepository
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import kotlinx.android.synthetic.main.fragment_mirefen_service_pre_paid_step_one.view.*

/**
 * First prepaid step: the user picks the top-up's service type (the UPREPAID look-up); the number is
 * inquired again for it and the reply's denominations go on to step two.
 */
class MirefenServicePrePaidStepOneFragment : AbstractBaseFragment() {

    // Assigned in onCreate, which the fragment lifecycle runs before onViewCreated, so every use
    // below finds it set.
    private lateinit var viewModel: BillInquiryViewModel2
    private val args by navArgs<MirefenServicePrePaidStepOneFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_mirefen_service_pre_paid_step_one, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so returning to this screen rewrites billBody and
        // phoneNumber from the arguments.
        viewModel.billBody.value = args.body
        viewModel.phoneNumber.value = args.phoneNumber
        // The label is the string resource, then a space, "962" and the raw argument; for
        // phoneNumber "791234567" it ends in " 962791234567".
        view.mTextYourSubscriptionNumberAppCompatTextView.text =
            getString(R.string.your_subscription_number_96278888888) + " 962${args.phoneNumber}"
        view.mServiceTypePrePaidSpinner.onItemSelectedListener = ModeSelectionListener(viewModel)

        // The progress indicator shows only while the result is ServiceTypeLoading, and any other
        // result hides it.
        viewModel.serviceTypeEvent.observe(viewLifecycleOwner, Observer { result ->
            showProgress(result is ServiceTypeRepository.ServiceTypeResult.ServiceTypeLoading)
            when (result) {
                is ServiceTypeRepository.ServiceTypeResult.ServiceTypeSuccess -> {
                    viewModel.lookups.value = result.response.a2AResponse.body.uPREPAIDs
                    // The adapter is built from the same list stored in lookups, so spinner
                    // position i and lookups[i] name the same entry.
                    view.mServiceTypePrePaidSpinner.adapter =
                        ArrayAdapter(requireContext(), R.layout.item_spinner, R.id.mSpinnerTextView, result.response.a2AResponse.body.uPREPAIDs)
                }
                is ServiceTypeRepository.ServiceTypeResult.ServiceTypeFailure ->
                    mapPayError({ viewModel.loadServiceTypes() }, result.throwable)
                else -> {
                }
            }
        })
        // Called on each view creation, so the list loads again whenever the view is rebuilt.
        viewModel.loadServiceTypes()

        view.mNextPrePaidButton.setOnClickListener(app.mirefen.navigation.PrePaidStepOneClickListener(PrePaidStepOneNextHolder(this)))
        // Any value on backEvent pops this screen off the back stack.
        viewModel.backEvent.observe(viewLifecycleOwner, Observer { view.findNavController().popBackStack() })
        viewModel.billEvent.observe(viewLifecycleOwner, Observer { result ->
            showProgress(result is BillRepository.BillResult.BillLoading)
            // Each !! needs its value to be non-null: the reply body, lookups, serviceTypePosition
            // and the entry's eValue. A null throws, and so does a position past the end of the
            // list. For example, serviceTypePosition 1 with three look-ups passes the second
            // entry's eValue.
            when (result) {
                is BillRepository.BillResult.BillSuccess -> view.findNavController().navigate(
                    PrePaidStepOneDirections(
                        result.response.apiResponse?.body!!,
                        args.phoneNumber,
                        viewModel.lookups.value?.get(viewModel.serviceTypePosition.value!!)?.eValue!!
                    )
                )
                is BillRepository.BillResult.BillFailure -> mapPayError({ viewModel.inquireBill() }, result.throwable)
                else -> {
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(BillInquiryViewModel2::class.java)
    }

    companion object {
        /** The screen's view model, for the click listeners that act on it. */
        @JvmStatic fun getViewModel(fragment: MirefenServicePrePaidStepOneFragment) = fragment.viewModel
    }
}
