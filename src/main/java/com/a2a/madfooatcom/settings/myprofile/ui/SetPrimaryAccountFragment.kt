/*
 * Asks the user to confirm a change of primary account. Confirm asks AccountViewModel for a new
 * token, and Cancel pops the back stack. sendTokenResult then drives the screen: Loading shows
 * progress, and Success builds the OTP screen's arguments from the response and the session
 * profile, then navigates there. Failure goes to mapPayError with a listener that requests the
 * token again. viewModel is assigned in onCreate, which runs before onViewCreated uses it.
 */
package com.a2a.madfooatcom.settings.myprofile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.jakewharton.rxbinding3.view.clicks

import app.ResourceIds
import app.auth.token.ResendTokenRepository.ResendResult
import app.myprofile.ui.listeners.NavToAccountOtpFragmentAction
import app.account.viewmodel.AccountViewModel

import io.reactivex.rxkotlin.addTo as bindTo

import unnamed.SessionHolder

class SetPrimaryAccountFragment : AbstractBaseFragment() {


    /**
     * Assigned in onCreate; both click subscriptions are added to its disposables.
     */
    lateinit var viewModel: AccountViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_set_primary_account, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<AppCompatButton>(ResourceIds.mConfirmButton).clicks().subscribe {
            viewModel.sendNewToken()
        }.bindTo(viewModel.disposables)


        view.findViewById<AppCompatButton>(ResourceIds.mCancelButton).clicks().subscribe {
            findNavController().popBackStack()
        }.bindTo(viewModel.disposables)

        viewModel.sendTokenResult.observe(viewLifecycleOwner, object : Observer<ResendResult> {
            override fun onChanged(sendToken: ResendResult?) {
                // Progress is shown only for Loading; Success, Failure and null hide it.
                showProgress(sendToken == ResendResult.Loading)
                when (sendToken) {
                    is ResendResult.Success -> {

                        val authenticateDTO =
                            sendToken.response.a2AResponse?.body?.authenticate
                        // A missing authenticate block or UTR becomes an empty string.
                        val utr = authenticateDTO?.uTR ?: ""
                        // Null when the body, the timer list or the first entry's value is absent.
                        val timeOut = sendToken.response.a2AResponse?.body?.otpTimer?.get(0)?.eValue
                        val oTPlength =
                            sendToken.response.a2AResponse?.body?.oTPlength?.length ?: 0
                        val userName =
                            SessionHolder.profileStore.profile?.accountSelect?.aliasValue ?: ""
                        val action = NavToAccountOtpFragmentAction(
                            utr,
                            timeOut,
                            oTPlength,
                            userName
                        )
                        findNavController().navigate(action)

                    }
                    is ResendResult.Failure -> mapPayError(
                        View.OnClickListener {
                            // The retry sends a new token request, and its result comes back
                            // through this same observer.
                            viewModel.sendNewToken()
                        }, sendToken.throwable
                    )
                }
            }
        })
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(AccountViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** The owner that SetPrimaryAccountClickListener takes: this screen. */
    class ClickHandler(@JvmField val fragment: SetPrimaryAccountFragment)
}
