/*
 * Shows a payment confirmation screen and starts the payment once the user confirms. Navigation
 * arguments are copied into a fragment-scoped view model, and the amount fields are rendered from
 * it. A confirm tap leads either to ResultNavigation or to biometric authentication, chosen from
 * session profile flags. Both kinds of callback come back through onResult, which calls
 * viewModel.payBill(). The view model's paymentResult then drives the progress indicator and the
 * success or error display, so onCreate must create the view model before onViewCreated reads it.
 */
package com.a2a.madfooatcom.mirefenServices.ui

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import unnamed.UserSession
import app.login.listener.LoginDirections
import app.bill.inquiry.BillPaymentViewModel as MirefenServicesViewModel
import app.mirefen.navigation.ConfirmationMirefenServicesFragmentArgs
import app.mirefen.navigation.DashboardClickListener
import app.mirefen.navigation.NoOpClickListener
import app.mirefen.navigation.ResultNavigation
import app.net.rx.CustomerRepository
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.application.MyApp
import com.a2a.madfooatcom.biometricAth.BiometricAthListener
import com.a2a.madfooatcom.biometricAth.BiometricPromptUtility
import com.a2a.madfooatcom.cashOut.ui.ResultCallBack
import com.a2a.madfooatcom.settings.biometricauthentication.BiometricCancelListener
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.rxkotlin.addTo
import unnamed.SessionHolder

class ConfirmationMirefenServicesFragment : AbstractBaseFragment(), ResultCallBack, BiometricAthListener ,BiometricCancelListener {

    //navargs
    private val args: ConfirmationMirefenServicesFragmentArgs by navArgs()

    /**
     * Assigned in onCreate, which runs before onViewCreated and before any onResult callback can
     * reach it; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: MirefenServicesViewModel

    /**
     * Holds the confirm-button click subscription. It is cleared rather than disposed in
     * onDestroyView and onDestroy, so a recreated view can add a new subscription to it.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    override fun onCancel2() {

    }

    /**
     * A null title leaves any earlier paymentTitle in place, and payBill still runs.
     */
    override fun onResult(title: String?) {
        title?.let {
            viewModel.paymentTitle.value = title
        }
        viewModel.payBill()

    }

