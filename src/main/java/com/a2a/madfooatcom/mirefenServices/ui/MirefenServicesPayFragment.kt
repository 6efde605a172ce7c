/*
 * Runs the pay screen for a postpaid service: it loads service types, tracks the entered amount,
 * sends a bill inquiry when the pay button is clicked, then requests fees and navigates to
 * confirmation. State moves through the fragment's view model, whose live values are seeded from
 * navigation arguments when the view is inflated. Each request reports loading, success or failure
 * events that drive the progress indicator. A bill success triggers the fee calculation and a fee
 * success triggers navigation, so the steps always run in that order.
 */
package com.a2a.madfooatcom.mirefenServices.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import app.network.api.DaoEndPoints
import app.mirefen.navigation.MirefenServicesPayFragmentArgs
import app.mirefen.navigation.MirefenServicesPayToConfirmDirections
import app.net.rx.BillRepository.BillResult as Result
import app.net.rx.FeesRepository.FeesResult.FeesFailure
import app.net.rx.FeesRepository.FeesResult.FeesLoading
import app.net.rx.FeesRepository.FeesResult.FeesSuccess
import app.net.rx.ServiceTypeRepository.ServiceTypeResult.ServiceTypeFailure
import app.net.rx.ServiceTypeRepository.ServiceTypeResult.ServiceTypeLoading
import app.net.rx.ServiceTypeRepository.ServiceTypeResult.ServiceTypeSuccess
import app.bill.payment.CustomerPostData
import app.bill.payment.MerchantPostData
import app.bill.inquiry.BillInquiryViewModel3 as UmniahServicesPayViewModel
import app.common.live.CurrencyCode
import app.common.live.EmptyText
import io.reactivex.rxkotlin.addTo as disposedBy
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import com.google.android.material.textfield.TextInputEditText
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import app.util.setCurrencyCode
import app.util.setCurrencyDisabledToEditText
import unnamed.SessionHolder.profileStore as SessionProfiles

class MirefenServicesPayFragment : AbstractBaseFragment() {

    private val navArgs: MirefenServicesPayFragmentArgs by navArgs()
    /**
     * Set in onCreate, which runs before onCreateView reads it; because the property is lateinit,
     * reading it any earlier throws.
     */
    private lateinit var viewModel: UmniahServicesPayViewModel

