/*
 * Drives a one-time prepaid bill inquiry screen. The navigation args' flags decide which inputs
 * appear: a denomination spinner or a free amount field, and optionally a reference-number field.
 * Every text change sends all three inputs to the view model, whose submit-enabled value turns the
 * inquire button on or off. A click submits the inquiry, and the outcome arrives on liveEvent. A
 * bill with something due starts a wallet fee calculation whose result comes back on
 * errorLiveEvent. Only that second result navigates to confirmation, carrying the bill stored by
 * the first observer.
 */
package com.a2a.madfooatcom.efawateercom.onetimepayments.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.fees.result.FeesRepository.Result as FeesResult
import app.mimevo.navigation.PrepaidInquiryArgs as OneTimePrepaidInquiryArgs
import app.mimevo.navigation.OneTimePrepaidInquiryToConfirmationDirections as OneTimePrepaidInquiryDirections
import app.billing.state.PrepaidStates
import app.billing.viewmodel.PrepaidInquiryViewModel2 as PrepaidInquiryViewModel
import app.common.live.CurrencyCode
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.efawateercom.model.Denomination
import com.a2a.madfooatcom.efawateercom.model.PrepaidInquireResponse
import com.google.android.material.textfield.TextInputEditText
import com.jakewharton.rxbinding3.view.clicks
import app.util.ViewUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_one_time_prepaid_inquiry.view.*
import unnamed.PlaceholderClickListener

class OneTimePrepaidInquiryFragment : AbstractBaseFragment() {

    val args: OneTimePrepaidInquiryArgs by navArgs()
    private val disposables = CompositeDisposable()

    /**
     * Starts as an empty Denomination and is set from the spinner. It goes both to submitInquiry
     * and to the confirmation screen, so in free-amount mode it stays the default.
     */
    @JvmField var selectedDenomination: Denomination = Denomination()

    /**
     * Lateinit, so reading it before a successful inquiry with something due throws; only the
     * fee-success path reads it.
     */
    private lateinit var bill: PrepaidInquireResponse.A2AResponse.Body.Bill