    /**
     * 0 sets taxIncluded and 1 sets taxExempt before paying, so onResult(1) sets taxExempt to true
     * and calls payBill once. Any other value returns without paying, and neither flag is reset to
     * false here.
     */
    override fun onResult(result: Int) {
        when (result) {
            0 -> {
                viewModel.taxIncluded.value = true
            }
            1 -> {
                viewModel.taxExempt.value = true
            }
            else -> return

        }
        viewModel.payBill()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_confirmation_mirefen_services, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments are copied before any view reads them. The !! reads below throw if the
        // matching amount, fees or total value is null.
        viewModel.bodyLiveData.value = args.body
        viewModel.phoneNumber.value = args.phoneNumber
        viewModel.mAmount.value = args.amount
        viewModel.mFees.value = args.fees
        viewModel.mTotalAmount.value = args.totalAmount
        viewModel.price.value  = args.price
        viewModel.priceTaxable.value = args.priceTaxable
        viewModel.rechargeType.value = args.rechargeTYPE

        val mBillingNumberValueTextAppCompatTextView: AppCompatTextView =
            view.findViewById(R.id.mBillingNumberValueTextAppCompatTextView)
        // The label shows the stored number after the literal "962", so 12345 displays as
        // 96212345.
        mBillingNumberValueTextAppCompatTextView.text = "962" + viewModel.phoneNumber.value

        val mAmountValueTextAppCompatTextView: AppCompatTextView =
            view.findViewById(R.id.mAmountValueTextAppCompatTextView)

        app.util.ViewUtils.setAmountText(mAmountValueTextAppCompatTextView, viewModel.mAmount.value!!)

        val mFeesValueTextAppCompatTextView: AppCompatTextView =
            view.findViewById(R.id.mFeesValueTextAppCompatTextView)
        app.util.ViewUtils.setAmountText(mFeesValueTextAppCompatTextView, viewModel.mFees.value!!)


        val mTotalAmountValueTextAppCompatTextView: AppCompatTextView =
            view.findViewById(R.id.mTotalAmountValueTextAppCompatTextView)
        app.util.ViewUtils.setAmountText(mTotalAmountValueTextAppCompatTextView, viewModel.mTotalAmount.value!!)

        val mConfirmAppCompatButton: AppCompatButton =
            view.findViewById(R.id.mConfirmAppCompatButton)


        // clicks() emits on each tap. Every tap re-evaluates the session and profile state, so its
        // current values are used, not those at view creation.
        mConfirmAppCompatButton.clicks()
                .subscribe {
                    // "1" is a merchant session, "0" a customer session
                    when (UserSession.userType) {
                        "1" -> {
                            // The != false test is true when the profile is null, when
                            // pINAuthentic is null, or when it is true. Only an explicit false
                            // moves on to the device check.
                            if (SessionHolder.empty.inputMerchantProfile?.pINAuthentic != false){
                                val action =
                                    ResultNavigation.fromResult(this)
                                findNavController().navigate(action)

                            }else if (SessionHolder.empty.inputMerchantProfile?.deviceIDTrBioAuth != MyApp.androidId){
                                val action =
                                    ResultNavigation.fromResult(this)
                                findNavController().navigate(action)
                            }
                            else {
                                // API 23 to 27 navigates to the screen built by
                                // LoginDirections.toBiometricAuth. API 28 and up uses
                                // BiometricPromptUtility, and below API 23 the tap does nothing.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                                        val action =
                                            LoginDirections.toBiometricAuth(this,this)
                                        findNavController().navigate(action)

                                    }

                                } else {
                                    BiometricPromptUtility.instance.authenticate(this,this)

                                }
                            }

                        }
                        "0" -> {
                            // The customer branch repeats the merchant logic against
                            // inputCustomerProfile. A userType other than "1" or "0" makes the tap
                            // do nothing.
                            if (SessionHolder.empty.inputCustomerProfile?.pINAuthentic != false){
                                val action =
                                    ResultNavigation.fromResult(this)
                                findNavController().navigate(action)
                            }else if (SessionHolder.empty.inputCustomerProfile?.deviceIDTrBioAuth != MyApp.androidId){
                                val action =
                                    ResultNavigation.fromResult(this)
                                findNavController().navigate(action)
                            }
                            else {
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                                        val action =
                                            LoginDirections.toBiometricAuth(this,this)
                                        findNavController().navigate(action)

                                    }

                                }else {
                                    BiometricPromptUtility.instance.authenticate(this,this)

                                }
                            }


                        }
                    }

                }
                    .addTo(disposables)






        // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed.
        // Progress is shown only while the result is CustomerLoading and is hidden for every other
        // result.
        viewModel.paymentResult.observe(viewLifecycleOwner, Observer { result ->

            result?.let {
                showProgress(it is CustomerRepository.CustomerResult.CustomerLoading)
                when (it) {
                    is CustomerRepository.CustomerResult.CustomerSuccess -> {
                        // The message is the localized eDesc/aDesc pair from the response header
                        // result. It is null when the header, the result or eDesc is absent.
                        showSuccessResponse(
                            DashboardClickListener(ConfirmationFragmentHolder(this)),
                        it.response.a2aResponse?.header?.result?.let { response ->
                            response.eDesc?.let { eDesc -> app.util.ViewUtils.localized(eDesc, response.aDesc) }
                        })
                    }

                    is CustomerRepository.CustomerResult.CustomerFailure -> mapPayError(NoOpClickListener.INSTANCE,
                        it.throwable)
                    else -> {
                    }
                }
            }
        })

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider(this) scopes the view model to this fragment, so it is shared by the
        // screen and by the result callbacks.
        viewModel = ViewModelProvider(this).get(MirefenServicesViewModel::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here stops the click subscription along with the view it listens to, before the
        // fragment itself is destroyed.
        disposables.clear()

    }



}
