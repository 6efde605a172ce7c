/*
 * Lets the user choose a request-history filter and returns it through a callback carried in the
 * navigation arguments. The view models are created in onCreate. onViewCreated then requests the
 * lookups, links the spinners to them and to the account list, and attaches the date pickers. The
 * two pickers share dateFrom and dateTo so that each date limits the other, and Apply is enabled
 * only when both date fields hold text. Apply sends the chosen values to the callback and pops
 * back to the previous screen.
 */
package com.a2a.madfooatcom.financialServices.requesthistory.ui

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
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.jakewharton.rxbinding3.view.clicks
import app.account.state.AccountResults.AccountResult
import app.account.viewmodel2.AccountViewModel
import app.transaction.ui.FilterTransactionsFragmentArgs as FilterRequestTransactionsArgs
import app.history.ui.FilterStateObserver
import app.lookup.spinner.TransactionHistoryViewModel
import io.reactivex.rxkotlin.addTo as bind
import app.util.toDisplayDate
import app.util.toServerDate
import io.reactivex.disposables.CompositeDisposable
import java.util.Calendar
import java.util.Date
import kotlinx.android.synthetic.main.fragment_filter_request_transactions.view.*
import unnamed.SessionHolder

class FilterRequestTransactionsFragment : AbstractBaseFragment() {

    /**
     * Holds the Apply click subscription and is disposed in onDestroy.
     */
    val disposables = CompositeDisposable()
    private lateinit var viewModel: TransactionHistoryViewModel
    private lateinit var viewModelAccount: AccountViewModel

    /**
     * These dates only set the limits of the other picker; the dates sent on Apply are parsed from
     * the text fields instead. Each date keeps the time of day at which it was picked.
     */
    var dateTo: Date? = null
    var dateFrom: Date? = null

    /**
     * Supplies result, the callback that receives the filter when Apply is clicked.
     */
    private val navArgs by navArgs<FilterRequestTransactionsArgs>()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_filter_request_transactions, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Requests both lookup lists in one comma-separated call; FilterStateObserver then fills
        // the filter spinners from the result.
        viewModel.fetchLookUp("RTPStatus,RTPDir")
        viewModel.lookUpResult.observe(
            viewLifecycleOwner,
            FilterStateObserver(this, view)
        )

        viewModelAccount.accountResult.observe(
            viewLifecycleOwner,
            Observer { result ->
                result?.let {
                    // The progress indicator shows only while the result is Empty and is hidden
                    // again for Success or Failure.
                    showProgress(result == AccountResult.Empty)
                    when (it) {
                        is AccountResult.Success -> {
                            // Because the check compares to false, a null body or null account
                            // list also goes to the else branch and hides the account picker.
                            if (it.response.a2AResponse?.body?.accounts?.isEmpty() == false) {
                                viewModelAccount.accounts =
                                    it.response.a2AResponse?.body?.accounts ?: emptyList()

                                // Copies the list into the session profile so that it holds the
                                // same accounts as the view model.
                                SessionHolder.session.custProfile?.accounts =
                                    viewModelAccount.accounts.toMutableList()

                                ArrayAdapter(
                                    requireContext(),
                                    R.layout.item_spinner,
                                    R.id.mSpinnerTextView,
                                    viewModelAccount.accounts
                                ).also { adapter ->
                                    view.mAccountAppCompatSpinner.adapter = adapter
                                }

                                // Selecting an account is reported to viewModelAccount.
                                view.mAccountAppCompatSpinner.onItemSelectedListener =
                                    app.account.viewmodel2.AccountSelectedListener(viewModelAccount)
                            } else {
                                view.fromAccountInclude.visibility = View.GONE
                            }
                        }
                        is AccountResult.Failure -> {
                            // On failure the error is shown, and its callback leaves this screen.
                            mapPayError({ findNavController().popBackStack() }, it.throwable)

                        }
                    }
                }
            }
        )


        // Clicking a date field opens its picker, and the picker writes the chosen date back into
        // that field.
        view.mDateFromTextInputEditText.setOnClickListener(DateFromClickListener(view))
        view.mDateToTextInputEditText.setOnClickListener(DateToClickListener(view))

