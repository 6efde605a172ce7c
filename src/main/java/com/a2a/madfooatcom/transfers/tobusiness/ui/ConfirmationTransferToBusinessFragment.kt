/*
 * Shows the confirmation screen for a transfer to a business and fills the receiver, amount, fees
 * and total from the navigation arguments. Pressing confirm sends the user to PIN or biometric
 * verification, depending on the session's user type and profile. Those screens report back
 * through the onResult callbacks. Each callback writes a remark or a flag into TransferViewModel
 * and then starts the transfer with the same arguments. An observer on transferResult toggles the
 * progress indicator and shows either a success dialog or an error.
 */
package com.a2a.madfooatcom.transfers.tobusiness.ui

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import unnamed.UserSession
import app.login.listener.LoginDirections
import app.person.state.PersonBusinessState
import io.reactivex.rxkotlin.addTo
import unnamed.SessionHolder
import app.util.mapping
import app.transfer.navigation2.ConfirmationTransferToBusinessDirections
import app.transfer.navigation2.ConfirmationTransferToBusinessFragmentArgs
import app.transfer.navigation2.DashboardNavigationListener
import app.transfer.navigation2.NoOpClickListener
import app.transfer.viewmodel2.TransferViewModel

import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.application.MyApp
import com.a2a.madfooatcom.biometricAth.BiometricAthListener
import com.a2a.madfooatcom.biometricAth.BiometricPromptUtility
import com.a2a.madfooatcom.cashOut.ui.ResultCallBack
import com.a2a.madfooatcom.settings.biometricauthentication.BiometricCancelListener

import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.disposables.CompositeDisposable

