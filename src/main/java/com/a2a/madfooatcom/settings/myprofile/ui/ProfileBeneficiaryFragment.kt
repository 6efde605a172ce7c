/*
 * Shows a beneficiary's stored details taken from the navigation arguments, lets the user pick a
 * birth date and lookup values in spinners, and saves the profile through the view model. onCreate
 * reads the profile from the arguments and seeds view-model fields. onViewCreated then fills text
 * views, wires the save button, the date picker and the spinner listeners, and observes the view
 * model's LiveData. A lookup result fills four view-model lists, and SpinnerListObserver, keyed by
 * an integer flag, turns each list into a spinner. SpinnerSelectionObserver moves spinners when
 * stored positions change, and view-bound Rx subscriptions are collected so onDestroyView can
 * release them.
 */
package com.a2a.madfooatcom.settings.myprofile.ui

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.util.formatDisplayDate
import app.util.hideSoftKeyboard
import app.util.localized
import app.util.parseDisplayDate
import app.util.parseProfileDate
import app.util.throttleClicks
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.application.data.model.BaseLookup
import app.lookup.LookUpRepository.LookUpResult
import app.profile.remote.ProfileRepository.UpdateProfileResult
import com.a2a.madfooatcom.settings.myprofile.model.CustProfile
import app.account.viewmodel.CitySelectionListener
import app.account.viewmodel.CodeLookupSelectionListener
import app.account.viewmodel.CountrySelectionListener
import app.account.viewmodel.NationalitySelectionListener
import app.account.viewmodel.ProfileViewModel as ProfileBeneficiaryViewModel
import app.account.viewmodel.RegionSelectionListener
import app.account.viewmodel.StateSelectionListener
import app.myprofile.ui.listeners.ProfileBeneficiaryFragmentArgs
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.fragment_profile_beneficiary.view.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Reads mCustProfile and viewModel from every observer and listener set up in onViewCreated, so
 * both must be set in onCreate before the view exists.
 */
