/*
 * Collects a business transfer's recipient, either a corporate name or a nickname, plus an amount,
 * and requests fees through FeesViewModel before moving to the transfer screen. Every radio toggle
 * and text change calls validateForm, and the view model's isValid value enables or disables the
 * transfer button. A click requests fees for a customer or guest profile and otherwise shows the
 * guest-mode alert. The fee result drives the progress indicator, then either navigation or
 * mapPayError. The view model must exist from onCreate, because onViewCreated reads it.
 */
package com.a2a.madfooatcom.transfers.tobusiness.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import app.transfer.navigation2.SubmitTransferClickListener
import app.transfer.navigation2.TransferToBusinessDirections
import app.transfer.viewmodel2.FeesViewModel
import app.fees.api.FeesApi.FeesResult
import app.common.live.CurrencyCode
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.rxkotlin.addTo as bind
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.fragment_transfer_to_business.view.*
import unnamed.SessionHolder
import app.util.currencyText
import app.util.setDecimalFilter

class TransferToBusinessFragment : AbstractBaseFragment() {

    /**
     * Set in onCreate, and reading it earlier throws because it is lateinit; Java code reaches it
     * through viewModelOf.
     */
    lateinit var viewModel: FeesViewModel
    /**
     * Holds the transfer button's click subscription.
     */
    private val disposables = CompositeDisposable()

    override fun onCreateView(
            inflater: LayoutInflater,
            r: ViewGroup?,
            b: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_transfer_to_business, r, false)


    override fun onViewCreated(v: View, b: Bundle?){
        super.onViewCreated(v, b)

        // mAmount - currency
        v.mAmountCurrencyAppCompatTextView.text = CurrencyCode.code.currencyText("")

        // mAmount - decimal
        v.mAmountTextInputEditText.setDecimalFilter(3)

        // Keeps isCorporate and isNotCorporate opposite: checking sets them to true and false, and
        // unchecking sets them to false and true.
        v.mToCorporateRadioButton.setOnCheckedChangeListener { _, isChecked ->
            viewModel.apply{
                isCorporate.value = isChecked
                isNotCorporate.value = !isChecked
            }
        }

        viewModel.run {
            // Shows only the input group for the chosen recipient type, then revalidates, since a
            // switch changes which field counts.
            isCorporate.observe(viewLifecycleOwner, Observer {
                it?.let {
                    if(it){
                        v.mToCorporateGroup.visibility = View.VISIBLE
                        v.mNicknameGroup.visibility = View.GONE
                    }else{
                        v.mToCorporateGroup.visibility = View.GONE
                        v.mNicknameGroup.visibility = View.VISIBLE
                    }

                    v.run {
                        viewModel.validateForm(
                                mToCorporateInputEditText.text?.trim().toString(),
                                mNicknameTextInputEditText.text?.trim().toString(),
                                mAmountTextInputEditText.text.toString())
                    }
                }
            })
        }

        // mToCorporate
        v.mToCorporateInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Passes an empty nickname, so validation here sees only the corporate name and the
            // amount.
            override fun afterTextChanged(s: Editable?) {
                v.run {
                    viewModel.validateForm(
                            mToCorporateInputEditText.text?.trim().toString(),
                            "",
                            mAmountTextInputEditText.text.toString())
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        // mNickname
        v.mNicknameTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Mirrors the corporate watcher: the corporate name is passed empty, so only the
            // nickname and the amount are checked.
            override fun afterTextChanged(s: Editable?) {
                v.run {
                    viewModel.validateForm(
                            "",
                            mNicknameTextInputEditText.text?.trim().toString(),
                            mAmountTextInputEditText.text.toString())
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        // mAmount
        v.mAmountTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Amount changes pass both recipient fields, because either one may be the active
            // recipient.
            override fun afterTextChanged(s: Editable?) {
                v.run {
                    viewModel.validateForm(
                            mToCorporateInputEditText.text?.trim().toString(),
                            mNicknameTextInputEditText.text?.trim().toString(),
                            mAmountTextInputEditText.text.toString())
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        // isValid drives the transfer button's enabled state through ButtonStateObserver.
        viewModel.isValid.observe(viewLifecycleOwner, ButtonStateObserver(v))

        // mTransfer
        v.mTransferAppCompatButton.clicks().subscribe {
            // Fees are requested when a customer profile exists, or when it is null and a guest
            // profile exists; with neither profile only the guest-mode alert appears.
            if (SessionHolder.profileStore.customerProfile == null) {
                if (SessionHolder.profileStore.guestProfile != null) {
                    viewModel.calculateFees(
                            v.run { mAmountTextInputEditText.text.toString() },
                            v.run { mToCorporateInputEditText.text?.trim().toString() },
                            v.run { mNicknameTextInputEditText.text?.trim().toString() }
                    )
                } else {
                    showGuestModeAlert()
                }
            } else {
                viewModel.calculateFees(
                        v.run { mAmountTextInputEditText.text.toString() },
                        v.run { mToCorporateInputEditText.text?.trim().toString() },
                        v.run { mNicknameTextInputEditText.text?.trim().toString() }
                )
            }
        }.bind(disposables)

        viewModel.feesResult.observe(viewLifecycleOwner, Observer {
            it?.let {
                // The progress indicator shows only while the result is Loading, so Success or
                // Failure hides it before being handled.
                showProgress(it == FeesResult.Loading)

                when(it){
                    is FeesResult.Success -> {
                        // A null isCorporate counts as false, so the nickname route is taken.
                        val    isCorporate = viewModel.isCorporate.value == true
                        // Only the active recipient field is sent; the other one goes as an empty
                        // string.
                        val  corporateName = if(isCorporate) v.run { mToCorporateInputEditText.text?.trim().toString() } else ""
                        val       nickname = if(isCorporate) "" else v.run { mNicknameTextInputEditText.text?.trim().toString() }
                        // Each response value becomes text for the navigation arguments; a missing
                        // value becomes the text null, because toString is called on a nullable
                        // result.
                        val         amount = it.response.a2AResponse?.body?.amount
                        val      receiveAmt = amount.toString()
                        val        feeValue = it.response.a2AResponse?.body?.fees
                        val           fees  = feeValue.toString()
                        val totalAmountVal = it.response.a2AResponse?.body?.totalAmount
                        val    totalAmount = totalAmountVal.toString()
                        val         srvIdVal = it.response.a2AResponse?.body?.srvID
                        val             srvIdVal1 = srvIdVal.toString()

                        // The six strings go to the transfer destination in this order: corporate
                        // name, nickname, amount, fees, total amount, service id.
                        val direction = TransferToBusinessDirections
                                .toTransferDirections(corporateName, nickname, receiveAmt, fees, totalAmount, srvIdVal1)

                        findNavController().navigate(direction)
                    }
                    is FeesResult.Failure ->{
                        // mapPayError receives the error together with a listener built from this
                        // fragment and its view.
                        mapPayError(SubmitTransferClickListener(Inner(this@TransferToBusinessFragment, v)),it.throwable)
                    }
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same FeesViewModel survives configuration changes; it is
        // created here because onViewCreated runs later and reads it.
        viewModel = ViewModelProviders.of(this, defaultViewModelProviderFactory).get(FeesViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /** The screen and its view, for the retry of the fee request. */
    class Inner(@JvmField val fragment: TransferToBusinessFragment, @JvmField val view: View)

    companion object {
        @JvmStatic
        fun viewModelOf(fragment: TransferToBusinessFragment): FeesViewModel = fragment.viewModel
    }
}
