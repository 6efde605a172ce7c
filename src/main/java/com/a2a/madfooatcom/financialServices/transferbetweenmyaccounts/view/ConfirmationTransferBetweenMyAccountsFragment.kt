/*
 * Shows a confirmation screen for a transfer between the user's own accounts and submits it when
 * the user confirms. The source label comes from the session profile's selected account, and the
 * destination and amount come from navigation arguments. Tapping confirm asks the view model to
 * transfer args.amount to args.accountNumber. The view model's transferResult then drives the
 * progress indicator and a success or error message. The view model is created in onCreate, so it
 * exists before onViewCreated subscribes to it.
 */
package com.a2a.madfooatcom.financialServices.transferbetweenmyaccounts.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.jakewharton.rxbinding3.view.clicks

import app.ResourceIds
import app.network.rx.TransferResults.Result as TransferResult
import app.transfer.navigation.ConfirmationTransferArgs
import app.transfer.viewmodel.TransferBetweenAccountsViewModel

import unnamed.SessionHolder

import app.util.formatText
import app.util.setText

class ConfirmationTransferBetweenMyAccountsFragment : AbstractBaseFragment() {

    /**
     * Read lazily from the fragment's arguments on first access, so it is only touched from
     * onViewCreated onward.
     */
    val args by navArgs<ConfirmationTransferArgs>()
    lateinit var viewModel: TransferBetweenAccountsViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(
            R.layout.fragment_confirmation_transfer_between_my_accounts,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Falls back to an empty label when there is no profile or no selected account.
        view.findViewById<AppCompatTextView>(ResourceIds.mFromAccountValueTextAppCompatTextView)
            .setText(SessionHolder.profileStore.profile?.accountSelect?.aliasValue ?: "")

        view.findViewById<AppCompatTextView>(ResourceIds.mToAccountValueTextAppCompatTextView).text =
            args.toAccount
        view.findViewById<AppCompatTextView>(ResourceIds.mAmountValueTextAppCompatTextView)
            .setText(account = args.amount)

        view.findViewById<AppCompatButton>(ResourceIds.mConfirmAppCompatButton)
            .clicks()
            .subscribe {
                viewModel.transferBetweenAccounts(args.amount, args.accountNumber)
            }.isDisposed
        // Observing with viewLifecycleOwner removes this observer when the view is destroyed, so a
        // late result never touches a dead view.
        viewModel.transferResult.observe(viewLifecycleOwner) { result ->
            showProgress(result == TransferResult.Loading)
            when (result) {
                is TransferResult.Success -> {
                    // Stays null if any link from response to header result is missing, or if the
                    // English description is null.
                    val successMessage = result.response.a2AResponse?.header?.result?.let { messageResponseBody ->
                        val messageEnglish = messageResponseBody.eDesc
                        val messageArabic = messageResponseBody.aDesc
                        messageEnglish?.formatText(messageArabic)
                    }

                    showSuccessResponse({
                    }, successMessage)
                }
                is TransferResult.Failure -> {
                    mapPayError({ }, result.throwable)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider(this) scopes the instance to this fragment, so it survives
        // configuration changes but is separate from the one on the input screen.
        viewModel =
            ViewModelProvider(this).get(TransferBetweenAccountsViewModel::class.java)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
