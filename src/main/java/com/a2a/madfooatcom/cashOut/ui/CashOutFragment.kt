/*
 * Shows the cash-out screen. A tab switches it between an agent flow and an ATM flow, and each
 * flow leads to its own confirmation screen. onViewCreated wires the views to two view models
 * created in onCreate: the fees view model holds amount, validity, loading, error and
 * form-selection state, and the account view model loads the accounts for the card pager. Typing
 * updates the amount and validity, and LiveData changes flow back into the views through
 * CashOutObserver, whose integer type picks the view it drives. Both request buttons first check
 * the session profile and otherwise show a guest-mode alert; a successful fee result navigates on
 * with amount, fee and total.
 */
package com.a2a.madfooatcom.cashOut.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding3.view.clicks
import app.ResourceIds
import app.util.AdjustTracker
import app.account.viewmodel2.AccountViewModel
import app.cashout.navigation.AccountPageChangeCallback
import app.cashout.navigation.CashOutFragmentActionClickListener
import app.cashout.navigation.CashOutGuardClickListener
import app.cashout.navigation.CashOutStateObserver
import app.cashout.navigation.CashOutToConfirmAgentDirections
import app.cashout.result.CashOutResultHolder
import app.cashout.result.InquiryResult
import app.cashout.viewmodel.FeesCalcViewModel as CashOutVM
import app.common.live.CurrencyCode
import io.reactivex.rxkotlin.addTo
import io.reactivex.disposables.CompositeDisposable
import app.util.currencyText
import app.util.setDecimalFilter
import unnamed.SessionHolder

/**
 * CashOutFragment  : Represents cash Out UI fragment  with cash Out type selection
 *
 */
