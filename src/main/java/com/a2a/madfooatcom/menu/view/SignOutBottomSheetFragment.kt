/*
 * A non-cancellable dialog that signs the current user out. Tapping the sign-out button builds
 * either a customer or a merchant logout request, sends it through ApiClient.processService, and
 * posts each Results.Result2 into the SessionViewModel's state LiveData. The observer on that
 * state shows a loading dialog through navigation while the state is Idle and pops it when the
 * next state arrives. On Success or Failure it clears the three UserSession profiles, starts
 * HomeActivity and finishes the current activity. onCreate must set viewModel before onCreateView
 * registers the observer.
 */
package com.a2a.madfooatcom.menu.view

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import app.api.result.Results
import app.common.live.EmptyText
import app.network.api.ApiClient
import app.signout.model.SignOutMerchantPostData
import app.signout.model.SignOutPostData
import app.viewmodel.SessionViewModel
import com.a2a.madfooatcom.HomeActivity
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.MyApp
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.rxkotlin.addTo as bindTo
import kotlinx.android.synthetic.main.fragment_signout_bottom_sheet_dialog.view.*
import unnamed.UserSession

class SignOutBottomSheetFragment : DialogFragment() {


    /**
     * Holds only the button-click subscription; the network subscriptions are added to
     * viewModel.disposables instead.
     */
    private val disposables = CompositeDisposable()

    /**
     * Records whether the loading dialog was navigated to, so navigate and popBackStack each run
     * once per request.
     */
    private var loadingDialogShown = false
    private lateinit var viewModel: SessionViewModel


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_signout_bottom_sheet_dialog, container, false)
        view.mClosetButtonAppCompatButton.setOnClickListener { dismiss() }
        viewModel.state.observe(viewLifecycleOwner) { networkState ->

            if (networkState != null) {

                // Idle is emitted first by startWith in the request chain, so it marks a request
                // in flight.
                val isLoading = networkState ==  Results.Result2.Idle

                // Example: Idle arrives, so the loading dialog opens and the flag becomes true;
                // then Success arrives, so the dialog is popped, the flag becomes false, and the
                // when below runs.
                if (isLoading && !loadingDialogShown) {
                    findNavController().navigate(R.id.action_to_loadingDialog)
                    loadingDialogShown = true
                } else if (!isLoading && loadingDialogShown) {
                    findNavController().popBackStack()
                    loadingDialogShown = false
                }

                // Any state other than Success or Failure returns from the observer here, which
                // leaves this dialog open.
                when (networkState) {
                    is Results.Result2.Success ->{
                        // Success and Failure are handled alike, so the local profiles are cleared
                        // and the user is taken home even when the server call failed.
                        UserSession.profiles.custProfile = null
                        UserSession.profiles.merchantCustProfile = null
                        UserSession.profiles.extraProfile = null
                        startActivity(Intent(activity, HomeActivity::class.java))
                        activity?.finish()


                    }
                    is Results.Result2.Failure ->{
                        UserSession.profiles.custProfile = null
                        UserSession.profiles.merchantCustProfile = null
                        UserSession.profiles.extraProfile = null
                        startActivity(Intent(activity, HomeActivity::class.java))
                        activity?.finish()
                        dismiss()
                    }
                    else -> return@observe
                }
                dismiss()

            }
        }


        view.mSignOutButtonAppCompatButton
            .clicks()
            .subscribe {

                               // A request is sent only when a customer or merchant profile is
                               // present; otherwise the else branch goes home without a network
                               // call.
                               if (UserSession.profiles.custProfile != null ||
                                   UserSession.profiles.merchantCustProfile!= null) {
                                // "0" signs out a customer, "1" a merchant
                                val request = when (EmptyText.text) {
                                    "0" ->   SignOutPostData().apply {
                                        // Customer logouts identify the user by subID, while
                                        // merchant logouts (below) use oPID converted to a string.
                                        a2ARequest?.body?.custProfile?.subID  =UserSession.profiles.custProfile?.subID
                                        a2ARequest?.header?.srvID = "LogoutSession"
                                        a2ARequest?.footer?.signature =null


                                        a2ARequest?.header?.sessionID = MyApp.pendingText
                                    }
                                    "1" ->   SignOutMerchantPostData().apply {
                                        a2ARequest?.body?.custProfile?.oPID  =UserSession.profiles.merchantCustProfile?.oPID.toString()
                                        a2ARequest?.header?.srvID = "LogoutSession"
                                        a2ARequest?.footer?.signature =null


                                        a2ARequest?.header?.sessionID = MyApp.pendingText
                                    }
                                    else -> return@subscribe
                                }

                                   // EmptyText.text is read again to pick the endpoint, and each
                                   // cast matches the request type built above for the same value.
                                   when (EmptyText.text) {
                                       "0" ->    {
                                           // The Single becomes a Flowable so startWith can emit
                                           // Idle before the result. Any error, including a null
                                           // body failing the !! inside map, becomes Failure, so
                                           // the stream always ends with one terminal state. The
                                           // work runs on the io scheduler and the results are
                                           // delivered on the main thread.
                                           ApiClient.processService.signOut(request as SignOutPostData)
                                               .compose(mapNetworkErrors())
                                               .compose(mapResponseErrors())
                                               .toFlowable()
                                               .map<Results.Result2> { Results.Result2.Success(it.body()!!) }
                                               .onErrorReturn { Results.Result2.Failure(it) }
                                               .startWith(Results.Result2.Idle)
                                               .subscribeOn(Schedulers.io())
                                               .observeOn(AndroidSchedulers.mainThread())
                                               .subscribe { viewModel.state.postValue(it) }
                                               .bindTo(viewModel.disposables)
                                       }
                                       "1" -> {
                                           ApiClient.processService.signOutMerchant(request as SignOutMerchantPostData)
                                               .compose(mapNetworkErrors())
                                               .compose(mapResponseErrors())
                                               .toFlowable()
                                               .map<Results.Result2> { Results.Result2.Success(it.body()!!) }
                                               .onErrorReturn { Results.Result2.Failure(it) }
                                               .startWith(Results.Result2.Idle)
                                               .subscribeOn(Schedulers.io())
                                               .observeOn(AndroidSchedulers.mainThread())
                                               .subscribe { viewModel.state.postValue(it) }
                                               .bindTo(viewModel.disposables)
                                       }
                                   }
                              }else{
                                  // With no profile to sign out, HomeActivity is restarted
                                  // directly.
                                  startActivity(Intent(context, HomeActivity::class.java))
                                  activity?.finish()
                             }
            }.bindTo(disposables)

        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Makes the window background transparent, and isCancelable stops back presses and outside
        // taps from closing the dialog, so only the close and sign-out flows end it.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isCancelable = false
        // Scoped to this fragment; it must be assigned here because onCreateView uses
        // viewModel.state straight away.
        viewModel = ViewModelProviders.of(this, defaultViewModelProviderFactory).get<SessionViewModel>(SessionViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
