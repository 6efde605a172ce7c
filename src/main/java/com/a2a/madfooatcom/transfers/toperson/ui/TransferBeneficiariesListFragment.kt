/*
 * Runs a transfer-to-person screen where the user picks a saved beneficiary from a spinner, enters
 * an amount and requests fees before moving on to a confirmation screen. The beneficiary list
 * starts with a prompt entry added in onCreate, and results from the view model are appended after
 * it and bound to the spinner. A list that holds only that prompt shows the empty message instead.
 * Choosing a real entry stores its details and asks the view model to validate the amount, and
 * amountValid then enables or disables the submit button through ButtonStateObserver. A click
 * calls fetchFees; on success the screen navigates to confirmation with the chosen beneficiary and
 * the fee figures, and on failure it goes through mapPayError.
 */
package com.a2a.madfooatcom.transfers.toperson.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController

import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.transfers.toperson.model.BeneficiaryList

import app.fees.viewmodel.BeneficiaryViewModel
import app.result2.ApiResults
import app.navigation2.AmountSubmitListener
import app.navigation2.TransferToPersonDirections
import app.fees.api.FeesApi
import app.common.live.CurrencyCode

import io.reactivex.rxkotlin.addTo
import com.jakewharton.rxbinding3.view.clicks
import app.util.decimalsLimit
import app.util.getSymbol
import app.util.joinWith
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.fragment_transfer_beneficiaries_list.view.*
import unnamed.SessionHolder

class TransferBeneficiariesListFragment : AbstractBaseFragment() {