class CashOutFragment : AbstractBaseFragment() {
    /**
     * Created in onCreate, which runs before onViewCreated reads it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: CashOutVM
    /**
     * Also handed to Java observers through getAccountViewModel, under the same initialisation
     * rule as viewModel.
     */
    lateinit var viewModelAccount: AccountViewModel
    /**
     * Holds the two button-click subscriptions and is cleared only in onDestroy.
     */
    private val disposables = CompositeDisposable()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        return inflater.inflate(R.layout.fragment_cash_out, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AdjustTracker.trackEvent( "")
        // Starts on the agent form, which matches tab 0; the isButtonEnabled observer registered
        // at the end of this method applies the value to the layouts.
        viewModel.isButtonEnabled.value=true

        // Page changes of the account card pager go to AccountPageChangeCallback, which is given
        // this fragment.
        view.findViewById<ViewPager2>(ResourceIds.mCardsViewPager2)
            .registerOnPageChangeCallback(AccountPageChangeCallback(this))

        // Asks for the account list; the results arrive through accountResult, which is observed
        // with the view lifecycle so updates stop once the view is destroyed.
        viewModelAccount.loadAccounts()

        viewModelAccount.accountResult.observe(viewLifecycleOwner, CashOutStateObserver(this, view))


        val amountCurrencyAppCompatTextView =
            view.findViewById<AppCompatTextView>(ResourceIds.mAmountCurrencyAppCompatTextView)
        amountCurrencyAppCompatTextView.text = (currencyText(CurrencyCode.code, ""))

        val textField =
            view.findViewById<TextInputEditText>(ResourceIds.mAmountAgentTextInputEditText)
        // Calls setDecimalFilter with 3 on the amount field; the validity check below accepts
        // 0.001 as the smallest amount.
        textField.setDecimalFilter(3)

        val tabLayout = view.findViewById<TabLayout>(ResourceIds.mCashOutTab)

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Position 0 shows the agent form and position 1 the ATM form through
                // isButtonEnabled; any other position leaves the current form as it is.
                when (tab.position) {
                    0 -> {

                        viewModel.isButtonEnabled.value = true
                    }
                    1 -> {
                        viewModel.isButtonEnabled.value = false


                    }

                    else -> {

                    }
                }

            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }
        })

        // Observer type 1 makes the agent request button follow form validity, and type 2 disables
        // the ATM button while isLoading is true.
        viewModel.isFormValid.observe(viewLifecycleOwner, CashOutObserver(1,view))

        viewModel.isLoading.observe(viewLifecycleOwner, CashOutObserver(2,view))



        val mRequestOneTimePasswordATMAppCompatButton =
            view.findViewById<AppCompatButton>(ResourceIds.mRequestOneTimePasswordATMAppCompatButton)

        // Customers and agents both go to the ATM confirmation; with neither profile set, the
        // guest-mode alert is shown instead.
        mRequestOneTimePasswordATMAppCompatButton.clicks()
            .subscribe {

                if (SessionHolder.profileStore.customerProfile != null) {
                    view.findNavController()
                        .navigate(R.id.action_cashOutFragment_to_confirmationCashOutATMFragment)
                } else if (SessionHolder.profileStore.agentProfile != null) {
                    view.findNavController()
                        .navigate(R.id.action_cashOutFragment_to_confirmationCashOutATMFragment)
                } else {
                    showGuestModeAlert()
                }
            }.addTo(disposables)


        // Looks up the same view id as textField, so the decimal filter and this watcher act on
        // one field.
        val amountAgentTextInputEditText =
            view.findViewById<TextInputEditText>(ResourceIds.mAmountAgentTextInputEditText)

        amountAgentTextInputEditText.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every change copies the raw text into amount before the text is validated.
                viewModel.amount.value = s.toString()

                // Empty text makes the form invalid. Text with a space, or a lone ".", returns
                // from onTextChanged and leaves isFormValid at its previous value. Any other text
                // is parsed and must be at least 0.001: "0.001" gives true, "0" gives false, and
                // "." keeps the last value.
                viewModel.isFormValid.value =
                    when {
                        viewModel.amount.value.isNullOrEmpty() -> {
                            false
                        }

                        viewModel.amount.value!!.contains(" ") -> {
                            return
                        }
                        viewModel.amount.value!!.contains(".") && viewModel.amount.value!!.length <= 1 -> {
                            return
                        }
                        else -> {
                            var sum = viewModel.amount.value?.toDouble() ?: 0.0


                            // The result of this comparison becomes the new isFormValid value.
                            sum >= 0.001

                        }
                    }


            }

            override fun afterTextChanged(s: Editable?) {}
        })

        val mRequestCodeAgentAppCompatButton =
            view.findViewById<AppCompatButton>(ResourceIds.mRequestCodeAgentAppCompatButton)


        // Customer and agent profiles both start the fee calculation, whose outcomes are observed
        // below; with neither profile set, the guest-mode alert is shown.
        mRequestCodeAgentAppCompatButton.clicks()
            .subscribe {
                when {
                    SessionHolder.profileStore.customerProfile != null -> {
                        viewModel.calculateFees()
                    }
                    SessionHolder.profileStore.agentProfile != null -> {
                        viewModel.calculateFees()
                    }
                    else -> {
                        showGuestModeAlert()

                    }
                }

            }.addTo(disposables)

        // Observer type 3 reads errorMessage as a Boolean and switches the error state of the
        // amount layout.
        viewModel.errorMessage.observe(viewLifecycleOwner, CashOutObserver(3,view))

        viewModel.cashOutFeesResult.observe(viewLifecycleOwner, object : Observer<Any> {
            override fun onChanged(t: Any?) {
                // Each value is cast to InquiryResult.Outcome, and null is ignored. The progress
                // indicator shows only while the outcome is Empty, so a Success or a Failure hides
                // it.
                val paymentOutcome = t as InquiryResult.Outcome?

                if (paymentOutcome != null) {
                    showProgress(paymentOutcome == InquiryResult.Outcome.Empty)
                    if (paymentOutcome is InquiryResult.Outcome.Success) {

                        val bodyResponse =
                            paymentOutcome.response.a2AResponse?.body

                        // A missing amount or fee becomes an empty string. The total goes through
                        // toString, so a missing body or total is passed on as the text "null".
                        val checkNull = bodyResponse?.amount ?: ""
                        val checkTotal = bodyResponse?.totalAmount.toString()
                        val checkFee = bodyResponse?.fees ?: ""


                        // The arguments are passed in the order amount, fee, total.
                        val action = CashOutToConfirmAgentDirections
                            .cashOutToConfirmAgent(checkNull, checkFee, checkTotal)
                        view.findNavController().navigate(action)

                    } else if (paymentOutcome is InquiryResult.Outcome.Failure) {

                        // Failures go to mapPayError with a listener built around a
                        // CashOutRetryHandler for this fragment.
                        mapPayError(CashOutFragmentActionClickListener(CashOutRetryHandler(this@CashOutFragment)),paymentOutcome.throwable)

                    }
                }

            }
        })


        // Same flow as the observer above, but for CashOutResultHolder outcomes read from
        // apiResponse; failures use CashOutGuardClickListener with CashOutConfirmHandler.
        viewModel.merchantFeesResult.observe(viewLifecycleOwner, object : Observer<Any> {
            override fun onChanged(t: Any?) {
                val paymentOutcome = t as CashOutResultHolder.Outcome?

                if (paymentOutcome != null) {
                    showProgress(paymentOutcome == CashOutResultHolder.Outcome.Empty)
                    if (paymentOutcome is CashOutResultHolder.Outcome.Success) {

                        val bodyResponse =
                            paymentOutcome.response.apiResponse?.body

                        val checkNull = bodyResponse?.amount ?: ""
                        val checkTotal = bodyResponse?.totalAmount.toString()
                        val checkFee = bodyResponse?.fees ?: ""


                        val action = CashOutToConfirmAgentDirections
                            .cashOutToConfirmAgent(checkNull, checkFee, checkTotal)
                        view.findNavController().navigate(action)

                    } else if (paymentOutcome is CashOutResultHolder.Outcome.Failure) {

                        mapPayError(CashOutGuardClickListener(CashOutConfirmHandler(this@CashOutFragment)), paymentOutcome.throwable)

                    }
                }

            }
        })

        // LiveData delivers the current value once the view lifecycle is started, so the true set
        // at the start of onViewCreated still selects the agent form.
        viewModel.isButtonEnabled.observe(viewLifecycleOwner, CashOutObserver(0,view))

    }
    /**
     * A single observer class serves four LiveData sources: type picks the branch, and view is
     * cast back to View on each change. Every branch ignores null, and any other type does
     * nothing.
     */
    private class CashOutObserver (private val type:Int , private val  view: Any) : Observer<Any?> {
           override fun onChanged(t: Any?) {
            when(type){
               // True shows the agent form and hides the ATM form; false does the reverse.
               0 ->    {   val booleanValue = t as Boolean?

                    if (booleanValue != null) {
                        val agentConstraintLayout = (this.view as View).findViewById<ConstraintLayout>(ResourceIds.mAgentConstraintLayout)

                        val aTMConstraintLayout =
                            (this.view as View).findViewById<ConstraintLayout>(ResourceIds.mATMConstraintLayout)

                        if (booleanValue) {
                            agentConstraintLayout.visibility = View.VISIBLE
                            aTMConstraintLayout.visibility = View.GONE
                        } else {
                            agentConstraintLayout.visibility = View.GONE
                            aTMConstraintLayout.visibility = View.VISIBLE
                        }
                    }}
                1 -> {
                    val booleanLoading = t as Boolean?

                    if (booleanLoading != null) {
                        val mRequestCodeAgentAppCompatButton =
                            (this.view as View).findViewById<AppCompatButton>(ResourceIds.mRequestCodeAgentAppCompatButton)

                        // The agent request button is enabled exactly when the received value is
                        // true.
                        mRequestCodeAgentAppCompatButton.isEnabled = booleanLoading
                    }}

                2 -> {
                   val booleanForm = t as Boolean?

                    if (booleanForm != null) {

                        val mRequestOneTimePasswordATMAppCompatButton =
                           (this.view as View).findViewById<AppCompatButton>(ResourceIds.mRequestOneTimePasswordATMAppCompatButton)

                        // Inverted: the ATM button is disabled while the value is true.
                        mRequestOneTimePasswordATMAppCompatButton.isEnabled = !booleanForm
                    }}
                3-> {   val booleanError = t as Boolean?

                    if (booleanError != null) {


                         (this.view as View).findViewById<TextInputLayout>(ResourceIds.mAmountAgentTextInputLayout).apply {
                            isErrorEnabled = booleanError
                        }

                        (this.view as View).findViewById<TextInputLayout>(ResourceIds.mAmountAgentTextInputLayout).apply {
                            // A single space is set as the error text, so the layout shows its
                            // error state with no readable message; false clears the error.
                            error = if (booleanError) " " else {
                                null
                            }
                        }}

                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both view models are scoped to this fragment, so they outlive configuration changes and
        // exist before onViewCreated uses them.
        viewModel =
            ViewModelProvider(this).get(CashOutVM::class.java)
        viewModelAccount = ViewModelProvider(this).get(AccountViewModel::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the click subscriptions; anything added to a disposed CompositeDisposable is
        // disposed at once.
        disposables.dispose()
    }

    companion object {
        /** The accounts' view model, for the Java observers and listeners of this screen. */
        @JvmStatic
        fun getAccountViewModel(fragment: CashOutFragment) = fragment.viewModelAccount
    }
}
