/*
 * Drives the registration form by linking its views to a fragment-scoped RegisterViewModel. Lookup
 * results fill the nationality, governorate, occupation and ID type lists, which the observer
 * classes turn into spinner adapters. Text watchers and the date picker copy each field into the
 * view model and rerun isFormValid, whose results come back as the Boolean LiveData shown by
 * FieldErrorObserver. The Next button starts a chain: a valid form calls validateMobile, a
 * successful mobile check calls submitRegistration, and a successful token event navigates to the
 * verification code screen. The view model is created in onCreate, so it exists before
 * onViewCreated registers the observers.
 */
package com.a2a.madfooatcom.registration.ui

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.DatePicker

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.application.data.model.BaseLookup
import com.jakewharton.rxbinding3.view.clicks

import app.CapturedImages
import app.util.AdjustTracker
import app.auth.token.ResendTokenRepository
import app.network.rx2.LookUpApi
import app.network.rx2.ValidateMobileApi
import app.registration.ui.LookupComparator
import app.registration.ui.RegistrationPrimaryClickListener
import app.registration.ui.RegistrationSecondaryClickListener
import app.registration.ui.RegistrationTertiaryClickListener
import app.registration.verifyidentity.viewmodel.RegisterViewModel
import app.registration.verifyidentity.viewmodel.LookupListSelectListener
import app.registration.verifyidentity.viewmodel.WheelValueListener as GenderSelectListener
import app.registration.verifyidentity.viewmodel.WheelGovernorateListener as GovernorateSelectListener
import app.registration.verifyidentity.viewmodel.WheelCityListener as OccupationSelectListener
import app.registration.verifyidentity.viewmodel.LookupSelectListener

import app.util.ViewUtils

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import kotlinx.android.synthetic.main.fragment_registration.view.*

import java.util.Calendar
import java.util.Date

class RegistrationFragment : AbstractBaseFragment()  {

    private val disposables = CompositeDisposable()