class ConfirmationTransferToBusinessFragment : AbstractBaseFragment() ,ResultCallBack,BiometricCancelListener,
    BiometricAthListener {

    /**
     * Holds the confirm-button click subscription, which is added in onViewCreated and cleared in
     * onDestroyView.
     */
    private val disposables = CompositeDisposable()
    private val transferArgs: ConfirmationTransferToBusinessFragmentArgs by navArgs()
    /**
     * Called with the remark from the verification flow; a null remark starts no transfer. The
     * remark is stored in the view model before transfer is called.
     */
    override fun onResult(remark: String?) {
        if (remark != null) {
            viewModel.remarkText.value = remark
            viewModel.transfer(
                transferArgs.businessEntityId, transferArgs.alias,
                transferArgs.amount, transferArgs.srvId)
        }
    }

    /**
     * Type 0 sets isChecked and type 1 sets isSelected, and both then start the transfer; any
     * other type, such as 2, returns without transferring.
     */
    override fun onResult(type: Int) {
        when(type)
        {
            0->
            {
                viewModel.isChecked.value = true
            }
            1->
            {
                viewModel.isSelected.value = true
            }
            else -> return
        }
        viewModel.transfer(
            transferArgs.businessEntityId, transferArgs.alias,
            transferArgs.amount, transferArgs.srvId)
    }

    /**
     * A cancelled biometric prompt does nothing here, so the user stays on this screen and can
     * press confirm again.
     */
    override fun onCancel2() {

    }

    /**
     * Read by the onResult callbacks, so it must be assigned in onCreate before any of them run.
     */
    private lateinit var viewModel: TransferViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the view model outlives view recreation but not the fragment
        // itself.
        viewModel = ViewModelProviders.of(
            this, defaultViewModelProviderFactory
        ).get(TransferViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?{
        // Inflate the layout for this fragment
        return inflater.inflate(
            R.layout.fragment_confirmation_transfer_to_business, container, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<AppCompatTextView>(R.id.mReceiverValueTextAppCompatTextView).text =
            transferArgs.businessEntityId
        // The receiver falls back to the alias when no business entity id was passed; for example,
        // an id of "" with alias "shop1" shows "shop1".
        if (transferArgs.businessEntityId.isEmpty()){
            view.findViewById<AppCompatTextView>(R.id.mReceiverValueTextAppCompatTextView).text =
             transferArgs.alias
        }
        view.findViewById<AppCompatTextView>(R.id.mAmountValueTextAppCompatTextView).mapping(
            transferArgs.amount)
        view.findViewById<AppCompatTextView>(R.id.mTotalAmountValueTextAppCompatTextView).mapping(
            transferArgs.totalAmount)
        view.findViewById<AppCompatTextView>(R.id.mFeesValueTextAppCompatTextView).mapping(
            transferArgs.fees)
        // The branch is chosen from the user type at click time; any user type other than "0" or
        // "1" does nothing.
        view.findViewById<AppCompatButton>(R.id.mConfirmAppCompatButton).clicks().subscribe{
            // "0" is a personal customer, "1" a merchant
            when(UserSession.userType){

                "0"->{
                    val  pinAuthentic = SessionHolder.session.custProfile
                    // Only an explicit false skips PIN entry; a null profile, a null flag or true
                    // all lead to the PIN screen.
                    if (pinAuthentic?.pINAuthentic != false) {
                        findNavController().navigate(ConfirmationTransferToBusinessDirections.toVerificationPin(this))
                    }else if (SessionHolder.session.custProfile?.deviceIDTrBioAuth != MyApp.androidId)
                        findNavController().navigate(
                            ConfirmationTransferToBusinessDirections.toVerificationPin(this))
                    else {
                        // API 23 to 27 uses the biometric auth screen and API 28 and above uses
                        // the system prompt utility; below API 23 the click does nothing.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                            findNavController().navigate(LoginDirections.toBiometricAuth(this, this))
                        }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)  BiometricPromptUtility.instance.authenticate(
                            this,this)
                    }
                }
                "1"->{
                    // Same decision as the "0" branch, but read from the merchant profile.
                    val pinAuthentic = SessionHolder.session.merchantCustProfile
                    if (pinAuthentic?.pINAuthentic != false) {
                        findNavController().navigate(ConfirmationTransferToBusinessDirections.toVerificationPin(this))}
                    else if (SessionHolder.session.merchantCustProfile?.deviceIDTrBioAuth != MyApp.androidId)
                        findNavController().navigate(
                            ConfirmationTransferToBusinessDirections.toVerificationPin(this))
                    else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                            findNavController().navigate(LoginDirections.toBiometricAuth(this, this))
                        }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)  BiometricPromptUtility.instance.authenticate(
                            this,this)
                    }
                }

            }
        }.addTo(this.disposables)
        // Progress is shown only while the result is Empty; Success and Failure hide it before
        // showing their dialog.
        viewModel.transferResult.observe(viewLifecycleOwner, Observer {
            it?.let { transferResult ->
                showProgress(transferResult == PersonBusinessState.BusinessResult.Empty)
                when (transferResult) {
                    is PersonBusinessState.BusinessResult.Success -> {
                        // The description is eDesc mapped with aDesc; if any part of the header
                        // chain is null, null is passed.
                        showSuccessResponse(
                            DashboardNavigationListener(Inner(this)),
                            transferResult.response.a2AResponse?.header?.result?.eDesc?.mapping(transferResult.response.a2AResponse?.header?.result?.aDesc)
                        )
                    }
                    is PersonBusinessState.BusinessResult.Failure -> {
                        // The error dialog's button does nothing beyond closing.
                        mapPayError(NoOpClickListener.INSTANCE, transferResult.throwable)
                    }
                }
            }
        })
    }
    override fun onDestroyView() {
        // Clearing, rather than disposing, drops the old view's click subscription while leaving
        // the container usable when the view is recreated.
        disposables.clear()
        super.onDestroyView()
    }

    /** Hands the success dialog's button this screen to leave for the dashboard. */
    class Inner(@JvmField val fragment: ConfirmationTransferToBusinessFragment)
}
