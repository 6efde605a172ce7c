/*
 * Collects an amount and a source/destination pair for a transfer between the user's own accounts,
 * then navigates to the confirmation screen. Accounts load through AccountViewModel. When two or
 * more arrive, the first spinner lists all of them and the second holds a single destination kept
 * in cachedAccounts, which is rebuilt whenever accountCount changes. A watcher on the amount field
 * writes to the transfer view model's loadingState, which enables or disables the transfer button.
 * Both view models are created in onCreate, before onViewCreated uses them.
 */
package com.a2a.madfooatcom.financialServices.transferbetweenmyaccounts.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.google.android.material.textfield.TextInputEditText
import com.jakewharton.rxbinding3.view.clicks

import app.ResourceIds
import app.account.state.AccountResults.AccountResult
import app.account.viewmodel2.AccountSelectedListener
import app.account.viewmodel2.AccountViewModel
import app.account.viewmodel2.PositionSelectedListener
import app.common.live.CurrencyCode
import app.transfer.navigation.NavToConfirmationTransferDirections
import app.transfer.viewmodel.TransferBetweenAccountsViewModel
import app.util.AdjustTracker

import unnamed.SessionHolder

import io.reactivex.rxkotlin.addTo
import app.util.formatText
import app.util.setDecimalDigits
import app.util.setText

class TransferBetweenMyAccountsFragment : AbstractBaseFragment() {
  
