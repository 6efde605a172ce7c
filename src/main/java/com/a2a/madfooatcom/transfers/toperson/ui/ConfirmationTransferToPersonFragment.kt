/*
 * Confirms a transfer to a person. It shows the receiver, amount, fees and total from the
 * navigation arguments, then on confirm routes to PIN entry or a biometric check based on the
 * session profile and the device. Those steps report back through the onResult overloads, which
 * set TransferViewModel state and start the transfer. The fragment then observes transferResult to
 * toggle progress and show a success dialog or a mapped error.
 */
package com.a2a.madfooatcom.transfers.toperson.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.application.MyApp
import com.a2a.madfooatcom.biometricAth.BiometricAthListener
import com.a2a.madfooatcom.biometricAth.BiometricPromptUtility
import com.a2a.madfooatcom.cashOut.ui.ResultCallBack
import com.a2a.madfooatcom.settings.biometricauthentication.BiometricCancelListener

import app.common.live.EmptyText
import app.navigation2.ConfirmationDashboardClickListener
import app.navigation2.ConfirmationTransferToPersonFragmentArgs
import app.navigation2.NoOpClickListener
import app.navigation2.VerificationPinDirections
import app.login.listener.LoginDirections
import app.result2.ApiResults
import app.fees.viewmodel.TransferViewModel

import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.rxkotlin.addTo as disposedBy
import app.util.i18nNumber
import app.util.langValue

import kotlinx.android.synthetic.main.fragment_confirmation_transfer_to_person.view.*

import io.reactivex.disposables.CompositeDisposable

import unnamed.SessionHolder

class ConfirmationTransferToPersonFragment : AbstractBaseFragment(),
    ResultCallBack, BiometricCancelListener,BiometricAthListener {

    private lateinit var viewModel: TransferViewModel

    private val navArgs by navArgs<ConfirmationTransferToPersonFragmentArgs>()

    /**
     * A non-null string is stored as the view model's nickname before the transfer is sent; null
     * sends nothing.
     */
    override fun onResult(s:String?) {
        if (s != null) {
            viewModel.nickname.value = s
             viewModel.transfer(navArgs.mobileReceiver,navArgs.alias, navArgs.amount,navArgs.srvID)

        }
    }

    /**
     * 0 sets transferEnabled and 1 sets feeIncluded, and either value then starts the transfer;
     * any other value, such as 2, returns without transferring.
     */
    override fun onResult( int:Int) {

        if (int == 0){

            viewModel.transferEnabled.value = true

        }else if (int == 1){

            viewModel.feeIncluded.value = true

        }else{
            return

        }

        viewModel.transfer(navArgs.mobileReceiver,navArgs.alias, navArgs.amount,navArgs.srvID)


    }
    



    /**
     * Holds the confirm-button subscription. It is cleared rather than disposed in onDestroyView,
     * so it can take new subscriptions when the view is recreated.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to this fragment, so the view model and its LiveData survive view recreation but
        // not the fragment.
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory)
            .get(TransferViewModel::class.java)
    }


    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // Receiver label priority: a non-empty nickname, else the mobile number, else the alias
        // when the mobile number is empty.
        if (navArgs.nickname == "" ){
            view.mReceiverValueTextAppCompatTextView.text = navArgs.mobileReceiver

            if (navArgs.mobileReceiver.isEmpty()){

                view.mReceiverValueTextAppCompatTextView.text = navArgs.alias


            }

        }else{

            view.mReceiverValueTextAppCompatTextView.text = navArgs.nickname


        }


        // Amount, total and fees each come straight from the arguments; the total is not computed
        // here.
        view.mAmountValueTextAppCompatTextView.i18nNumber(navArgs.amount)
        
        view.mTotalAmountValueTextAppCompatTextView.i18nNumber(navArgs.totalAmount)

        view.mFeesValueTextAppCompatTextView.i18nNumber(navArgs.fees)

        // If EmptyText.text is neither "0" nor "1", a click does nothing.
        view.mConfirmAppCompatButton.clicks()
            .subscribe {

                // "0" checks the customer profile, "1" the merchant profile
                if (EmptyText.text == "0"){

                    // A null profile, or a pINAuthentic that is null or true, goes to PIN
                    // verification; only an explicit false leads on to the biometric device check.
                    if (SessionHolder.profileStore.custProfile?.pINAuthentic != false) {

                        findNavController().navigate(VerificationPinDirections.toVerificationPin(this))


                    } else {

                        // Biometrics are used only when the device id stored for biometric
                        // transfers equals this device's androidId; otherwise PIN is used.
                        if (SessionHolder.profileStore.custProfile?.deviceIDTrBioAuth == MyApp.androidId) {

                            // API 28 and above use the prompt utility, and API 23–27 use the
                            // biometric auth screen below; under API 23 neither branch runs and
                            // the click has no effect.
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {

                                BiometricPromptUtility.instance.authenticate(this,this)

                            }

                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M && android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.P) {

                                findNavController().navigate(LoginDirections.toBiometricAuth(this,this))

                            }

                        } else {
                            findNavController().navigate(VerificationPinDirections.toVerificationPin(this))
                        }

                    }

                }else
                if (EmptyText.text == "1"){

                    // Same decision as the customer branch, read from merchantCustProfile.
                    if (SessionHolder.profileStore.merchantCustProfile?.pINAuthentic != false) {

                        findNavController().navigate(VerificationPinDirections.toVerificationPin(this))


                    } else {

                        if (SessionHolder.profileStore.merchantCustProfile?.deviceIDTrBioAuth == MyApp.androidId) {

                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {

                                BiometricPromptUtility.instance.authenticate(this,this)

                            }

                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M && android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.P) {

                                findNavController().navigate(LoginDirections.toBiometricAuth(this,this))

                            }

                        } else {
                            findNavController().navigate(VerificationPinDirections.toVerificationPin(this))
                        }

                    }
                    
                }
            }.disposedBy(disposables)

        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and resume for a
        // recreated view.
        viewModel.transferResult.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // Progress shows only while the state is Idle; Success or Failure hides it.
                showProgress(it == ApiResults.ItemState.Idle)
                when (it) {
                    is ApiResults.ItemState.Success -> {
                        // The message is langValue's pick from the response header's result
                        // descriptions; it is null if any link in the chain is null.
                        showSuccessResponse(ConfirmationDashboardClickListener(ResultHandler(this)), it.response.a2AResponse?.header?.result?.run {
                            eDesc?.langValue(aDesc)
                        })
                    }
                    is ApiResults.ItemState.Failure -> {
                        // Errors go through mapPayError, and clicking the error dialog does
                        // nothing more.
                        mapPayError(NoOpClickListener.instance, it.throwable)

                    }
                }
            }
        })
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_confirmation_transfer_to_person, container, false)






    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the click subscription so a destroyed view's button no longer triggers navigation.
        disposables.clear()
    }




    /**
     * A biometric cancel leaves the screen as it is, with no transfer started.
     */
    override fun onCancel2() {
    }

    /** Hands the success dialog's button this screen to leave for the dashboard. */
    class ResultHandler(@JvmField val fragment: ConfirmationTransferToPersonFragment)
}