        // Only the From field watches its text; the To field relies on DateToSetListener calling
        // updateApplyButton.
        view.mDateFromTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateApplyButton(view)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // The type and status spinners push their selections into viewModel, which supplies the
        // values read on Apply.
        view.mTransactionTypeAppCompatSpinner.onItemSelectedListener =
            app.lookup.spinner.LookupSelectionListener(viewModel)
        view.mStatusAppCompatSpinner.onItemSelectedListener = app.lookup.spinner.SecondLookupSelectionListener(viewModel)


        // Values are read at click time. A null view-model value becomes the string "null" through
        // toString, and trxSendMoney is always false here.
        view.mApplyAppCompatButton.clicks().subscribe {
            navArgs.result.onFilterApplied(
                trxChannel = viewModel.searchText.value.toString(),
                trxType = viewModel.trxChannelFilter.value.toString(),
                dateFrom = view.mDateFromTextInputEditText.text.toString().toServerDate(),
                dateTo = view.mDateToTextInputEditText.text.toString().toServerDate(),
                trxSendMoney = false,
            )

            // Returns to the previous screen once the callback has run.
            findNavController().popBackStack()
        }.bind(disposables)

    }

    // Apply is enabled only when both dates are filled in
    private fun updateApplyButton(view: View) {
        // The ?. call does nothing if the button is missing from the view; a null or empty date
        // text counts as unfilled.
        view.mApplyAppCompatButton?.apply {
            setEnabled(view.mDateFromTextInputEditText.text.isNullOrEmpty().not() && view.mDateToTextInputEditText.text.isNullOrEmpty().not())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both view models are scoped to this fragment, so they exist before onViewCreated reads
        // them and survive a recreated view.
        viewModel = ViewModelProvider(this).get(TransactionHistoryViewModel::class.java)
        viewModelAccount = ViewModelProvider(this).get(AccountViewModel::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the Apply click subscription.
        disposables.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private inner class DateFromClickListener(private val view: View) : View.OnClickListener {
        override fun onClick(v: View?) {
            // The picker opens on today's date.
            val c: Calendar = Calendar.getInstance()
            val year: Int = c.get(Calendar.YEAR)
            val month: Int = c.get(Calendar.MONTH)
            val day: Int = c.get(Calendar.DAY_OF_MONTH)
            DatePickerDialog(
                requireContext(), DateFromSetListener(),
                year, month, day
            ).apply {
                // From may not be later than the chosen To date, or later than today when no To
                // date is set. For example, with To set to the 10th, the 11th cannot be picked.
                datePicker.maxDate =  dateTo?.time ?: Date().getTime()
            }.show()
        }

        private inner class DateFromSetListener : DatePickerDialog.OnDateSetListener {
            override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
                val calendar: Calendar = Calendar.getInstance()
                // set changes only the year, month and day, so the time of day from getInstance
                // stays in the stored date.
                calendar.set(year, month, day)
                dateFrom = calendar.time
                // Shows the display format; Apply later converts this text with toServerDate.
                this@DateFromClickListener.view.mDateFromTextInputEditText.setText(calendar.time.toDisplayDate())

                updateApplyButton(this@DateFromClickListener.view)
            }
        }
    }

    private inner class DateToClickListener(private val view: View) : View.OnClickListener {
        override fun onClick(v: View?) {
            val c: Calendar = Calendar.getInstance()
            val year: Int = c.get(Calendar.YEAR)
            val month: Int = c.get(Calendar.MONTH)
            val day: Int = c.get(Calendar.DAY_OF_MONTH)
            DatePickerDialog(
                requireContext(), DateToSetListener(),
                year, month, day
            ).apply {

                // To may not be earlier than the chosen From date and never later than today.
                dateFrom?.let { datePicker.minDate = it.time }
                datePicker.maxDate = Date().getTime()
            }.show()
        }

        private inner class DateToSetListener : DatePickerDialog.OnDateSetListener {
            override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
                val calendar: Calendar = Calendar.getInstance()
                calendar.set(year, month, day)
                // Stored so that the From picker can use it as its upper limit.
                dateTo = calendar.time
                this@DateToClickListener.view.mDateToTextInputEditText.setText(calendar.time.toDisplayDate())

                // Needed here because the To field has no TextWatcher.
                updateApplyButton(this@DateToClickListener.view)

            }
        }
    }
}
