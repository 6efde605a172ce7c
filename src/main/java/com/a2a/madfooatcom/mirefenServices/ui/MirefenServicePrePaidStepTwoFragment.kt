/*
 * Drives the second step of a prepaid recharge: it seeds a fee-calculating view model from
 * navigation arguments, lists the prepaid denominations in a spinner and asks the view model to
 * calculate fees when the next button is tapped. The fragment reacts to the view model's fee event
 * rather than to the click. A loading result toggles the progress indicator, success navigates to
 * confirmation with the returned fees, amount and total plus the chosen denomination, and failure
 * hands the error over with a retry. The view model must exist before any view callback runs, so
 * it is created in onCreate.
 */
package com.a2a.madfooatcom.mirefenServices.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import io.reactivex.rxkotlin.addTo
import app.net.rx.FeesRepository
import app.mirefen.navigation.PrePaidConfirmDirections
import app.mirefen.navigation.MirefenServicePrePaidStepTwoFragmentArgs
import app.bill.inquiry.FeeCalculatorViewModel
import app.bill.inquiry.LevelSelectionListener
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.jakewharton.rxbinding3.view.clicks
import kotlinx.android.synthetic.main.fragment_mirefen_service_pre_paid_step_two.view.*
import io.reactivex.disposables.CompositeDisposable

class MirefenServicePrePaidStepTwoFragment: AbstractBaseFragment() {

    private lateinit var viewModel: FeeCalculatorViewModel
    /**
     * Holds the next-button click subscription; it is cleared with each view and disposed with the
     * fragment.
     */
    private val disposables = CompositeDisposable()
    private val args by navArgs<MirefenServicePrePaidStepTwoFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_mirefen_service_pre_paid_step_two, container, false)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after onCreate, so the lateinit view model is already set. These writes repeat
        // on every view recreation, replacing earlier values with the arguments, and the arguments
        // must carry the prepaid denomination list.
        viewModel.billBody.value = args.body
        viewModel.phoneNumber.value = args.phoneNumber
        viewModel.amountTypes.value = args.body.data?.denominations?.prepaid!!
        viewModel.amountEvent.value = args.rechargeTYPE

        view.mTextYourSubscriptionNumberAppCompatTextView.text =
            getString(R.string.your_subscription_number_96278888888) + " 962${viewModel.phoneNumber.value}"

        viewModel.amountTypes.observe(viewLifecycleOwner) { amountTypes ->
            amountTypes?.run {
                val adapter = ArrayAdapter(requireContext(), R.layout.item_spinner, R.id.mSpinnerTextView, this)
                view.mAmountPrePaidSpinner.adapter = adapter
                // The view model outlives the view, so a position chosen earlier is re-applied to
                // the new spinner; on first display it is null and the spinner keeps its default.
                if (viewModel.amountTypePosition.value != null) {
                    view.mAmountPrePaidSpinner.setSelection(viewModel.amountTypePosition.value!!)
                }

            }

        }
        // This fragment never writes amountTypePosition itself, and the success branch below
        // requires it to be set before fees succeed.
        view.mAmountPrePaidSpinner.onItemSelectedListener = LevelSelectionListener(viewModel)

        view.mNextPrePaid2Button.clicks()
            .subscribe { viewModel.calculateFees() }
            .addTo(disposables)


        viewModel.feeEvent.observe(viewLifecycleOwner) { result ->
            result?.run {
                // True only for the loading state, so both success and failure hide the progress
                // indicator again.
                showProgress(this == FeesRepository.FeesResult.FeesLoading)

                if (this is FeesRepository.FeesResult.FeesSuccess) {
                    // Carry the calculated fees and the selected denomination to the confirmation step
                    val action = PrePaidConfirmDirections(
                        viewModel.billBody.value!!,
                        viewModel.phoneNumber.value!!,
                        response.a2AResponse?.body?.fees.toString(),
                        response.a2AResponse?.body?.amount.toString(),
                        response.a2AResponse?.body?.totalAmount.toString(),
                        viewModel.amountTypes.value?.get(
                            viewModel.amountTypePosition.value!!)?.price.toString(),
                        viewModel.amountTypes.value?.let {
                            // Unlike the price argument, a missing list or a missing taxable price
                            // becomes an empty string here.
                            it[
                                viewModel.amountTypePosition.value!!
                            ]?.priceTaxable?: ""
                                         } ?: "" ,
                        viewModel.amountEvent.value!!
                    )
                    view.findNavController().navigate(action)


                } else if (this is FeesRepository.FeesResult.FeesFailure) {
                    // The lambda lets the error handling rerun the same fee calculation.
                    mapPayError({ viewModel.calculateFees() }, throwable)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the view model and its LiveData values survive view
        // recreation and configuration changes.
        viewModel = ViewModelProvider(this).get(FeeCalculatorViewModel::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing makes the composite reject later additions, so it happens only once the
        // fragment itself is gone.
        disposables.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing drops the old view's click subscription but keeps the composite usable for the
        // next view.
        disposables.clear()
    }

    /**
     * The field is lateinit, so calling this before onCreate has run throws.
     */
    companion object {
        /** The screen's view model, for the click listeners that act on it. */
        @JvmStatic fun getViewModel(fragment: MirefenServicePrePaidStepTwoFragment) = fragment.viewModel
    }
}