    /**
     * Assigned in onCreate and left public because IdTypeSpinnerObserver and LookupSpinnerObserver
     * read the saved positions and lists through it.
     */
    lateinit var viewModel: RegisterViewModel
    /**
     * Gates the immediate revalidation in every watcher and in the date picker; it starts true,
     * and the Next click sets it true again.
     */
    private var autoUpdate: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        val rootView = inflater.inflate(R.layout.fragment_registration, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AdjustTracker.trackEvent("YOUR_EVENT_TOKEN")
        CapturedImages.docImage = null
        CapturedImages.backImage = null
        // Null events are skipped. The progress indicator shows only while the result is Loading
        // and hides on Success or Failure.
        viewModel.lookupEvent.observe(viewLifecycleOwner, Observer {
                it?.let {

                    //handle Progress
                    showProgress(it == LookUpApi.Result.Loading)

                    when (it) {
                        is LookUpApi.Result.Success -> {
                            val lookupResponse = it.response.response

                            // The first nationality entry is placed at the head as it is. The rest
                            // follow in LookupComparator order, with every entry whose eValue is
                            // "400" dropped. For example, [F, C, A] with F carrying eValue "400"
                            // becomes F followed by C and A in comparator order, and F is not
                            // repeated.
                            if (!lookupResponse?.body?.nationality.isNullOrEmpty()) {
                                //Nationalities
                                val saudiLocation = lookupResponse?.body?.nationality?.get(0)
                                // The !! holds because the check above rules out a null list.
                                val sortedNationality  = lookupResponse?.body?.nationality!!.sortedWith(LookupComparator())
                                val filteredValues =  sortedNationality.filter {
                                    it?.eValue != "400"
                                }

                                val mutableList: MutableList<BaseLookup?> = mutableListOf()
                                mutableList.add(saudiLocation)
                                mutableList.addAll(filteredValues)

                                // Setting this value triggers LookupSpinnerObserver code 0, which
                                // rebuilds the nationality spinner.
                                viewModel.nationalities.value = mutableList
                            }

                            if (!lookupResponse?.body?.city.isNullOrEmpty()) {
                                //Governorate
                                viewModel.governorates.value = lookupResponse?.body?.city!!
                            }

                            // The first ID type alone becomes the foreign list, and the remaining
                            // ones become the local list: [P, L1, L2] gives foreign [P] and local
                            // [L1, L2]. Neither assignment refreshes the ID spinner by itself,
                            // because IdTypeSpinnerObserver reads these lists only when isLocalId
                            // changes.
                            if (!lookupResponse?.body?.idType.isNullOrEmpty()) {
                                // Foreign ID Types
                                viewModel.foreignIdTypes.value?.clear()
                                viewModel.foreignIdTypes.value = arrayListOf(lookupResponse?.body?.idType?.get(0))

                                //Occupations
                                if (!lookupResponse?.body?.occupation.isNullOrEmpty()) {
                                    // Occupations are read only inside the ID type branch, so a
                                    // response that carries occupations but no ID types leaves
                                    // cities unchanged.
                                    viewModel.cities.value = lookupResponse?.body?.occupation!!
                                }

                                //Local ID Types
                                viewModel.localIdTypes.value?.clear()
                                viewModel.localIdTypes.value = ArrayList<BaseLookup?>(lookupResponse?.body?.idType!!)
                                // The removal changes the list after it was set, which sends no
                                // further LiveData notification.
                                viewModel.localIdTypes.value?.remove(lookupResponse?.body?.idType?.get(0))

                            }

                        }

                        is LookUpApi.Result.Failure ->
                            //Error happened

                            mapPayError(
                                RegistrationPrimaryClickListener(this),
                                it.throwable
                            )

                    }

                }

            })

        viewModel.nationalities.observe(viewLifecycleOwner, LookupSpinnerObserver(0, this, view))
        // Gender uses an inline observer with the same steps as LookupSpinnerObserver: a new
        // adapter first, then the saved position applied again.
        viewModel.genders.observe(viewLifecycleOwner, Observer {
            run {
                // A null list makes this cast throw.
                val genderList = it as List<BaseLookup>

                val adapter = ArrayAdapter(requireContext(), R.layout.item_spinner, R.id.mSpinnerTextView, genderList)
                view.mGenderAppCompatSpinner.setAdapter(adapter)

                if (viewModel.mGenderPosition.value != null) {
                    view.mGenderAppCompatSpinner.setSelection(viewModel.mGenderPosition.value!!)
                }
            }
        })
        viewModel.governorates.observe(viewLifecycleOwner, LookupSpinnerObserver(1, this, view))
        // LookupSpinnerObserver code 2 targets the occupation spinner, which is fed from cities.
        viewModel.cities.observe(viewLifecycleOwner, LookupSpinnerObserver(2, this, view))
        view.mNationalityAppCompatSpinner.onItemSelectedListener = LookupListSelectListener(viewModel)
        view.mGenderAppCompatSpinner.onItemSelectedListener = GenderSelectListener(viewModel)
        view.mGovernorateAppCompatSpinner.onItemSelectedListener = GovernorateSelectListener(viewModel)
        view.spOccupation.onItemSelectedListener = OccupationSelectListener(viewModel)

        viewModel.isLocalId.observe(viewLifecycleOwner, IdTypeSpinnerObserver(1, this, view))
        view.mIDTypeAppCompatSpinner.onItemSelectedListener = LookupSelectListener(viewModel)
        // This watcher and the next one both run on every edit of the mobile field. This one reads
        // the field's current text instead of s. Both store the trimmed value, so " 12345 " is
        // kept as "12345".
        view.mMobileNumberTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.mobileNumber.value =
                    view.mMobileNumberTextInputEditText.text?.trim().toString()
                if (autoUpdate) {
                    viewModel.isFormValid()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        view.mMobileNumberTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // If s were null, toString on the null result would store the text "null"; the
                // same holds for the other watchers below.
                viewModel.mobileNumber.value = s?.trim().toString()
                if (autoUpdate) {
                    viewModel.isFormValid()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })


        // Field and property names do not line up. The first name field feeds email, the second
        // feeds firstName, the third feeds lastName and the last name field feeds middleName. The
        // matching Filled LiveData are wired to these same layouts at the end of this method.
        view.mFirstNameTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.email.value = s?.trim().toString()
                if (autoUpdate) {
                    viewModel.isFormValid()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        view.mSecondNameTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.firstName.value = s?.trim().toString()
                if (autoUpdate) {
                    viewModel.isFormValid()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        view.mThirdNameTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.lastName.value = s?.trim().toString()
                if (autoUpdate) {
                    viewModel.isFormValid()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        view.mLastNameTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.middleName.value = s?.trim().toString()
                if (autoUpdate) {
                    viewModel.isFormValid()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // The picker opens on the date stored in title when it holds one, and otherwise on today.
        view.mDateOfBirthTextInputEditText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ViewUtils.hideKeyboard(view)

                val newCalendar: Calendar = Calendar.getInstance()

                if (!viewModel.title.value.isNullOrEmpty()) {
                    newCalendar.time = ViewUtils.parseDate(viewModel.title.value.toString())
                }

                val mDateFromPicker = DatePickerDialog(
                    requireContext(),
                    R.style.MyTimePickerDialogTheme,
                    object : DatePickerDialog.OnDateSetListener {
                        // DatePicker gives a zero-based month, which is what Calendar.set expects,
                        // so it is passed through unchanged.
                        override fun onDateSet(
                            datePicker: DatePicker?,
                            year: Int,
                            month: Int,
                            dayOfMonth: Int
                        ) {

                            val newDate: Calendar = Calendar.getInstance()
                            val currentDate: Calendar = Calendar.getInstance()

                            newDate.set(year, month, dayOfMonth)

                            // Dates are compared as formatted strings, so only today's date is
                            // rejected here; later dates cannot be picked because of the maxDate
                            // set below. A rejection clears both the field and title, so the next
                            // opening starts from today, and it does not rerun isFormValid.
                            if (ViewUtils.formatDate(newDate.time) == ViewUtils.formatDate(currentDate.time)) {
                                view.mDateOfBirthTextInputEditText.setText("")

                                viewModel.title.value = ""

                                showAlertDialog(
                                    NoOpClickListener,
                                    getString(R.string.The_specified_date_must_be_before_today_date)
                                )

                            } else {
                                view.mDateOfBirthTextInputEditText.setText(
                                    ViewUtils.formatDate(newDate.time)
                                )

                                // The same formatted string goes to the field and to title, and it
                                // seeds the picker on the next click.
                                viewModel.title.value = ViewUtils.formatDate(newDate.time)
                                if (autoUpdate) {
                                    viewModel.isFormValid()
                                }
                            }
                        }
                    }, newCalendar.get(Calendar.YEAR),
                    newCalendar.get(Calendar.MONTH),
                    newCalendar.get(Calendar.DAY_OF_MONTH)
                )

                // Capping at the current moment keeps future days out of the picker.
                mDateFromPicker.datePicker.maxDate = Date().time

                mDateFromPicker.show()


            }
        })

        view.mNationalIDNumberTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Unlike the other fields, the national ID is stored without trimming.
                viewModel.nationalId.value = s.toString()

                if (autoUpdate) {
                    viewModel.isFormValid()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // submitEnabled drives the Next button's enabled state through FieldErrorObserver code 0.
        viewModel.submitEnabled.observe(viewLifecycleOwner, FieldErrorObserver(0, view))
        viewModel.isLocalId.observe(viewLifecycleOwner, IdTypeSpinnerObserver(0, this, view))



        // A press forces autoUpdate on, and validateMobile starts only when isFormValid returns
        // true; its result then arrives through mobileValidationEvent below. The subscription is
        // added to disposables, which ties it to this view.
        view.mNextAppCompatButton.clicks().subscribe {
           autoUpdate = true
            if(viewModel.isFormValid()){
                viewModel.validateMobile()
            }
        }.addTo(disposables)


        // Unlike the lookup and token observers, this one has no null check; a null value only
        // hides the progress and matches neither branch.
        viewModel.mobileValidationEvent.observe(viewLifecycleOwner, Observer {

                   showProgress(it == ValidateMobileApi.ValidateMobileResult.Loading)

                    when(it){
                        is ValidateMobileApi.ValidateMobileResult.Success -> {
                           // Marking the mobile number as filled clears its error through
                           // FieldErrorObserver code 7 before registration is submitted.
                           viewModel.mobileFilled.value = true
                           viewModel.submitRegistration()
                        }

                        is ValidateMobileApi.ValidateMobileResult.Failure -> {

                            // False puts a one-space error on the mobile layout through
                            // FieldErrorObserver code 7.
                            viewModel.mobileFilled.value = false

                            mapPayError(
                                RegistrationSecondaryClickListener(this),
                                it.throwable)

                        }

                    }
        })




        viewModel.tokenEvent.observe(viewLifecycleOwner, Observer {
            it?.let {

                //handle Progress
                showProgress(it == ResendTokenRepository.ResendResult.Loading)

                when (it) {
                    is ResendTokenRepository.ResendResult.Success -> {

                        // mCustProfileForSend, uTR and the OTP length are required, and each !!
                        // throws if its value is missing. otpTimer may be null and is passed on as
                        // null.
                        val profile = viewModel.mCustProfileForSend.value!!
                        val response = it.response
                        val a2AResponse = response.a2AResponse
                        val body = a2AResponse?.body
                        val authenticate = body?.authenticate
                        val uTR = authenticate?.uTR!!
                        val otpTimer = body?.otpTimer?.get(0)?.eValue
                        // The code's length is the length member of the OTPlength object.
                        val oTPlength = body?.oTPlength?.length!!

                        // The Safe Args directions class carries the profile, uTR, timer and code
                        // length to the verification code destination.
                        findNavController().navigate(

                            RegistrationFragmentDirections.actionRegistrationToVerificationCode(
                                profile,
                                uTR, otpTimer, oTPlength
                            )

                        )
                    }

                    is ResendTokenRepository.ResendResult.Failure ->
                        mapPayError(
                            RegistrationTertiaryClickListener(this),
                            it.throwable)
                }
            }
        })


        // The value is a string resource id used as the national ID label. The national_id label
        // selects numeric input and sets isForeignId true. Any other label selects text input,
        // sets isForeignId false and sets nationalIdValid true, which clears that field's error
        // through FieldErrorObserver code 6.
        viewModel.loadingState.observe(viewLifecycleOwner, Observer {

            view.mNationalIDNumberAppCompatTextView.setText(getString(it))

            if (it == R.string.national_id) {
                view.mNationalIDNumberTextInputEditText.inputType = InputType.TYPE_CLASS_NUMBER
               viewModel.isForeignId.value = true
            } else {
                view.mNationalIDNumberTextInputEditText.inputType = InputType.TYPE_CLASS_TEXT
               viewModel.isForeignId.value = false
               viewModel.nationalIdValid.value = true
            }
        })


        // NationalIdLengthObserver also sets this field's inputType, so whichever of the two
        // observers runs last decides it.
        viewModel.errorState.observe(viewLifecycleOwner, NationalIdLengthObserver(view))




        // Each flag maps to its layout by code: 1 first name, 2 second name, 3 third name, 4 last
        // name, 5 date of birth, 6 national ID and 7 mobile number.
        viewModel.emailFilled.observe(viewLifecycleOwner, FieldErrorObserver(1, view))
        viewModel.firstNameFilled.observe(viewLifecycleOwner, FieldErrorObserver(2, view))
        viewModel.lastNameFilled.observe(viewLifecycleOwner, FieldErrorObserver(3, view))
        viewModel.middleNameFilled.observe(viewLifecycleOwner, FieldErrorObserver(4, view))
        viewModel.titleFilled.observe(viewLifecycleOwner, FieldErrorObserver(5, view))
        viewModel.nationalIdValid.observe(viewLifecycleOwner, FieldErrorObserver(6, view))
        viewModel.mobileFilled.observe(viewLifecycleOwner, FieldErrorObserver(7, view))


    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider(this) scopes the view model to this fragment, so it outlives view
        // recreation and keeps the saved positions and lists that the spinner observers restore.
        viewModel = ViewModelProvider(this).get(RegisterViewModel::class.java)
    }


    override fun onDestroy() {
        super.onDestroy()
        // The Next-button click subscription lives in disposables; it is cleared with the view
        // and disposed here.
        disposables.dispose()
    }

    /**
     * Unlike dispose, clear leaves the container able to hold the subscription made when the view
     * is created again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }


}