    /**
     * Owns the account list, the one-entry destination list (cachedAccounts) and the disposable
     * that holds the button's click subscription.
     */
    private lateinit var accountViewModel: AccountViewModel
    /**
     * Here it is used only for loadingState, which gates the transfer button.
     */
    lateinit var viewModel: TransferBetweenAccountsViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(
            R.layout.fragment_transfer_between_my_accounts, container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AdjustTracker.trackEvent("")

        // Results come back through the accountResult observer below. LiveData hands the latest
        // value to an observer when it starts observing, so registering afterwards loses nothing.
        accountViewModel.loadAccounts()

        view.findViewById<AppCompatTextView>(ResourceIds.mAmountCurrencyAppCompatTextView)
            .setText(CurrencyCode.code.formatText(""))

        // Three decimal places match the 0.001 minimum that the watcher below checks.
        view.findViewById<TextInputEditText>(ResourceIds.mAmountTextInputEditText)
            .setDecimalDigits(numberOfDecimalDigits = 3)
        view.findViewById<TextInputEditText>(ResourceIds.mAmountTextInputEditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Worked cases: "5" gives true, "0.0005" gives false, an empty field gives false, and
            // a lone "." leaves the previous state unchanged.
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                if (text.isNotEmpty()) {
                    // Input length > 0
                    if (text != "" && (!text.contains(".") || text.length > 1)) {
                        // Skip a lone "." that cannot be parsed as a number
                        viewModel.loadingState.value = text.toDouble() >= 0.001
                    }
                } else {
                    viewModel.loadingState.value = false
                }
            }
        })
        // A true value enables the button, whatever the field's name suggests.
        viewModel.loadingState.observe(viewLifecycleOwner) { isEnabled ->
            view.findViewById<AppCompatButton>(ResourceIds.mTransferBeneficiariesListButton)
                .isEnabled = isEnabled
        }

        // The subscription is tied to accountViewModel.compositeDisposable rather than to the view
        // lifecycle.
        view.findViewById<AppCompatButton>(ResourceIds.mTransferBeneficiariesListButton).clicks()
            .subscribe {
                val amount =
                    view.findViewById<TextInputEditText>(ResourceIds.mAmountTextInputEditText).text.toString()

                // Both values come from the first cachedAccounts entry, the current destination,
                // and fall back to an empty string when that list is empty.
                val fromAccount = accountViewModel.cachedAccounts.firstOrNull()?.aliasValue ?: ""
                val toAccount =
                    accountViewModel.cachedAccounts.firstOrNull()?.accountNumber ?: ""

                val action =
                    NavToConfirmationTransferDirections(amount, fromAccount, toAccount)
                findNavController().navigate(action)
            }.addTo(accountViewModel.compositeDisposable)
        // Each submitEvent goes through the same click path as a tap, including the navigation.
        accountViewModel.submitEvent.observe(viewLifecycleOwner) { view.findViewById<AppCompatButton>(ResourceIds.mTransferBeneficiariesListButton).performClick() }

        accountViewModel.accountResult.observe(viewLifecycleOwner) { result ->
            showProgress(result == AccountResult.Empty)
            when (result) {
                is AccountResult.Success -> {
                    val accountList = result.response.a2AResponse?.body?.accounts
                    if (!accountList.isNullOrEmpty()) {
                        // Always equal to accountList.size here, because the list was just checked
                        // to be non-empty.
                        val numberOfAccounts = result.response.a2AResponse?.body?.accounts?.size ?: 0
                        if (numberOfAccounts > 1) {
                            // Fill both spinners when there are at least two accounts
                            accountViewModel.accounts = accountList
                            // The confirmation screen reads this accountSelect for its source
                            // label.
                            SessionHolder.profileStore.profile?.accountSelect =
                                accountViewModel.accounts.firstOrNull()
                            val adapter =
                                ArrayAdapter(
                                    requireContext(),
                                    R.layout.item_spinner,
                                    R.id.mSpinnerTextView,
                                    accountViewModel.accounts
                                )

                            view.findViewById<AppCompatSpinner>(ResourceIds.mAccountAppCompatSpinner).adapter =
                                adapter
                            view.findViewById<AppCompatSpinner>(ResourceIds.mAccountAppCompatSpinner).onItemSelectedListener =
                                AccountSelectedListener(accountViewModel)

                            view.findViewById<AppCompatTextView>(ResourceIds.mAvailableBalanceValue)
                                .setText(
                                    account = accountViewModel.accounts.firstOrNull()?.balance
                                        ?: ""
                                )

                            // The destination defaults to the second account. For example,
                            // accounts [A, B, C] gives cachedAccounts [B].
                            accountViewModel.cachedAccounts = ArrayList()
                            accountViewModel.cachedAccounts.add(result.response.a2AResponse?.body?.accounts?.get(1))


                            val arrayAdapter =
                                ArrayAdapter(
                                    requireContext(),
                                    R.layout.item_spinner,
                                    R.id.mSpinnerTextView,
                                    accountViewModel.cachedAccounts
                                )

                            view.findViewById<AppCompatSpinner>(ResourceIds.mAccountTotAppCompatSpinner).adapter =
                                arrayAdapter
                            view.findViewById<AppCompatSpinner>(ResourceIds.mAccountTotAppCompatSpinner).onItemSelectedListener =
                                PositionSelectedListener(accountViewModel)

                            view.findViewById<AppCompatTextView>(ResourceIds.mToAvailableBalanceValue)
                                .setText(
                                    account = accountViewModel.cachedAccounts[0]?.balance
                                        ?: ""
                                )
                        } else {
                            // A transfer needs at least two accounts
                            showAlertDialog({
                            }, getString(R.string.you_have_one_account))
                        }
                    }
                }

                is AccountResult.Failure -> {
                    mapPayError({ }, result.throwable)
                }

            }
        }
        // This needs accounts to have been filled by the success branch first. The count picks the
        // source balance by index and the destination from the first two accounts. With count 0
        // the destination is accounts[1] and the source balance is accounts[0]. With count 1 they
        // are accounts[0] and accounts[1]. With count 2 they are accounts[1] and accounts[2].
        accountViewModel.accountCount.observe(viewLifecycleOwner) { count ->
            accountViewModel.cachedAccounts = ArrayList()
            // Offer the other of the first two accounts as the destination
            accountViewModel.cachedAccounts.add(accountViewModel.accounts[if (count == 1) 0 else 1])
            val arrayAdapter =
                ArrayAdapter(
                    requireContext(),
                    R.layout.item_spinner,
                    R.id.mSpinnerTextView,
                    accountViewModel.cachedAccounts
                )

            // Only the adapter is replaced; the selection listener set in the success branch stays
            // on the spinner.
            view.findViewById<AppCompatSpinner>(ResourceIds.mAccountTotAppCompatSpinner).adapter =
                arrayAdapter

            view.findViewById<AppCompatTextView>(ResourceIds.mToAvailableBalanceValue)
                .setText(account = accountViewModel.cachedAccounts[0]?.balance ?: "")

            view.findViewById<AppCompatTextView>(ResourceIds.mAvailableBalanceValue).setText(
                account = accountViewModel.accounts[count]?.balance ?: ""
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both view models are scoped to this fragment, so each screen has its own instances.
        accountViewModel = ViewModelProvider(this).get(AccountViewModel::class.java)

        viewModel =
            ViewModelProvider(this).get(TransferBetweenAccountsViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /** The screen's account view model, for the click listeners that act on it. */
        @JvmStatic fun getAccountViewModel(fragment: TransferBetweenMyAccountsFragment) = fragment.accountViewModel
    }
}