    private lateinit var viewModel: PrepaidInquiryViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the fragment rather than its view, so the view model's state outlives view
        // recreation.
        viewModel = ViewModelProviders.of(this, defaultViewModelProviderFactory).get(PrepaidInquiryViewModel::class.java)
        // The flags are copied in before the first validateInputs call. That call runs on empty
        // inputs, so a submit-enabled state exists before any typing.
        viewModel.isBillingNoFlag.value = args.billerSrvType.billingNoFlag
        viewModel.isProcessing.value = args.billerSrvType.denominationFlag
        viewModel.validateInputs("", "", "")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_one_time_prepaid_inquiry, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        view.run {

            val amountTextInputEditText = view.findViewById<TextInputEditText>(R.id.mAmountTextInputEditText)

            // Passes 3 as the amount field's max length, so a free amount has at most three
            // characters, e.g. "999" or "2.5".
            ViewUtils.setMaxLength(amountTextInputEditText, 3)

            // `!!` throws if the service type's flag is null. True shows the spinner; false shows
            // the amount field with the currency code, or empty text when there is none.
            if (args.billerSrvType.denominationFlag!!) {

                mBillerCategoryGroup.isVisible = true

                // Built from the same denominationList the spinner listener indexes, so a spinner
                // position maps straight to a list element.
                val adapter = ArrayAdapter(requireContext(),
                    R.layout.item_spinner,
                    R.id.mSpinnerTextView,
                    args.billerSrvType.denominationList
                )

                mPrepaidInquiryBillersSpinner.adapter = adapter

            } else {

                mBillerCategoryGroup.isGone = true

                mAmountGroup.isVisible = true

                mAmountCurrencyAppCompatTextView.text = ViewUtils.textOrDefault(CurrencyCode.code, "")
            }

            // Also asserted non-null; decides whether the reference number is asked for.
            if (args.billerSrvType.billingNoFlag!!) {

                mReferenceNumberGroup.isVisible = true

            } else {

                mReferenceNumberGroup.isGone = true
            }

            // Each of the three watchers sends all three current texts, not just its own, so
            // validation always sees the whole form whichever field changed.
            view.mReferenceNumberEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    viewModel.validateInputs(
                        view.mReferenceNumberEditText.text.toString(),
                        view.mAmountTextInputEditText.text.toString(),
                        view.mContactNumberEditText.text.toString(),
                    )
                }

            })

            view.mAmountTextInputEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    viewModel.validateInputs(
                        view.mReferenceNumberEditText.text.toString(),
                        view.mAmountTextInputEditText.text.toString(),
                        view.mContactNumberEditText.text.toString(),
                    )
                }

            })

            view.mContactNumberEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    viewModel.validateInputs(
                        view.mReferenceNumberEditText.text.toString(),
                        view.mAmountTextInputEditText.text.toString(),
                        view.mContactNumberEditText.text.toString(),
                    )
                }

            })

            // The button follows the view model's boolean; null values leave it unchanged.
            viewModel.isSubmitEnabled.observe(viewLifecycleOwner, ButtonStateObserver<Boolean>(view))

            // This subscription sits in disposables, which are cleared with the view, so each new
            // view gets a fresh click subscription.
            view.mInquirePrePaidButton
                .clicks()
                .subscribe {

                    // Contact and reference numbers are trimmed; the amount is passed as typed.
                    viewModel.submitInquiry(
                        mContactNumberEditText.text?.trim().toString(),
                        mReferenceNumberEditText.text?.trim().toString(),
                        args.billerEnum,
                        args.billerSrvType,
                        selectedDenomination,
                        mAmountTextInputEditText.text.toString()
                    )


                }.addTo(disposables)

            view.mPrepaidInquiryBillersSpinner.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    selectedView: View?,
                    position: Int,
                    id: Long,
                ) {
                    // Throws on a null list element; this selection is what later goes to the
                    // confirmation screen.
                    selectedDenomination = args.billerSrvType.denominationList.get(position)!!
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // Falls back to the first denomination, which throws on an empty list.
                    selectedDenomination = args.billerSrvType.denominationList.get(0)!!
                }

            }
        }

        // Receives the inquiry outcome; the progress indicator is shown only while the outcome is
        // Idle.
        viewModel.liveEvent.observe(viewLifecycleOwner, Observer {

            it?.run {

                showProgress(it == PrepaidStates.Outcome.Idle)

                if (it is PrepaidStates.Outcome.Success) {

                    // Example: dueAmt 5.0 with fees 5.0 gives 0.0 and the zero-due alert, while
                    // dueAmt 10.0 with fees 1.5 gives 8.5 and goes on to fee calculation. A null
                    // dueAmt skips the subtraction and takes the else branch; a null fees with a
                    // present dueAmt throws.
                    if (it.response.a2AResponse?.body?.bill != null) {

                        // A bill whose due amount equals its fees leaves nothing to pay
                        if (it.response.a2AResponse?.body!!.bill?.dueAmt?.minus(it.response.a2AResponse?.body!!.bill?.fees!!) == 0.0) {

                            showAlertDialog(PlaceholderClickListener.ZERO_DUE, getString(R.string.no_due_bill))

                        } else {

                            // Wallet fees are calculated for the entered amount, or for the due amount when none is entered
                            viewModel.feesCalculateUWalletRepo.calculateFees(mutableListOf<String>().apply {

                                // Example: with the amount field empty and dueAmt 10.0 the list
                                // holds "10.0"; with "25" typed it holds "25".
                                add(if (view.mAmountTextInputEditText.text.isNullOrEmpty()) it.response.a2AResponse?.body?.bill?.dueAmt.toString() else view.mAmountTextInputEditText.text.toString())

                            })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe { viewModel.errorLiveEvent.postValue(it) }
                                .addTo(viewModel.disposables)


                            // Assigned in this same main-thread pass. The fee result, which
                            // observeOn delivers later on the main thread, therefore finds bill
                            // already set.
                            bill = it.response.a2AResponse?.body?.bill!!

                        }

                    } else {

                        // A success without a bill gets the NO_BILL alert, with the same message
                        // text as the zero-due case.
                        showAlertDialog(PlaceholderClickListener.NO_BILL, getString(R.string.no_due_bill))
                    }

                } else if (it is PrepaidStates.Outcome.Failure) {

                    // On inquiry failure the error mapper gets a callback that pops this screen
                    // off the back stack.
                    mapPayError({ findNavController().popBackStack() }, it.throwable)
                }
            }

        })

        // Carries fee-calculation results, not only errors; progress shows only while the result
        // is Loading.
        viewModel.errorLiveEvent.observe(viewLifecycleOwner, Observer {

            it?.also {

                showProgress(it == FeesResult.Loading)

                if (it is FeesResult.Success) {

                    if (!it.response[0].a2AResponse?.body?.fees.isNullOrEmpty()) {
                        bill.walletFees = it.response[0].a2AResponse?.body?.fees?.toDouble()
                    }

                    findNavController().navigate(
                        with(args) {

                            // Confirmation gets the untrimmed contact number, the args' category,
                            // biller and service type, the selected denomination and the bill with
                            // its wallet fees.
                            OneTimePrepaidInquiryDirections(
                                view.mContactNumberEditText.text.toString(),
                                category,
                                billerEnum,
                                billerSrvType,
                                selectedDenomination,
                                bill
                            )
                        }
                    )

                } else if (it is FeesResult.Failure) {

                    // A fee failure shows the mapped error with a no-op callback, so the user
                    // stays on this screen.
                    mapPayError({ }, it.throwable)
                }

            }
        })

    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()

    }

    /**
     * clear, unlike dispose, leaves the container usable, so the next onViewCreated can add its
     * click subscription.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }


    /**
     * Casts each value to Boolean?, so despite T it only fits boolean LiveData; a null value is
     * ignored.
     */
    private class ButtonStateObserver<T>(
        private val view: View,
    ) : Observer<T> {
        override fun onChanged(value: T?) {
            (value as Boolean?)?.let { state ->
                view.mInquirePrePaidButton.isEnabled = state
            }
        }
    }

    /** The screen and its view, whose fields OneTimePrepaidInquiryClickListener reads. */
    class ViewObserver(@JvmField val fragment: OneTimePrepaidInquiryFragment, @JvmField val view: View)

    /**
     * Exposes the private view model to outside callers. It must only be called after onCreate,
     * since the lateinit field is unset before then.
     */
    companion object {
        /** The screen's view model, for the click listeners that act on it. */
        @JvmStatic fun viewModelOf(fragment: OneTimePrepaidInquiryFragment) = fragment.viewModel
    }
}