    /**
     * Holds only the pay button click subscription; the inquiry requests are added to the view
     * model's own container instead.
     */
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_mirefen_services_pay, container, false)
        // Seeds the view model each time the view is inflated, so the non-null reads later in the
        // click and fee handlers find the body and phone number already set.
        viewModel.mBody.value = navArgs.body
        viewModel.mPhoneNumber.value = navArgs.phoneNumber
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // <editor-fold defaultstate="collapsed" desc="views">
        view.findViewById<TextView>(R.id.mAmountCurrencyAppCompatTextView).apply {
            text = CurrencyCode.code.setCurrencyCode("")
        }

        view.findViewById<TextView>(R.id.mTextYourSubscriptionNumberAppCompatTextView).apply {
            // The label ends with the literal 962 followed by the stored phone number; for a phone
            // value of 791234567 it ends with " 962791234567".
            text = getString(R.string.your_subscription_number_96278888888) + " 962" + viewModel.mPhoneNumber.value
        }
        // </editor-fold>

        viewModel.loadServiceTypes()

        // service type calling
        viewModel.serviceTypesEvent.observe(viewLifecycleOwner, Observer {
            it?.apply {
                // Progress shows only while loading; a success or failure event hides it.
                showProgress(it is ServiceTypeLoading)
                if (it is ServiceTypeSuccess) {
                    view.findViewById<TextView>(R.id.mServiceTypeValueAppCompatTextView).text =
                            it.response.a2AResponse?.body?.uPOSTPAIDs?.get(0)?.toString()
                    viewModel.mServiceCode.value = it.response.a2AResponse?.body?.uPOSTPAIDs?.get(0)?.eValue
                    // The service code feeds the submit state, so the state is re-evaluated once
                    // the code arrives.
                    viewModel.updateSubmitEnabled()
                } else if (it is ServiceTypeFailure) {
                    // The callback handed over reloads the service types, and the loading flag is
                    // cleared here as well.
                    mapPayError({ viewModel.loadServiceTypes() }, it.throwable)
                    viewModel.isLoading.value = false
                }
            }
        })

        // payment amount
        view.findViewById<TextInputEditText>(R.id.mAmountToPayTextInputEditText).also {
            it.setCurrencyDisabledToEditText(3)
            it.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                    // Every edit stores the raw text as the amount and re-evaluates the submit
                    // state, so the button follows the field as the user types.
                    viewModel.mAmount.value = p0.toString()
                    viewModel.updateSubmitEnabled()
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
            })
        }

        // pay button
        viewModel.submitEnabled.observe(viewLifecycleOwner, ButtonStateObserver(view))
        // Each click sends one inquiry, and its result is posted to the bill event instead of
        // being handled here, so the bill observer below drives the rest of the flow. The chain
        // emits a loading value first, so progress shows before the response arrives, and it turns
        // errors into a failure value, so the stream ends normally.
        view.findViewById<AppCompatButton>(R.id.mPayAppCompatButton).clicks().subscribe {
            // "0" runs the customer inquiry, "1" the merchant inquiry
            when(EmptyText.text) {
                "0" -> {
                    // These reads assume that the navigation seed and a successful service type
                    // load have already filled the values.
                    val customerBody = viewModel.mBody.value!!
                    val sMISDN = viewModel.mServiceCode.value!!
                    val msgCode = viewModel.mPhoneNumber.value!!
                    CustomerPostData().apply {
                        DaoEndPoints.processService.customer(this.apply {
                            request?.footer?.signature = null
                            // The customer inquiry also sends the sender's mobile number from the
                            // session profile and prefixes the receiver number with 962.
                            request?.header?.srvID = "MirefenBillInquery"
                            request?.body?.custProfile?.mobNoSender = SessionProfiles.custProfile?.mobileNumber
                            request?.body?.custProfile?.mobNoReceiver = "962$msgCode"
                            request?.body?.custProfile?.alias = ""
                            request?.body?.rechargeType = sMISDN
                            request?.body?.serviceType = customerBody.data?.serviceType.toString()
                            // Only the first service action of the body is sent.
                            request?.body?.serviceActionId = customerBody.data?.serviceActions?.get(0)
                        }).compose(mapNetworkErrors())
                                .compose(mapResponseErrors())
                                .toFlowable()
                                .map<Result> { Result.BillSuccess(it.body()!!) }
                                .onErrorReturn { Result.BillFailure(it) }
                                .startWith(Result.BillLoading)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe { viewModel.billResultEvent.postValue(it) }
                                .disposedBy(viewModel.disposables)
                    }
                }
                "1" -> {
                    val customerBody = viewModel.mBody.value!!
                    val sMISDN = viewModel.mServiceCode.value!!
                    val msgCode = viewModel.mPhoneNumber.value!!
                    MerchantPostData().apply {
                        DaoEndPoints.processService.merchant(this.apply {
                            request?.footer?.signature = null
                            // Unlike the customer branch, no sender number is set; the merchant's
                            // entity ID and oPID from the session profile are added instead, both
                            // converted with toString.
                            request?.header?.srvID = "MerchantMirefenInquery"
                            request?.body?.custProfile?.mobNoReceiver = "962$msgCode"
                            request?.body?.custProfile?.alias = ""
                            request?.body?.rechargeType = sMISDN
                            request?.body?.serviceType = customerBody.data?.serviceType.toString()
                            request?.body?.serviceActionId = customerBody.data?.serviceActions?.get(0)
                            request?.body?.entityProfile?.entityId = SessionProfiles.merchantCustProfile?.entityID.toString()
                            request?.body?.custProfile?.oPID = SessionProfiles.merchantCustProfile?.oPID.toString()
                        }).compose(mapNetworkErrors())
                                .compose(mapResponseErrors())
                                .toFlowable()
                                .map<Result> { Result.BillSuccess(it.body()!!) }
                                .onErrorReturn { Result.BillFailure(it) }
                                .startWith(Result.BillLoading)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe { viewModel.billResultEvent.postValue(it) }
                                .disposedBy(viewModel.disposables)
                    }
                }
            }
        }.disposedBy(disposables)
        // Replays a click on the pay button, so the click subscription above handles it and picks
        // its branch from the current text value.
        viewModel.payClickEvent.observe(viewLifecycleOwner, Observer { view.findViewById<AppCompatButton>(R.id.mPayAppCompatButton).performClick() })

        viewModel.billResultEvent.observe(viewLifecycleOwner, Observer {
            it?.apply {
                // Progress stays on only for the loading value emitted at the start of the
                // request.
                showProgress(it is Result.BillLoading)
                // A bill success moves on to the fee calculation; a failure hands over a callback
                // that re-evaluates the submit state and clears the loading flag.
                when(it) {
                    is Result.BillSuccess -> viewModel.calculateFees()
                    is Result.BillFailure -> {
                        mapPayError({ viewModel.updateSubmitEnabled() }, it.throwable)
                        viewModel.isLoading.value = false
                    }
                }
            }
        })

        // A fee failure hands over a callback that repeats the fee calculation; only a success
        // leaves this screen.
        viewModel.feesEvent.observe(viewLifecycleOwner, Observer {
            it?.apply {
                showProgress(it is FeesLoading)
                if (it is FeesSuccess) {
                    val customerBody = viewModel.mBody.value!!
                    val msgCode = viewModel.mPhoneNumber.value!!
                    // The confirmation arguments are the body and phone number, the fee, amount
                    // and total from the response as strings, a fixed "0", the entered amount and
                    // the service code.
                    val direction = MirefenServicesPayToConfirmDirections(customerBody, msgCode, it.response.a2AResponse?.body?.fees.toString(), it.response.a2AResponse?.body?.amount.toString(), it.response.a2AResponse?.body?.totalAmount.toString(), "0", viewModel.mAmount.value!!, viewModel.mServiceCode.value!!)
                    view.findNavController().navigate(direction)
                } else if (it is FeesFailure) mapPayError({ viewModel.calculateFees() }, it.throwable)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the instance is kept across configuration changes while the
        // fragment exists and is shared by all the observers set up in onViewCreated.
        viewModel = ViewModelProvider(this).get(UmniahServicesPayViewModel::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the click subscription only when the fragment itself is destroyed, not when just
        // its view is.
        disposables.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * getViewModel reads the lateinit property, so it may only be called after onCreate has run.
     */
    companion object {
        /** The screen's view model, for the click listeners that act on it. */
        @JvmStatic fun getViewModel(fragment: MirefenServicesPayFragment) = fragment.viewModel
    }
}
