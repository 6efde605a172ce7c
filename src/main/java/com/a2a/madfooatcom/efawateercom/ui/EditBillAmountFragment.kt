/*
 * Shows a bill's details and lets the user edit the amount to pay, then hands the typed amount
 * back to the caller and leaves the screen. The lower limit, upper limit and due amount all have
 * the fees taken off and are rounded to three decimals before they are shown, prefilled or used
 * for validation. Each text change sends the amount and the adjusted limits to
 * AmountValidationViewModel. Its amountValid result turns the submit button on or off. The view
 * model is created in onCreate, before onViewCreated reads it, and click subscriptions live only
 * as long as the view.
 */
package com.a2a.madfooatcom.efawateercom.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import app.common.live.CurrencyCode
import app.mimevo.nav.EditBillAmountFragmentArgs
import app.bill.inquiry2.AmountValidationViewModel
import app.util.ViewUtils
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.fragment_edit_bill_amount.view.*
import java.math.BigDecimal
import java.math.RoundingMode

class EditBillAmountFragment : AbstractBaseFragment() {


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_edit_bill_amount, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.mAmountCurrencyAppCompatTextView.text = ViewUtils.localize(CurrencyCode.code, "")
        // Input is limited to three decimal places, the same scale as the rounded limits.
        ViewUtils.limitDecimalPlaces(view.mAmountTextInputEditText, 3)
        // If billerNameEn is null the label gets null text.
        view.mBillerNameAppCompatTextView.text = args.billInquiry.billerNameEn?.let { ViewUtils.localize(it, args.billInquiry.billerNameAr) }
        view.mNickNameAppCompatTextView.text = args.billInquiry.nickName ?: ""
        view.mServiceTypeAppCompatTextView.text = args.billInquiry.serviceTypeEn?.let { ViewUtils.localize(it, args.billInquiry.serviceTypeAr) }
        view.mReferenceNumberTextView.text = args.billInquiry.billingNumber ?: ""

        // Amount limits are shown with the fees taken off
        ViewUtils.setAmountText(
            view.mMinAmountToPayTextView,
            args.bill.lower?.minus(args.bill.fees!!)!!.let { BigDecimal(it.toString()).setScale(3, RoundingMode.HALF_EVEN).toString() })

        ViewUtils.setAmountText(
            view.mMaxAmountToPayTextView,
            args.bill.upper?.minus(args.bill.fees!!)!!.let { BigDecimal(it.toString()).setScale(3, RoundingMode.HALF_EVEN).toString() })
        ViewUtils.setAmountText(view.mFeesToPayTextView, args.bill.fees.toString())


        // The listener is added before the prefill below, so setText there also sends the
        // prefilled amount through validation.
        view.mAmountTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                // The limits are worked out again on every keystroke, the same way as the
                // displayed ones, but passed as doubles.
                viewModel.validateAmount(
                    view.mAmountTextInputEditText.text.toString(), args.bill.lower?.minus(args.bill.fees!!)!!.let {BigDecimal(it.toString()).setScale(3, RoundingMode.HALF_EVEN).toDouble()},
                    args.bill.upper?.minus(args.bill.fees!!)!!.let { BigDecimal(it.toString()).setScale(3, RoundingMode.HALF_EVEN).toDouble() })

            }

        })
        // The prefill picks one of three cases. Due 20.0, fees 0.5 and no amount gives "19.500".
        // Due 0 or null with no amount gives "0.0". Any non-empty amount is used as it is,
        // whatever the due amount.
        if ((args.bill.dueAmount ?: 0.0) != 0.0 && args.bill.amount.isNullOrEmpty()) {
            view.mAmountTextInputEditText.setText(
                args.bill.dueAmount?.minus(args.bill.fees!!)!!.let {BigDecimal(it.toString()).setScale(3, RoundingMode.HALF_EVEN).toString()})
        } else
            view.mAmountTextInputEditText.setText(if ((args.bill.dueAmount ?: 0.0) == 0.0 && args.bill.amount.isNullOrEmpty()) {
                (args.bill.dueAmount ?: 0.0).toString()
            } else args.bill.amount.toString())


        // The prefilled text is validated before observing, so amountValid already holds a value
        // when the observer attaches.
        viewModel.validateAmount(
            view.mAmountTextInputEditText.text.toString(), args.bill.lower?.minus(args.bill.fees!!)!!.let {  BigDecimal(it.toString()).setScale(3, RoundingMode.HALF_EVEN).toDouble()},
            args.bill.upper?.minus(args.bill.fees!!)!!.let { BigDecimal(it.toString()).setScale(3, RoundingMode.HALF_EVEN).toDouble() })
        viewModel.amountValid.observe(viewLifecycleOwner, SubmitStateObserver(view))
        view.mSubmitEditAmountButton
            .clicks()
            .subscribe {

                ViewUtils.hideKeyboard(view)
                // The raw field text is returned, not a rounded or fee-adjusted value.
                args.result.onResult(view.mAmountTextInputEditText.text.toString())
                findNavController().popBackStack()

            }
            .addTo(disposables)
    }


    /**
     * Set in onCreate. Reading it before then throws.
     */
    private lateinit var viewModel: AmountValidationViewModel
    private val args: EditBillAmountFragmentArgs by navArgs()
    /**
     * Holds the submit-click subscription.
     */
    private val disposables = CompositeDisposable()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this, defaultViewModelProviderFactory)
            .get(AmountValidationViewModel::class.java)
    }

    /**
     * A null value is ignored. Otherwise the button's enabled state follows the latest validity.
     */
    class SubmitStateObserver(private val view: View) :
        Observer<Boolean> {
        override fun onChanged(t: Boolean?) {
            t ?: return

            view.mSubmitEditAmountButton.isEnabled = t
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() rather than dispose() keeps the container usable, so the subscription made when
        // the view is created again is not disposed at once.
        disposables.clear()
    }
}
