/*
 * Lets the user type a subscription number or pick one from contacts, asks BillInquiryViewModel
 * for the bill, and moves to one of two payment screens on success. The view model is created in
 * onCreate, and every listener and observer set up in onViewCreated reads or writes it, so it must
 * exist before the view does. Typed text goes through the TextWatcher into the view model. The
 * view model's LiveData in turn drive the field's text and length limit, the button's enabled
 * state, error messages and navigation. Click subscriptions live in one CompositeDisposable tied
 * to the view and fragment lifecycles.
 */
package com.a2a.madfooatcom.mirefenServices.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.findNavController

import app.bill.inquiry.BillInquiryViewModel
import app.net.rx.BillRepository
import app.mirefen.navigation.InquireToPaymentDirections
import app.mirefen.navigation.MirefenServicesInquireToPayDirections

import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment

import io.reactivex.rxkotlin.addTo
import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.disposables.CompositeDisposable

import kotlinx.android.synthetic.main.fragment_mirefen_services_inquire.view.*

import app.util.throttle

import unnamed.SessionHolder

class MirefenServicesInquireFragment : AbstractBaseFragment() {

    /**
     * Holds the view-bound Rx subscriptions. It is cleared in onDestroyView so a recreated view
     * starts empty, and disposed in onDestroy, after which RxJava rejects further additions.
     */
    private val disposables = CompositeDisposable()
    /**
     * Tags the contact picker request so that onActivityResult handles only its own result.
     */
    private val requestCode = 1
    /**
     * One-slot array reused each time maxPhoneLength changes; assigning it replaces every filter
     * the field had before.
     */
    private val inputFilters = arrayOfNulls<InputFilter>(1)


    private lateinit var viewModel: BillInquiryViewModel

    @SuppressLint("Recycle")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode)
            try {
                val contactData: Uri? = data!!.data
                val c: Cursor? = activity?.applicationContext?.contentResolver
                        ?.query(contactData!!, null, null, null, null)
                var number: String? = null
                if (c != null) c.use {
                    c.moveToFirst()
                    number = c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                }
                // The flag is set before onPhoneNumberChanged, so any text change that call leads
                // to is taken by the TextWatcher's first branch.
                viewModel.apply { isInputEnabled.value = true }
                viewModel.onPhoneNumberChanged(number ?: "")
            } catch (e: Exception) {
                // A contact that cannot be read is ignored
            }

    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_mirefen_services_inquire, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each click that throttle lets through opens the phone contact picker with requestCode;
        // the answer arrives in onActivityResult.
        view.mPhoneContactPicker.clicks()
                .throttle()
                .subscribe {
                    var intent = Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
                    startActivityForResult(intent, requestCode)
                }.addTo(disposables)

        view.mEnterYourSubscriptionNumberTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // While isInputEnabled is true (set after a contact pick), a change only triggers
                // updateValidity and clears the flag. Every later change, typed or not, then goes
                // to onPhoneNumberChanged.
                if (viewModel.isInputEnabled.value == true) {
                    viewModel.apply {
                        updateValidity()
                        isInputEnabled.value = false
                    }
                } else {
                    viewModel.onPhoneNumberChanged(s.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        viewModel.apply {
            isPhoneValid.observe(viewLifecycleOwner, InquireButtonObserver(view))
            // On an error message, the button is disabled through isPhoneValid and the field is
            // emptied. Emptying it fires afterTextChanged, which passes an empty string to
            // onPhoneNumberChanged unless the pick flag is set.
            errorEvent.observe(viewLifecycleOwner, Observer { event ->
                when (event) {
                    is BillInquiryViewModel.UiEvent.ShowErrorMessage -> {
                        val errorMessage = getString(event.messageResId)
                        showError(errorMessage)
                        isPhoneValid.postValue(false)
                        view.mEnterYourSubscriptionNumberTextInputEditText.setText("")

                    }
                    else -> {

                    }
                }
            })

        }

        // Example: a value of 10 installs LengthFilter(10), so the field accepts at most 10
        // characters. A null value leaves the current filters in place.
        viewModel.maxPhoneLength.observe(viewLifecycleOwner, Observer {
            it?.let {
                inputFilters[0] = InputFilter.LengthFilter(it)
                view.mEnterYourSubscriptionNumberTextInputEditText.filters = inputFilters
            }
        })

        viewModel.validPhoneNumber.observe(viewLifecycleOwner, SubscriptionNumberObserver(view))

        view.mInquireAppCompatButton.setOnClickListener {
            // Without a user or guest profile the user is asked to sign in first
            if (SessionHolder.session.userProfile == null && SessionHolder.session.guestProfile == null)
                showGuestModeAlert()
            else viewModel.inquireBill()
        }


        viewModel.apply {
            resultEvent.observe(viewLifecycleOwner, Observer { result ->
                result?.let { billResult ->
                    showProgress(billResult == BillRepository.BillResult.BillLoading)
                    // showProgress gets true only for BillLoading and false for every other
                    // result. A BillFailure goes to mapPayError with a retry that calls
                    // inquireBill again.
                    when (billResult) {
                        is BillRepository.BillResult.BillSuccess -> {
                            // First service action "1" picks the Mirefen route; any other value or
                            // a missing list picks the default payment route.
                            val action: NavDirections = if (billResult.response.apiResponse?.body?.data?.serviceActions?.getOrNull(0) == "1") {
                                // Both routes carry the response body and the current phone
                                // number, or an empty string when no number is set.
                                MirefenServicesInquireToPayDirections(
                                        billResult.response.apiResponse?.body!!,
                                        viewModel.phoneNumber.value ?: ""
                                )
                            } else {
                                InquireToPaymentDirections(
                                        billResult.response.apiResponse?.body!!,
                                        viewModel.phoneNumber.value ?: ""
                                )
                            }
                            view.findNavController().navigate(action)
                        }
                        is BillRepository.BillResult.BillFailure -> mapPayError({ viewModel.inquireBill() }, billResult.throwable)
                        else -> {

                        }
                    }

                }

            })
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same view model outlives view recreation and
        // configuration changes. It has to be set here because all of the view setup reads it.
        viewModel = ViewModelProvider(this).get(BillInquiryViewModel::class.java)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Anything still held is released when the fragment is destroyed.
        disposables.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    companion object {
        /** The screen's view model, for the click listeners that act on it. */
        @JvmStatic fun getViewModel(fragment: MirefenServicesInquireFragment) = fragment.viewModel
    }
}
