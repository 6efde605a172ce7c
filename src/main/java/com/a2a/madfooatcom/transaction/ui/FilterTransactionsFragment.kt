/*
 * Lets the user narrow a transaction list by account, transaction type and date range, then
 * returns the chosen filters and closes. onCreate builds both view models and starts the lookup
 * fetch, so they exist before onViewCreated attaches its observers. The account result fills the
 * spinner and balance. The two date fields open pickers whose bounds come from the other chosen
 * date, held in fromDate and toDate. Apply converts the shown dates to server format and passes
 * them, with the view model's search text and type, to the callback from the navigation arguments,
 * then pops the back stack.
 */
package com.a2a.madfooatcom.transaction.ui

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.DatePicker
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.account.state.AccountResults.AccountResult
import app.account.viewmodel2.AccountSelectedListener
import app.account.viewmodel2.AccountViewModel
import app.lookup.spinner.LookupSelectionListener
import app.lookup.spinner.TransactionHistoryViewModel
import app.transaction.ui.FilterLookupObserver
import app.transaction.ui.FilterRetryClickListener
import app.transaction.ui.FilterTransactionsFragmentArgs
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.fragment_filter_transactions.view.*
import app.util.ViewUtils
import unnamed.SessionHolder
import java.util.Calendar
import java.util.Date

/**
 * A simple [Fragment] subclass.
 */
class FilterTransactionsFragment : AbstractBaseFragment() {
    /**
     * Assigned in onCreate; the companion getters read these lateinit fields, so calling them
     * before onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: app.lookup.spinner.TransactionHistoryViewModel
    private lateinit var accountViewModel: app.account.viewmodel2.AccountViewModel
    /**
     * Set only by the date pickers; fromDate becomes the to picker's minimum and toDate the from
     * picker's maximum.
     */
    protected var fromDate: Date? = null
    protected var toDate: Date? = null
    /**
     * Holds the Apply button subscription; onDestroyView only clears it so a recreated view can
     * subscribe again, while onDestroy disposes it for good.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    private val navArgs by navArgs<app.transaction.ui.FilterTransactionsFragmentArgs>()
    /**
     * Server-format date strings sent on Apply; each is updated only when its field has text,
     * otherwise the value from an earlier Apply is reused.
     */
    private var fromDateText = ""
    private var toDateText = ""
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.fragment_filter_transactions, container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer gets both the fragment and the root view so it can fill the views for the
        // fetched lookup.
        viewModel.lookUpResult.observe(viewLifecycleOwner, FilterLookupObserver<Any>(this, view))
        accountViewModel.accountResult.observe(viewLifecycleOwner, object :
            AccountsObserver(this) {
            override fun onChanged(result: AccountResult?) {
                if (result == null) {
                    return
                }
                // Progress shows only for the Empty state; Success and Failure both hide it.
                showProgress(result == AccountResult.Empty)
                if (result is AccountResult.Success) {
                    val accounts =
                        result.response.a2AResponse?.body?.accounts
                    // With no accounts the whole account block is hidden and no adapter is set, so
                    // the balance observer below never gets an index.
                    if (accounts.isNullOrEmpty()) {
                        view.fromAccountInclude.visibility = View.GONE
                    } else {
                        accountViewModel.accounts = accounts
                        // Select the first account
                        val profile = SessionHolder.profileStore.profile
                        // Stores the first account in the session profile to match the spinner's
                        // initial position 0 before the user picks anything.
                        profile?.accountSelect = accountViewModel.accounts[0]
                        val adapter = ArrayAdapter(
                            this@FilterTransactionsFragment.requireContext(),
                            R.layout.item_spinner,
                            R.id.mSpinnerTextView,
                            accountViewModel.accounts
                        )
                        view.mAccountAppCompatSpinner.setAdapter(adapter)
                        // The selection listener gets the view model; changes then come back
                        // through accountCount to update the balance.
                        view.mAccountAppCompatSpinner.onItemSelectedListener = AccountSelectedListener(accountViewModel)
                        // Shows an empty amount when the first account or its balance is null.
                        ViewUtils.setAmountText(view.mAvailableBalanceValue, accountViewModel.accounts[0]?.balance ?: "")
                    }
                } else if (result is AccountResult.Failure) {
                    // The retry listener keeps a reference to this fragment for when the user
                    // retries the failed load.
                    mapPayError(FilterRetryClickListener(this), result.throwable)
                }
            }
        })

        // The index goes straight into accounts, so it must stay within the list filled by the
        // Success branch above.
        accountViewModel.accountCount.observe(viewLifecycleOwner, object : Observer<Int> {
            override fun onChanged(index: Int) {
                ViewUtils.setAmountText(
                    view.mAvailableBalanceValue,
                    accountViewModel.accounts[index]?.balance ?: ""
                )
            }
        })

