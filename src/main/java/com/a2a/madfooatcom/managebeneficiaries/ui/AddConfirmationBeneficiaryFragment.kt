/*
 * Shows a confirmation screen for adding a beneficiary: the beneficiary passed through navigation
 * arguments fills the text views, and the confirm button and two view-model events are handed to
 * listener classes that receive this fragment. The view model is created in onCreate, before
 * onViewCreated subscribes to it. Listeners reach it through requireViewModel and reach the
 * beneficiary through getArgs.
 */
package com.a2a.madfooatcom.managebeneficiaries.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.ResourceIds
import app.beneficiaries.listeners.AddConfirmationConsumer
import app.beneficiaries.listeners.AddConfirmationFragmentArgs
import app.beneficiaries.listeners.AddConfirmationResultObserver
import app.beneficiaries.listeners.AddConfirmationStateObserver
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.managebeneficiaries.viewmodel.AddBeneficiariesViewModel
import com.jakewharton.rxbinding3.view.clicks
import app.util.ViewUtils
import io.reactivex.disposables.CompositeDisposable
import unnamed.SessionHolder

class AddConfirmationBeneficiaryFragment : AbstractBaseFragment() {
    /**
     * Read lazily from the fragment's arguments bundle on first access; navArgs throws if the
     * fragment was started without arguments.
     */
    private val fragmentArgs: AddConfirmationFragmentArgs by navArgs()
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: AddBeneficiariesViewModel


    fun getArgs(): AddConfirmationFragmentArgs {
        return fragmentArgs
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same instance survives configuration changes but is not
        // shared with other screens.
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory).get(AddBeneficiariesViewModel::class.java)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_add_confirmation_beneficiary, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<AppCompatTextView>(ResourceIds.mBeneficiaryNameValueTextAppCompatTextView).text =
            this.getArgs().beneficiary.eDesc
        // A non-empty serviceBic shows the bank code and its bank name; null or empty falls to the
        // else branch.
        if (!this.getArgs().beneficiary.serviceBic.isNullOrEmpty()) {
            view.findViewById<AppCompatTextView>(ResourceIds.mBeneficiariesDetailsValueTextAppCompatTextView).text =
                this.getArgs().beneficiary.serviceBic
            // The bank name is looked up from the session profile's bank list, which may be null
            // when no profile is loaded.
            view.findViewById<AppCompatTextView>(ResourceIds.mBankValueTextAppCompatTextView).text =
                ViewUtils.bankNameFor(
                    this.getArgs().beneficiary.serviceBic ?: "",
                    SessionHolder.profileStore.getProfile()?.bankList
                )
        } else {
            // Without a bank code the bank row is hidden and the nickname, or else the account number, is shown
            ViewUtils.hide(
                view.findViewById<AppCompatTextView>(ResourceIds.mBankTextAppCompatTextView),
                view.findViewById<AppCompatTextView>(ResourceIds.mBankValueTextAppCompatTextView)
            )
            view.findViewById<AppCompatTextView>(ResourceIds.mBeneficiariesDetailsValueTextAppCompatTextView).text =
                if (!this.getArgs().beneficiary.alias.isNullOrEmpty()) this.getArgs().beneficiary.alias else this.getArgs().beneficiary.accountNumber
        }


        // Each click is passed to AddConfirmationConsumer, which receives this fragment.
        view.findViewById<AppCompatButton>(ResourceIds.mConfirmAppCompatButton).clicks()
            .subscribe(AddConfirmationConsumer<Any>(this))
            .isDisposed


        // Observing with viewLifecycleOwner detaches both observers when the view is destroyed, so
        // results never reach a view that is gone.
        viewModel.repositoryResultEvent.observe(
            viewLifecycleOwner,
            AddConfirmationResultObserver<Any>(this)
        )

        viewModel.merchantResultEvent.observe(
            viewLifecycleOwner, AddConfirmationStateObserver<Any>(this)
        )
    }


    companion object {
        /** The screen's view model, for the listeners of this screen. */
        @JvmStatic
        fun requireViewModel(fragment: AddConfirmationBeneficiaryFragment) = fragment.viewModel
    }

    /**
     * clear disposes whatever was added to the container and leaves it usable.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