    /**
     * Created in onCreate; onViewCreated reads it straight away, so onCreate must have run before
     * it.
     */
    private lateinit var viewModel: BeneficiaryViewModel
    /**
     * Holds the submit-button click subscription, which is cleared in onDestroy.
     */
    private val disposables = CompositeDisposable()
    /**
     * Set from the chosen entry's mobileNumber, and sent both to fetchFees and to the confirmation
     * route; it stays empty until a real entry is picked.
     */
    var selectedBeneficiaryId: String = ""
    /**
     * Set from the chosen entry's alias, and trimmed wherever it is sent.
     */
    var selectedAccountNumber: String = ""
    /**
     * Index 0 holds the prompt entry from onCreate, so spinner positions map directly onto this
     * list and real beneficiaries start at index 1.
     */
    private var beneficiaries: ArrayList<BeneficiaryList?> = ArrayList()
    /**
     * Last spinner position chosen; 0 means the prompt, which stops typing from triggering amount
     * validation.
     */
    private var selectedIndex: Int = 0
    /**
     * Built from eDescription joined with aDescription; it is empty when eDescription is null.
     */
    private var selectedBeneficiaryName: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(
            R.layout.fragment_transfer_beneficiaries_list,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shows the currency symbol for CurrencyCode.code beside the amount field.
        view.mAmountCurrencyAppCompatTextView.text =
            getSymbol(CurrencyCode.code, "")

        view.mAmountBeneficiariesListFragmentTextInputEditText.decimalsLimit(3)

        // Beneficiaries are only loaded when a profile is available
        if (SessionHolder.profileStore.primary != null || SessionHolder.profileStore.secondary != null) {
            viewModel.loadBeneficiaries()
        }

        viewModel.beneficiariesState.observe(viewLifecycleOwner, Observer {
            it?.let {
                // The progress indicator is shown only while the state is Loading and is hidden
                // for every other state.
                showProgress(it == ApiResults.ListState.Loading)
                when (it) {
                    is ApiResults.ListState.Success -> {
                        // A missing body gives an empty list, so only the prompt stays in
                        // beneficiaries.
                        val dataset = it.response.a2AResponse?.body?.beneficiary ?: emptyList()
                        beneficiaries.addAll(dataset)
                        // A size of 1 means only the prompt is present; for example, a response
                        // with zero beneficiaries leaves [prompt] and shows the empty message
                        // instead of binding an adapter.
                        if (beneficiaries.isEmpty() || beneficiaries.size == 1) {
                            view.mEmptyBeneficiariesTextView.visibility = View.VISIBLE
                        } else {
                            // ArrayAdapter shows each entry in mSpinnerTextView of item_spinner,
                            // using the entry's toString.
                            val beneficiaryAdapter = ArrayAdapter<BeneficiaryList>(
                                requireContext(),
                                R.layout.item_spinner,
                                R.id.mSpinnerTextView,
                                beneficiaries as List<BeneficiaryList?>
                            )
                            view.mToBeneficiarySpinnerBeneficiariesList.adapter = beneficiaryAdapter
                        }
                    }
                    is ApiResults.ListState.Failure -> view.mEmptyBeneficiariesTextView.visibility =
                        View.VISIBLE
                }
            }
        })

        // Handles the detail-style result the same way as the list result and appends to the same
        // list, after whatever it already holds.
        viewModel.managedBeneficiariesState.observe(viewLifecycleOwner, Observer {
            it?.let {
                showProgress(it == ApiResults.DetailState.Loading)
                when (it) {
                    is ApiResults.DetailState.Success -> {
                        val dataset = it.response.a2AResponse?.body?.beneficiary ?: emptyList()
                        beneficiaries.addAll(dataset)
                        if (beneficiaries.isEmpty() || beneficiaries.size == 1) {
                            view.mEmptyBeneficiariesTextView.visibility = View.VISIBLE
                        }
                        else {
                            val beneficiaryAdapter = ArrayAdapter<BeneficiaryList>(
                                requireContext(),
                                R.layout.item_spinner,
                                R.id.mSpinnerTextView,
                                beneficiaries as List<BeneficiaryList?>
                            )
                            view.mToBeneficiarySpinnerBeneficiariesList.adapter = beneficiaryAdapter
                        }
                    }
                    is ApiResults.DetailState.Failure -> view.mEmptyBeneficiariesTextView.visibility =
                        View.VISIBLE
                }
            }
        })

        view.mAmountBeneficiariesListFragmentTextInputEditText.addTextChangedListener(object :
            TextWatcher {

            override fun afterTextChanged(s: Editable?) {

                // With the prompt selected, validation is skipped, so the button keeps the state
                // that onItemSelected last set.
                if (beneficiaries.isNotEmpty() && selectedIndex != 0) {
                    viewModel.validateAmount(view.mAmountBeneficiariesListFragmentTextInputEditText.text.toString())
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
        })

        // Links amountValid to the submit button for as long as the view lifecycle lasts.
        ButtonStateObserver(
            view
        ).run {
            viewModel.amountValid.observe(viewLifecycleOwner, this)
        }

        view.mTransferBeneficiariesListButton
            .clicks()
            .subscribe(
                Consumer {
                    // The amount text and the selection are read at click time, so a later change
                    // of beneficiary is picked up without resubscribing.
                    viewModel.fetchFees(view.mAmountBeneficiariesListFragmentTextInputEditText.text.toString(),
                        selectedBeneficiaryId,
                        selectedAccountNumber.trim())
                })
            .addTo(disposables)

        viewModel.feesState.observe(viewLifecycleOwner, {
            it?.let {
                showProgress(it == FeesApi.FeesResult.Loading)
                when (it) {
                    is FeesApi.FeesResult.Success -> {
                        // The amount, fees, totalAmount and srvID from the fee response are turned
                        // into strings and passed with the trimmed name and account.
                        TransferToPersonDirections.actionToConfirmation(
                            selectedBeneficiaryName.trim(),
                            selectedBeneficiaryId,
                            selectedAccountNumber.trim(),
                            it.response.a2AResponse?.body?.amount.toString(),
                            it.response.a2AResponse?.body?.fees.toString(),
                            it.response.a2AResponse?.body?.totalAmount.toString(),
                            it.response.a2AResponse?.body?.srvID.toString(),
                        ).run {
                            findNavController().navigate(this)
                        }
                    }
                    is FeesApi.FeesResult.Failure -> {
                        // The listener gets this fragment and its root view through AmountTarget,
                        // along with the failure's throwable.
                        mapPayError(
                            AmountSubmitListener(AmountTarget(this, view)),
                            it.throwable
                        )
                    }
                }
            }
        })

        // The spinner also reports its first selection at position 0, which goes to the else
        // branch and sets amountValid to false.
        view.mToBeneficiarySpinnerBeneficiariesList.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    selectedView: View?,
                    position: Int,
                    id: Long
                ) {

                    selectedIndex = position
                    // Position 0 is the prompt; for example, picking position 2 reads
                    // beneficiaries[2], the second real beneficiary.
                    if (beneficiaries.isNotEmpty() && position > 0) {
                        selectedBeneficiaryId = beneficiaries[position]?.mobileNumber ?: ""
                        selectedAccountNumber = beneficiaries[position]?.alias ?: ""
                        selectedBeneficiaryName =
                            beneficiaries[position]?.eDescription?.joinWith(beneficiaries[position]?.aDescription) ?: ""
                        // Validates at once, so an amount typed before the beneficiary was chosen
                        // still updates the button.
                        viewModel.validateAmount(view.mAmountBeneficiariesListFragmentTextInputEditText?.text.toString())
                    } else {
                        viewModel.amountValid.value = false
                    }

                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment and obtained with its default factory.
        viewModel = ViewModelProviders.of(this, defaultViewModelProviderFactory).get(BeneficiaryViewModel::class.java)
        // Placeholder entry prompting the user to pick a beneficiary
        beneficiaries.add(BeneficiaryList("الرجاء اختيار مستفيد", "", "Please select beneficiary"))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The click subscription is released only when the fragment itself is destroyed, not when
        // its view is.
        disposables.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** The screen and its view, for the retry of the fee request. */
    class AmountTarget(val fragment: TransferBeneficiariesListFragment, val rootView: View)

    companion object {
        /**
         * Gives code outside the class access to the fragment's private view model.
         */
        fun getViewModel(fragment: TransferBeneficiariesListFragment): BeneficiaryViewModel = fragment.viewModel
    }

    /**
     * Sets the enabled state of the submit button to each amountValid value it receives.
     */
    class ButtonStateObserver(
        private val view: View
    ) : Observer<Boolean> {
        override fun onChanged(valid: Boolean?) {
            // A null value returns early and leaves the button's enabled state unchanged.
            view.mTransferBeneficiariesListButton.isEnabled = valid ?: return
        }
    }
}