        view.mDateFromTextInputEditText.setOnClickListener(
            FromDateClickListener(
                this,
                view
            )
        )
        view.mDateToTextInputEditText.setOnClickListener(
            ToDateClickListener(
                this,
                view
            )
        )
        // Only the from field has a watcher; the to field's changes reach refreshFilters through
        // its date picker instead.
        view.mDateFromTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                refreshFilters()
            }
        })
        view.mTransactionTypeAppCompatSpinner.onItemSelectedListener =
            LookupSelectionListener(viewModel)
        // Each Apply click reads the fields, sends the filters and closes the screen.
        val clicks = view.mApplyAppCompatButton.clicks().subscribe {
            if (!view.mDateFromTextInputEditText.text.isNullOrEmpty()) {
                // The field holds display-format text from ViewUtils.formatDate; it is parsed back
                // to a date and reformatted for the server.
                fromDateText = ViewUtils.formatServerDate(ViewUtils.parseDate(
                    view.mDateFromTextInputEditText.text.toString()
                ))
            }
            if (!view.mDateToTextInputEditText.text.isNullOrEmpty()) {
                toDateText = ViewUtils.formatServerDate(ViewUtils.parseDate(
                    view.mDateToTextInputEditText.text.toString()
                ))
            }
            // Calling toString on an unset LiveData value gives the text "null" rather than an
            // empty string.
            navArgs.result.onFilterApplied(
                viewModel.searchText.value.toString(),
                viewModel.trxTypeFilter.value.toString(),
                fromDateText,
                toDateText,
                false
            )
            // Popped after the callback, so the previous screen already has the filters when it
            // returns.
            findNavController().popBackStack()
        }
        // Tied to disposables so the subscription ends with the view.
        clicks.addTo(disposables)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(
            app.lookup.spinner.TransactionHistoryViewModel::class.java
        )
        accountViewModel = ViewModelProvider(this).get(
            app.account.viewmodel2.AccountViewModel::class.java
        )
        // Runs once per fragment instance, not each time the view is recreated.
        viewModel.fetchLookUp("SRVTYPE")
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    private fun refreshFilters() {}

    /** The accounts' observer, which the retry of a failed account load reaches the fragment through. */
    abstract class AccountsObserver(@JvmField val fragment: FilterTransactionsFragment) : Observer<AccountResult?>

    companion object {
        @JvmStatic
        fun getViewModel(fragment: FilterTransactionsFragment) = fragment.viewModel

        @JvmStatic
        fun getAccountViewModel(fragment: FilterTransactionsFragment) = fragment.accountViewModel
    }

    /**
     * Opens a picker for the end date, starting at today and bounded by the chosen start date and
     * today.
     */
    private class ToDateClickListener(
        private val fragment: FilterTransactionsFragment,
        private val view: View
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            val calendar: Calendar = Calendar.getInstance()
            val datePickerDialog = DatePickerDialog(
                fragment.requireContext(),
                ToDateSetListener(),
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )
            // Stops the end date from falling before the start date; for a start of March 5,
            // earlier days are disabled.
            if (fragment.fromDate != null) {
                datePickerDialog.datePicker.minDate = fragment.fromDate!!.time
            }
            // Future days cannot be picked.
            datePickerDialog.datePicker.maxDate = Date().time
            datePickerDialog.show()
        }

        inner class ToDateSetListener : DatePickerDialog.OnDateSetListener {
            override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
                val calendar: Calendar = Calendar.getInstance()
                // Calendar.set changes only the date, so the result keeps the current time of day;
                // month is zero-based as DatePicker reports it, e.g. March arrives as 2.
                calendar.set(year, month, day)
                fragment.toDate = calendar.time
                // Qualified because onDateSet's own view parameter is the DatePicker, not the
                // fragment's root view.
                this@ToDateClickListener.view.mDateToTextInputEditText.setText(
                    ViewUtils.formatDate(
                        calendar.time
                    )
                )
                fragment.refreshFilters()
            }
        }
    }

    /**
     * Opens a picker for the start date; it has no minimum, only a maximum.
     */
    private class FromDateClickListener(
        private val fragment: FilterTransactionsFragment,
        private val view: View
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            val calendar: Calendar = Calendar.getInstance()
            val datePickerDialog = DatePickerDialog(
                fragment.requireContext(),
                FromDateSetListener(),
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )
            // The start cannot pass the chosen end date, or today when no end date is set.
            datePickerDialog.datePicker.maxDate = (if (fragment.toDate != null) fragment.toDate else Date())!!.time
            datePickerDialog.show()
        }

        inner class FromDateSetListener : DatePickerDialog.OnDateSetListener {
            override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
                val calendar: Calendar = Calendar.getInstance()
                calendar.set(year, month, day)
                // Stored so a later end-date picker uses it as its minimum.
                fragment.fromDate = calendar.time
                this@FromDateClickListener.view.mDateFromTextInputEditText.setText(
                    ViewUtils.formatDate(
                        calendar.time
                    )
                )
                fragment.refreshFilters()
            }
        }
    }
}
