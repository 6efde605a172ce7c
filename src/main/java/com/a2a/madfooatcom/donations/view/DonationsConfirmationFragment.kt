/*
 * Shows a donation summary (entity, program, amount, fees, total) taken from navigation arguments
 * and authenticates the user before P2BDonationViewModel submits it. The confirm button sends the
 * user to a PIN screen or to a biometric check, and each route comes back through one of the two
 * onResult callbacks. Those callbacks trigger submitDonation, and the view model's donationResult
 * then drives the progress indicator and an error or success message. Dismissing either message
 * pops this screen. The click subscription lives in a CompositeDisposable that is cleared when the
 * view is destroyed and disposed when the fragment is destroyed.
 */
package com.a2a.madfooatcom.donations.view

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
import app.ResourceIds
import app.donations.mapper.DonationsResults
import app.donations.view.DonationsConfirmationArgs
import app.donations.view.DonationsConfirmationFragmentToVerificationPinFragment as DonationsConfirmationToVerificationPin
import app.donations.viewmodel.P2BDonationViewModel
import app.login.listener.LoginDirections
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.application.MyApp
import com.a2a.madfooatcom.biometricAth.BiometricAthListener
import com.a2a.madfooatcom.biometricAth.BiometricPromptUtility
import com.a2a.madfooatcom.cashOut.ui.ResultCallBack
import com.a2a.madfooatcom.settings.biometricauthentication.BiometricCancelListener
import com.jakewharton.rxbinding3.view.clicks
import app.util.format
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import unnamed.UserSession

class DonationsConfirmationFragment : AbstractBaseFragment(), ResultCallBack,
    BiometricAthListener, BiometricCancelListener {
    lateinit var viewModel : P2BDonationViewModel
    private val navArgs: DonationsConfirmationArgs by navArgs()
    private val disposables = CompositeDisposable()

    fun getArgs(): DonationsConfirmationArgs = navArgs

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment and created in onCreate, so it exists before
        // the view is built and before any authentication callback arrives.
        viewModel = ViewModelProvider(this).get(P2BDonationViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_donations_confirmation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<AppCompatTextView>(ResourceIds.mEntityNameTextAppCompatTextView).text = getArgs().entityName
        view.findViewById<AppCompatTextView>(ResourceIds.mProgramNameTextAppCompatTextView).text = getArgs().programName

        view.findViewById<AppCompatTextView>(ResourceIds.mAmountValueTextAppCompatTextView).format(getArgs().amount)

        // Fees that parse to zero or fail to parse hide both the label and the value: "0.000"
        // gives 0.0 and is hidden, "abc" gives null and then 0.0 and is hidden, and "0.5" is
        // shown.
        if ((getArgs().fees.toDoubleOrNull() ?: 0.0) == 0.0) {
            view.findViewById<AppCompatTextView>(ResourceIds.mFeesValueTextAppCompatTextView).visibility = View.GONE
            view.findViewById<AppCompatTextView>(ResourceIds.mFeesLabelTextAppCompatTextView).visibility = View.GONE
        }
        view.findViewById<AppCompatTextView>(ResourceIds.mFeesValueTextAppCompatTextView).format(getArgs().fees)
        view.findViewById<AppCompatTextView>(ResourceIds.mTotalAmountValueTextAppCompatTextView).format(getArgs().totalAmount)

        view.findViewById<AppCompatButton>(ResourceIds.mConfirmAppCompatButton).clicks().subscribe {
            // Only an explicit false takes the biometric route; true, or a null profile or flag,
            // goes to the PIN screen.
            if (UserSession.SessionProfiles.custProfile?.pINAuthentic != false) {
                findNavController().navigate(DonationsConfirmationToVerificationPin(this))
            } else {
                // Biometrics are only offered on the device they were enrolled on; otherwise fall back to the PIN
                if (UserSession.SessionProfiles.custProfile?.deviceIDTrBioAuth == MyApp.androidId) {
                    // On API 28 and above this fragment is passed as both prompt callbacks. API 23
                    // to 27 uses a navigation screen instead, and below API 23 a click does
                    // nothing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        BiometricPromptUtility.instance
                            .authenticate(this@DonationsConfirmationFragment, this@DonationsConfirmationFragment)
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        findNavController().navigate(LoginDirections.toBiometricAuth(this@DonationsConfirmationFragment,this@DonationsConfirmationFragment))
                    }
                } else {
                    findNavController().navigate(DonationsConfirmationToVerificationPin(this@DonationsConfirmationFragment))
                }
            }
        }.addTo(disposables)

        // Observing with viewLifecycleOwner stops delivery once the view is gone, and a null
        // result is ignored. Progress shows only for Loading and is hidden again for Failure or
        // Success.
        viewModel.donationResult.observe(viewLifecycleOwner, Observer { result ->
            result?.run {
                showProgress(this is DonationsResults.Result.Loading)
                when(this) {
                    is DonationsResults.Result.Failure -> mapPayError({ findNavController().popBackStack() },throwable)
                    is DonationsResults.Result.Loading -> {}
                    is DonationsResults.Result.Success -> {
                        // The message comes from the header result, with eDesc formatted with
                        // aDesc; it is null when the result or eDesc is missing.
                        showSuccessResponse({ findNavController().popBackStack() },response.a2AResponse?.header?.result?.run {
                            eDesc?.format(aDesc)
                        })
                    }
                }
            }
        })
    }

    /**
     * Cancelling leaves the user on this screen, so the confirm button can be tapped again.
     */
    override fun onCancel2() {

    }

    /**
     * PIN route callback: a null PIN submits nothing. A non-null PIN is stored in
     * viewModel.reference before the donation is submitted with the amount and entity id.
     */
    override fun onResult(pin: String?) {
        pin?.run {
            viewModel.reference.value = this
            viewModel.submitDonation(getArgs().amount, getArgs().businessEntityid)
        }
    }

    /**
     * Biometric route callback: 0 sets isEnabled and 1 sets isChecked, then both submit. Any other
     * value, for example 2, returns early and submits nothing.
     */
    override fun onResult(which: Int) {
        when(which) {
            0 -> viewModel.isEnabled.value = true
            1 ->  viewModel.isChecked.value = true
            else -> return
        }
        viewModel.submitDonation(getArgs().amount, getArgs().businessEntityid)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() removes the click subscription but keeps the container usable when the view is
        // rebuilt from the back stack.
        disposables.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        // dispose() ends the container for good, because the fragment itself is going away.
        disposables.dispose()
    }

    /** The screen that unnamed/DonationsConfirmClickListener acts on, as this$0. */
    class StateObserver(@JvmField val `this$0`: DonationsConfirmationFragment)
}