class ProfileBeneficiaryFragment :
    AbstractBaseFragment() {

    /**
     * Set in onCreate through ViewModelProvider(this), so it is scoped to the fragment and
     * outlives each view; reading it earlier throws because it is lateinit.
     */
    lateinit var viewModel:  ProfileBeneficiaryViewModel
    /**
     * Collects the click subscriptions made in onViewCreated; onDestroyView clears it, so each
     * recreated view subscribes afresh without stacking handlers.
     */
    private val viewDisposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Starts as an empty CustProfile and is replaced by the navigation argument in onCreate; the
     * save call and every spinner match read this instance.
     */
    var mCustProfile = CustProfile()
    private val navArgs by navArgs<ProfileBeneficiaryFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel =
            ViewModelProvider(this)[ProfileBeneficiaryViewModel::class.java]
        // Later code reads the profile from here, not from navArgs.
        mCustProfile = navArgs.profile

        // The empty branches leave the view-model field untouched, so only a non-empty date
        // reaches parseProfileDate; the "${...}" template would otherwise turn null into the text
        // "null".
        if (mCustProfile.expiryDate.isNullOrEmpty()) {
        } else {
            // Converts the profile date format to the display format and stores the result in
            // firstName; lastName and middleName below get the birth date and beneficiary expiry
            // date the same way.
            viewModel.firstName.value = "${mCustProfile.expiryDate}".parseProfileDate().formatDisplayDate()
        }
        if (mCustProfile.dateOfBirth.isNullOrEmpty()) {
        } else {
            viewModel.lastName.value = "${mCustProfile.dateOfBirth}".parseProfileDate().formatDisplayDate()
        }

        if (mCustProfile.beneficiaryExpiryDate.isNullOrEmpty()) {
        } else {
            viewModel.middleName.value = "${mCustProfile.beneficiaryExpiryDate}".parseProfileDate().formatDisplayDate()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_profile_beneficiary, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shows or hides the governorate label and spinner together; null values change nothing.
        viewModel.isEnabled.observe(
            viewLifecycleOwner,
            Observer {
                it?.let { isEnabled ->
                    view.mGovernorateAppCompatTextView.visibility =
                        if (isEnabled) View.VISIBLE else View.GONE
                    view.mGovernorateAppCompatSpinner.visibility =
                        if (isEnabled) View.VISIBLE else View.GONE
                }
            }
        )

        // Each tap passes the current mCustProfile to saveProfile; this stream has no
        // throttleClicks, so repeated taps each reach the view model.
        view.mSaveProfileAppCompatButton.clicks().subscribe(
            Consumer {

                viewModel.saveProfile(mCustProfile)}).addTo(viewDisposables)

        // Progress shows only while the result is Loading; any other result hides it before the
        // Success or Failure branch runs.
        viewModel.profileUpdateResult.observe(viewLifecycleOwner) {
            it?.let { result ->
                showProgress(result == UpdateProfileResult.Loading)
                when (result) {
                    is UpdateProfileResult.Success ->
                    {
                        // Builds the message from the header result's eDesc and passes aDesc to
                        // localized; the empty lambda means nothing runs after the dialog.
                        this.showSuccessResponse({ },"${result.response.response?.header?.result?.eDesc}".localized(result.response.response?.header?.result?.aDesc))

                    }

                    is UpdateProfileResult.Failure -> {
                        // Failure hands the throwable to mapPayError with an empty callback, so
                        // the screen stays as it is.
                        this.mapPayError({ },result.throwable)


                    }

                    else -> {

                    }
                }
            }
        }


        view.mobile_number.text = mCustProfile.beneficiaryMobileNumber
        view.Name.text = mCustProfile.beneficiaryName

        // Prefers a date already held in selectedText over the profile's birth date, so a date
        // picked before the view was recreated survives because the view model outlives the view.
        view.mDateOfBirthTextInputEditText.setText(
            if (viewModel.selectedText.value == null) {
                "${mCustProfile.beneficiaryBirthDate}".parseProfileDate().formatDisplayDate()
            } else {
                viewModel.selectedText.value
            }
        )

        // Writes the shown text back, so selectedText is no longer null and the date picker below
        // can seed itself from it.
        viewModel.selectedText.value = "${view.mDateOfBirthTextInputEditText.text}"
        view.mExpiryDateValueAppCompatTextView.text =
            if (mCustProfile.beneficiaryExpiryDate.isNullOrEmpty()) {
                ""
            } else {
                "${mCustProfile.beneficiaryExpiryDate}".parseProfileDate().formatDisplayDate()
            }

        view.mDateOfBirthTextInputEditText
            .clicks()
            .throttleClicks()
            .subscribe(Consumer {

                view.hideSoftKeyboard()

                // The picker opens on today unless selectedText holds a date, which
                // parseDisplayDate turns back into a Date.
                val newCalendar = Calendar.getInstance()
                if (!viewModel.selectedText.value.isNullOrEmpty()) {
                    newCalendar.time = "${viewModel.selectedText.value}".parseDisplayDate()
                }
                val mDateFromPicker = DatePickerDialog(
                    requireContext(),
                    DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                        val selectedDate = Calendar.getInstance()
                        // DatePicker months are zero-based, as are Calendar's, so they pass
                        // straight through; picking 5 March 1990 gives month 2 and formats as
                        // "05/03/1990", with Locale.US fixing the digits used.
                        selectedDate.set(year, month, dayOfMonth)
                        val selectedText = SimpleDateFormat("dd/MM/yyyy", Locale.US).format(selectedDate.time)
                        viewModel.selectedText.value = selectedText
                        view.mDateOfBirthTextInputEditText.setText(selectedText)
                    },

                    newCalendar.get(Calendar.YEAR),
                    newCalendar.get(Calendar.MONTH),
                    newCalendar.get(Calendar.DAY_OF_MONTH)
                )
                // A birth date can't lie in the future
                mDateFromPicker.datePicker.maxDate = Date().time

                // maxDate is set before show so the limit is in place when the dialog first draws.
                mDateFromPicker.show()
            })
            .addTo(viewDisposables)

        // With "?." a missing English name leaves the text null, while id_type below falls back to
        // an empty string.
        view.date_of_birth.text = mCustProfile.beneficiaryCountryOfBirthEn?.localized(
            mCustProfile.beneficiaryCountryOfBirthAr
        )
        view.nationality.text = mCustProfile.beneficiaryNationalityEn?.localized(
            mCustProfile.beneficiaryNationalityAr
        )

        view.id_type.text = mCustProfile.beneficiaryIdtypeEn?.localized(
            mCustProfile.beneficiaryIdtypeAr
        ) ?: ""

        view.id_number.text = mCustProfile.beneficiaryIdnumber

        // The card-number label, value and divider mView7 are hidden or shown as one group, and
        // the value is filled only when a card number exists.
        if (mCustProfile.beneficiaryCardNumber.isNullOrEmpty()) {
            view.mCardNumberIDValueAppCompatTextView.visibility = View.GONE
            view.mCustomerIDAppCompatTextView.visibility = View.GONE
            view.mView7.visibility = View.GONE
        } else {
            view.mCustomerIDAppCompatTextView.visibility = View.VISIBLE
            view.mCardNumberIDValueAppCompatTextView.visibility = View.VISIBLE
            view.mView7.visibility = View.VISIBLE
            view.mCardNumberIDValueAppCompatTextView.text =
                mCustProfile.beneficiaryCardNumber
        }


        // On Success each non-empty lookup list goes to a view-model list: nationality to
        // countries, socialStatus to cities, monthlyIncome to occupations and city to
        // nationalities. An empty or missing list leaves the earlier value in place.
        viewModel.lookUpResult.observe(viewLifecycleOwner, Observer {
            it?.let { lookUpResult ->
                showProgress(lookUpResult == LookUpResult.Loading)
                when (lookUpResult) {
                    is LookUpResult.Success -> {
                        var mDate = lookUpResult.response
                        var body = mDate.response?.body

                        body?.nationality?.let {
                            if (it.isNotEmpty()) {
                                // The first entry is taken without checking its eValue; an empty
                                // list never reaches here because of the isNotEmpty check.
                                var other = it[0]

                                var china =
                                    it.filter {
                                        it?.eValue == "275"
                                    }
                                var pakistan =
                                    it.filter {
                                        it?.eValue == "760"
                                    }
                                var india =
                                    it.filter {
                                        it?.eValue == "368"
                                    }

                                // The first entry, China, Pakistan and India lead the list; the rest follow sorted
                                var all = arrayListOf(other).apply { addAll(china.take(1) + pakistan.take(1) + india.take(1)) }
                                // The tail is sorted by aDesc, with null descriptions first, and
                                // drops eValues "400", "275", "760" and "368". For [D(400),
                                // B(760), C(275), E], the list becomes D, then C and B, then E.
                                all.addAll(it.sortedBy { it?.aDesc }.filter {
                                    it?.eValue != "400"
                                }.filter { it?.eValue != "275" }.filter { it?.eValue != "760" }.filter { it?.eValue != "368" })

                                // countries feeds SpinnerListObserver(1), so this ordering is what
                                // the residence spinner shows.
                                this.viewModel.countries.value = all
                            }
                        }
                        body?.socialStatus?.let {

                            if (it.isNotEmpty()) {

                                this.viewModel.cities.value = it
                            }
                        }

                        body?.monthlyIncome?.let {
                            if (it.isNotEmpty()) {

                                this.viewModel.occupations.value = it
                            }
                        }
                        body?.city?.let {
                            if (it.isNotEmpty()) {

                                this.viewModel.nationalities.value = it
                            }
                        }
                    }
                    is LookUpResult.Failure ->

                        mapPayError(
                            { }, lookUpResult.throwable
                        )

                    else -> Unit
                }
            }

        })
        // Flag 2 fills both the city and the governorate spinners from nationalities.
        viewModel.nationalities.observe(
            viewLifecycleOwner,
            SpinnerListObserver(2, this, view)
        )
        // Flag 1 moves only the governorate spinner when misCityPosition changes, and null moves
        // it to the first entry.
        viewModel.misCityPosition.observe(
            viewLifecycleOwner,
            SpinnerSelectionObserver(1, view)
        )
        // Flag 1 fills the residence spinner; cities, occupations and nationalities use flags 0, 3
        // and 2.
        viewModel.countries.observe(
            viewLifecycleOwner,
            SpinnerListObserver(1, this, view)
        )

        // The gender spinner is built inline; the loop keeps the last entry whose fallback equals
        // beneficiaryGender, and with no match mGenderPosition keeps any earlier value.
        viewModel.genders.observe(viewLifecycleOwner) { genders ->
            val adapter =
                ArrayAdapter(requireContext(), R.layout.item_spinner, R.id.mSpinnerTextView, genders)
            view.mGenderProfileAppCompatSpinner22.adapter = adapter
            genders.forEachIndexed { index, customer ->
                if (customer.fallback == mCustProfile.beneficiaryGender) viewModel.mGenderPosition.value = index
            }
            viewModel.mGenderPosition.value?.let {
                view.mGenderProfileAppCompatSpinner22.setSelection(it)
            }
        }
        // Flag 0 moves the gender spinner; a null position selects the first entry.
        viewModel.mGenderPosition.observe(viewLifecycleOwner, SpinnerSelectionObserver(0,view))

        // Matches each option's enabled value against beneficiaryBankAccount; as with gender, the
        // last match wins and no match leaves selectedYesNoIndex unchanged.
        viewModel.yesNoOptions.observe(viewLifecycleOwner) { yesNoOptions ->
            val adapter =
                ArrayAdapter(requireContext(), R.layout.item_spinner, R.id.mSpinnerTextView, yesNoOptions)
            view.mBankAccountAppCompatSpinner.adapter = adapter
            yesNoOptions.forEachIndexed { index, option ->
                if (option?.enabled == mCustProfile.beneficiaryBankAccount) {
                    viewModel.selectedYesNoIndex.value = index
                }
            }
            viewModel.selectedYesNoIndex.value?.let {
                view.mBankAccountAppCompatSpinner.setSelection(it)
            }
        }

        viewModel.occupations.observe(
            viewLifecycleOwner,
            SpinnerListObserver(3, this, view)
        )

        viewModel.cities.observe(
            viewLifecycleOwner,
            SpinnerListObserver(0, this, view)
        )
        // Each spinner reports user selections to the view model through the listener paired with
        // it here, such as the city spinner through CountrySelectionListener and the income
        // spinner through CitySelectionListener.
        view.mCityAppCompatSpinner.onItemSelectedListener =
            CountrySelectionListener(this.viewModel)
        view.mBankAccountAppCompatSpinner.onItemSelectedListener =
            RegionSelectionListener(this.viewModel)
        view.mIncomeAppCompatSpinner.onItemSelectedListener =
            CitySelectionListener(this.viewModel)

        view.mSocialStatusAppCompatSpinner.onItemSelectedListener =
            NationalitySelectionListener(this.viewModel)
        view.mGenderProfileAppCompatSpinner22.onItemSelectedListener = StateSelectionListener(
            this.viewModel
        )
        view.mResidenceAppCompatSpinner.onItemSelectedListener =
            CodeLookupSelectionListener(this.viewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear, not dispose, is used so the same container takes the subscriptions of the next
        // view.
        viewDisposables.clear()
    }


    /**
     * Fills the spinner picked by [mIntFlag] with the observed lookup list and selects the entry
     * that matches the beneficiary's stored value.
     */
    private inner class SpinnerListObserver(private val mIntFlag:Int, private val profileBeneficiaryFragment: ProfileBeneficiaryFragment, private val view:View) : Observer<Any?> {

        /**
         * Builds a new adapter on every emission, so each list change replaces the spinner's
         * contents and then restores the stored selection.
         */
        override fun onChanged(lookup: Any?) {
            // A null or non-list value makes this cast throw, so every list observed through this
            // class must be a non-null list.
            var lookupLabel = lookup as List<BaseLookup>
            var viewModel = profileBeneficiaryFragment.viewModel

            when(mIntFlag){
                0-> {
                    val adapter = ArrayAdapter(requireContext(), R.layout.item_spinner, R.id.mSpinnerTextView, lookupLabel)
                    view.mSocialStatusAppCompatSpinner.adapter = adapter
                    // Social status matches by code against beneficiarySocialStatus, and the index
                    // is stored in selectedCityIndex; the last match wins.
                    lookupLabel.forEachIndexed { index, lookup ->
                        if (lookup?.code == profileBeneficiaryFragment.mCustProfile.beneficiarySocialStatus) {
                            viewModel.selectedCityIndex.value = index
                        }
                    }
                    viewModel.selectedCityIndex.value?.let {
                        view.mSocialStatusAppCompatSpinner.setSelection(it)
                    }
                }

                1-> {
                    val adapter =
                      ArrayAdapter(requireContext(), R.layout.item_spinner, R.id.mSpinnerTextView, lookupLabel)
                    view.mResidenceAppCompatSpinner.adapter = adapter


                    // Residence matches by eValue, not code, against
                    // beneficiaryCountryOfResidence.
                    lookupLabel.forEachIndexed { index, lookup ->
                        if (lookup?.eValue == profileBeneficiaryFragment.mCustProfile.beneficiaryCountryOfResidence) {
                            viewModel.mResidencePosition.value = index
                        }
                    }
                    viewModel.mResidencePosition.value?.let {
                        view.mResidenceAppCompatSpinner.setSelection(it)
                    }
                }
                2-> {

                    val adapter =
                            ArrayAdapter(requireContext(), R.layout.item_spinner, R.id.mSpinnerTextView, lookupLabel)
                    // The governorate spinner is disabled and shares the city spinner's adapter,
                    // so it shows the same list at the same position.
                    view.mGovernorateAppCompatSpinner.isEnabled = false

                 view.mCityAppCompatSpinner.adapter = adapter
                view.mGovernorateAppCompatSpinner.adapter = adapter
                lookupLabel.forEachIndexed { index, lookup ->
                    if (lookup?.eValue == profileBeneficiaryFragment.mCustProfile.beneficiaryCorcity) {
                        // Setting misCityPosition also fires SpinnerSelectionObserver(1), which
                        // moves the governorate spinner to this same index again.
                        viewModel.misCityPosition.value = index
                    }
                }
                viewModel.misCityPosition.value?.let {
                    view.mCityAppCompatSpinner.setSelection(it)
                    view.mGovernorateAppCompatSpinner.setSelection(it)
                }
                }

                3-> {
                    val adapter =
                       ArrayAdapter(
                                requireContext(),
                                R.layout.item_spinner,
                                R.id.mSpinnerTextView,
                                lookupLabel
                            )
                    view.mIncomeAppCompatSpinner.adapter = adapter
                    // Income matches by code against beneficiaryMonthlyIncome, and the index is
                    // stored in selectedOccupationIndex.
                    lookupLabel.forEachIndexed { index, lookup ->
                        if (lookup?.code == profileBeneficiaryFragment.mCustProfile.beneficiaryMonthlyIncome) {
                            viewModel.selectedOccupationIndex.value = index
                        }
                    }
                    viewModel.selectedOccupationIndex.value?.let {
                        view.mIncomeAppCompatSpinner.setSelection(it)
                    }
                }

            }

        }
    }

    /**
     * Moves the spinner picked by [mIntFlag] to the observed position, or to the first entry when
     * there is none.
     */
    private inner class SpinnerSelectionObserver(
        private val mIntFlag: Int,
        private val view: View
    ) : Observer<Any?> {

        override fun onChanged(selectedIndex: Any?) {
            // The cast statement smart-casts selectedIndex to Int? for the branches below; a
            // non-Int value throws here.
            selectedIndex as Int?
            when (mIntFlag) {
                // A null position falls back to 0, the first entry; flags other than 0 and 1 do
                // nothing.
                0 -> view.mGenderProfileAppCompatSpinner22.setSelection(selectedIndex ?: 0)

                1 -> view.mGovernorateAppCompatSpinner.setSelection(selectedIndex ?: 0)



            }
        }
    }


    /** The screen and its view that BirthDateSetListener writes the chosen birth date into. */
    class BirthDateSetContext(@JvmField val view: View, @JvmField val fragment: ProfileBeneficiaryFragment)

    /** The screen that unnamed/ProfileBeneficiaryClickListener acts on, as this$0. */
    class StateObserver(@JvmField val `this$0`: ProfileBeneficiaryFragment)

    companion object {
        @JvmStatic
        fun getViewModel(fragment: ProfileBeneficiaryFragment) = fragment.viewModel
    }
}

/** The screen that app/myprofile/ui/listeners/ProfileBeneficiaryClickListener saves, as this$0. */
class ProfileBeneficiaryHost(@JvmField val `this$0`: ProfileBeneficiaryFragment)
