/*
 * Lets the user edit a customer profile's primary details and send them back to the server.
 * onCreate loads the profile from the navigation argument into a fragment-scoped
 * ProfileEditViewModel and starts lookup loading. onViewCreated registers observers that give each
 * spinner an adapter and a selection, taken from a stored index or from a match against the
 * profile. The Next button copies the view-model values back into the profile and submits it
 * through the repository, and a second observer shows the outcome. custProfile must be set in
 * onCreate before any observer or click handler runs, because several of them dereference it with
 * !!.
 */
package com.a2a.madfooatcom.settings.myprofile.ui

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import app.ResourceIds
import app.common.live.DebugFlags
import app.profile.remote.ProfileRepository.UpdateProfileResult
import app.myprofile.ui.listeners.ActionMyProfileFragmentToProfileBeneficiaryFragmentt
import app.myprofile.ui.listeners.ActionNavToBeneficiaryInformationFragment
import app.myprofile.ui.listeners.LookupSortComparator
import app.myprofile.ui.listeners.PrimaryInformationClickListener
import app.myprofile.ui.listeners.ProfilePrimaryInformationFragmentArgs
import app.account.viewmodel.PositionSelectionListener
import app.account.viewmodel.ProfileCitySelectionListener
import app.account.viewmodel.ProfileCountrySelectionListener
import app.account.viewmodel.ProfileDetailObserver
import app.account.viewmodel.ProfileEditViewModel
import app.account.viewmodel.ProfileFlagSelectionListener
import app.account.viewmodel.ProfileLanguageSelectionListener
import app.account.viewmodel.ProfileLookupSelectionListener
import app.account.viewmodel.ProfileStateSelectionListener
import app.lookup.LookUpRepository.LookUpResult
import io.reactivex.rxkotlin.addTo as bind
import com.jakewharton.rxbinding3.view.clicks

import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.google.android.material.textfield.TextInputEditText

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import unnamed.ProfilePrimaryInformationClickListener
import unnamed.SessionHolder

import app.util.ViewUtils

import java.util.Calendar
import java.util.Date

class ProfilePrimaryInformationFragment : AbstractBaseFragment() {

    /**
     * Resolved lazily from the fragment's arguments bundle; its first read happens in onCreate.
     */
    private val navArgs: ProfilePrimaryInformationFragmentArgs by navArgs()
    /**
     * Assigned in onCreate. Reading it earlier, including through viewModelOf, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: ProfileEditViewModel
    /**
     * Holds only the view-bound click subscriptions. The update request is bound to
     * viewModel.disposables instead, so clearing this set does not cancel a request already in
     * flight.
     */
    private val viewDisposables = CompositeDisposable()

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Using the fragment as owner keeps the same view model across view recreation, so the
        // stored spinner indices survive when the view is rebuilt.
        viewModel = ViewModelProvider(this)[ProfileEditViewModel::class.java]
        // Each onCreate replaces whatever profile the view model held with the one from the
        // navigation argument.
        viewModel.custProfile.value = navArgs.profile
        // Despite its name, firstNameText carries the date-of-birth text throughout this file. A
        // null dateOfBirth becomes the literal string "null" here, through Kotlin's nullable
        // toString.
        viewModel.firstNameText.value = viewModel.custProfile.value?.dateOfBirth.toString()
        // The raw text goes through ViewUtils.normalizeDate and then ViewUtils.formatDate, so the
        // field shows the same format the date picker writes later.
        viewModel.firstNameText.value = ViewUtils.formatDate(ViewUtils.normalizeDate(viewModel.firstNameText.value.toString()))
        // The results arrive through registrationLookUpEvent, which onViewCreated observes.
        viewModel.loadLookups()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? =
        inflater.inflate(R.layout.fragment_profile_primary_information, container, false)

    override fun onDestroyView() {
        // clear() rather than dispose() keeps the CompositeDisposable reusable, so the
        // subscriptions added when the view is created again are not disposed on arrival.
        viewDisposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reset on every view creation, so the yesNoList observer below always has a non-null
        // index; whether that index is used depends on DebugFlags.
        viewModel.yesNoIndex.value = 0
        val etText = view.findViewById<TextInputEditText>(ResourceIds.mDateOfBirthTextInputEditText)
        // The stored date is copied in only when the field is empty, so text the field already
        // holds (for example restored view state) is kept.
        if (etText.text.isNullOrEmpty()) {
            if (!viewModel.firstNameText.value.isNullOrEmpty()) {
                view.findViewById<EditText>(ResourceIds.mDateOfBirthTextInputEditText)
                    .setText(viewModel.firstNameText.value)
            }
        }
        // The field text is then written back, so after this step the view model and the field
        // agree, with the field winning when both held values.
        viewModel.firstNameText.value = etText.text.toString()

        viewModel.registrationLookUpEvent.observe(viewLifecycleOwner) { result ->
            result ?: return@observe
            // Progress shows only for Loading and is hidden again by Success or Failure.
            showProgress(result == LookUpResult.Loading)
            when (result) {
                is LookUpResult.Success -> {
                    // Every list below is read through safe calls, so a missing body just skips
                    // all assignments.
                    val body = result.response.response?.body
                    // The nationality list is built into maritalStatusLookups, which feeds the
                    // residence spinner. Any of 275, 760 and 368 that is missing is left out.
                    if (!body?.nationality.isNullOrEmpty()) {
                        val nationality = body?.nationality
                        // Taken from the unsorted list, so this is the server's first entry, not
                        // the first entry after sorting.
                        val godNationality = nationality?.get(0)
                        val mega = nationality?.filter { it?.eValue == "275" }
                        val mega1 = nationality?.filter { it?.eValue == "760" }
                        val politically =
                            nationality?.filter { it?.eValue == "368" }
                        // The !! holds because of the isNullOrEmpty check above. sortedWith
                        // returns a new list and leaves the original order alone.
                        val excludedPoliticallyItems =
                            nationality!!.sortedWith(LookupSortComparator())

                        // The first entry and the 275, 760 and 368 entries come first,
                        // then the remaining sorted entries without 400
                        val result1 = mutableListOf(godNationality)
                            .apply {
                                // firstOrNull adds at most one entry per code, and the filters
                                // below drop every other entry with that code. For example, with
                                // [X(400), A(100), B(368), C(275)] the result is [X, C, B, A]: X
                                // stays first, and 400 is removed only from the sorted remainder.
                                mega?.firstOrNull()?.let { add(it) }
                                mega1?.firstOrNull()?.let { add(it) }
                                politically?.firstOrNull()?.let { add(it) }
                                addAll(
                                    excludedPoliticallyItems
                                        .filter { it?.eValue != "400" }
                                        .filter { it?.eValue != "275" }
                                        .filter { it?.eValue != "760" }
                                        .filter { it?.eValue != "368" }
                                )
                            }

                        // maritalStatusLookups holds this nationality list; its observer binds it
                        // to the residence spinner.
                        viewModel.maritalStatusLookups.value = result1
                    }

                    // Each list is assigned only when it is non-empty, so an empty list in a
                    // response leaves the previous value and its spinner unchanged.
                    if (!body?.occupation.isNullOrEmpty()) {
                        viewModel.nationalityLookups.value = body?.occupation
                    }
                    if (!body?.purposeOfOpeningWallet.isNullOrEmpty()) {
                        viewModel.countryLookups.value = body?.purposeOfOpeningWallet
                    }
                    if (!body?.city.isNullOrEmpty()) {
                        viewModel.cityLookups.value = body?.city
                    }

                }

                is LookUpResult.Failure -> mapPayError(
                    PrimaryInformationClickListener(this),
                    result.throwable,
                )
            }
        }

        // Shows or hides the editImage layout. While loading, it may also send the user to the
        // beneficiary screen.
        viewModel.isLoading.observe(viewLifecycleOwner) {
            it?.let {
                val layoutParams =
                    view.findViewById<LinearLayout>(ResourceIds.editImage)
                layoutParams.visibility = if (it) View.VISIBLE else View.GONE

                // The fall-down layout animation is reassigned on every emission, not only the
                // first one.
                view.findViewById<LinearLayout>(ResourceIds.editImage).layoutAnimation =
                    AnimationUtils.loadLayoutAnimation(
                        requireContext(), R.anim.layout_animation_fall_down
                    )

                // Navigation happens only when the value is true, DebugFlags is off, and the
                // profile has no beneficiaryNationality.
                if (it && DebugFlags.enabled.not()) {
                    val beneficiaryNationality = viewModel.custProfile.value?.beneficiaryNationality

                    if (beneficiaryNationality.isNullOrEmpty()) {
                        // Throws if custProfile was cleared, since it is set only in onCreate.
                        val args = viewModel.custProfile.value!!
                        findNavController().navigate(
                            ActionNavToBeneficiaryInformationFragment(args)
                        )

                        // The index and the spinner are both reset to the first entry so they
                        // agree when the user comes back.
                        viewModel.yesNoIndex.value = 0
                        view.findViewById<AppCompatSpinner>(ResourceIds.mRealBenefAppCompatSpinner)
                            .setSelection(0)
                    }
                }
            }
        }

        // The occupation spinner matches on code against the profile occupation. It rescans only
        // when no index is stored, and the last match wins. With no match and no earlier index,
        // no selection is applied.
        viewModel.nationalityLookups.observe(viewLifecycleOwner) { options ->
            options?.let {
                // nationalityLookups holds the occupation list here. The adapter reads the
                // LiveData's current value, which equals the options just delivered.
                val nationalityAdapter = ArrayAdapter(
                    requireContext(),
                    R.layout.item_spinner,
                    R.id.mSpinnerTextView,
                    viewModel.nationalityLookups.value ?: emptyList(),
                )

                val appCompatSpinner =
                    view.findViewById<AppCompatSpinner>(ResourceIds.mOccupationAppCompatSpinner)

                appCompatSpinner.adapter = nationalityAdapter

                if (viewModel.nationalityIndex.value == null) {
                    viewModel.nationalityLookups.value?.forEachIndexed { index, flows ->
                        if (flows?.code == viewModel.custProfile.value!!.occupation) {
                            viewModel.nationalityIndex.value = index
                        }
                    }
                }


                if (viewModel.nationalityIndex.value != null) {

                    view.findViewById<AppCompatSpinner>(ResourceIds.mOccupationAppCompatSpinner)
                        .setSelection(viewModel.nationalityIndex.value!!)
                }
            }
        }
        // The city and governorate spinners share one adapter, so the same index means the same
        // entry in both.
        viewModel.cityLookups.observe(viewLifecycleOwner) { options ->
            options?.let {
                val cityAdapter = ArrayAdapter(
                    requireContext(), R.layout.item_spinner,
                    R.id.mSpinnerTextView, viewModel.cityLookups.value ?: emptyList(),
                )

                view.findViewById<AppCompatSpinner>(ResourceIds.mCityAppCompatSpinner).adapter =
                    cityAdapter
                val governorates =
                    view.findViewById<AppCompatSpinner>(ResourceIds.mGovernorateAppCompatSpinner)
                // Disabled so the user cannot change it; its selection always follows cityIndex.
                governorates.isEnabled = false
                governorates.adapter = cityAdapter

                if (viewModel.cityIndex.value != null) {
                    view.findViewById<AppCompatSpinner>(ResourceIds.mCityAppCompatSpinner)
                        .setSelection(viewModel.cityIndex.value ?: 0)
                    view.findViewById<AppCompatSpinner>(ResourceIds.mGovernorateAppCompatSpinner)
                        .setSelection(viewModel.cityIndex.value ?: 0)
                } else {
                    // Matches on eValue against the profile city. Every match writes the index and
                    // moves both spinners, so the last match wins. With no match, cityIndex stays
                    // null and the Next handler falls back to index 0.
                    viewModel.cityLookups.value?.forEachIndexed { index, resource ->
                        if (resource?.eValue == viewModel.custProfile.value?.city) {
                            viewModel.cityIndex.value = index
                            view.findViewById<AppCompatSpinner>(ResourceIds.mCityAppCompatSpinner)
                                .setSelection(viewModel.cityIndex.value ?: 0)
                            view.findViewById<AppCompatSpinner>(ResourceIds.mGovernorateAppCompatSpinner)
                                .setSelection(viewModel.cityIndex.value ?: 0)
                        }
                    }
                }
            }
        }

        // Binds the nationality list to the residence spinner. It also decides isSaveEnabled,
        // which controls whether the governorate appears and is sent.
        viewModel.maritalStatusLookups.observe(viewLifecycleOwner) { options ->
            options?.let {
                val residenceAdapter =
                    ArrayAdapter(
                        requireContext(),
                        R.layout.item_spinner,
                        R.id.mSpinnerTextView,
                        viewModel.maritalStatusLookups.value ?: emptyList(),
                    )

                val mResidenceAppCompatSpinner =
                    view.findViewById<AppCompatSpinner>(ResourceIds.mResidenceAppCompatSpinner)
                mResidenceAppCompatSpinner.adapter = residenceAdapter

                if (viewModel.maritalStatusIndex.value != null) {
                    mResidenceAppCompatSpinner.setSelection(viewModel.maritalStatusIndex.value ?: 0)
                } else {
                    // For example, a countryOfResidence of "400" found at index 3 sets
                    // maritalStatusIndex to 3 and isSaveEnabled to true; any other matched code
                    // sets it to false.
                    viewModel.maritalStatusLookups.value?.forEachIndexed { index, resource ->
                        if (resource?.eValue == viewModel.custProfile.value?.countryOfResidence) {
                            viewModel.maritalStatusIndex.value = index
                            // String?.equals returns false when the receiver is null, so a null
                            // residence never enables this through a match.
                            viewModel.isSaveEnabled.value =
                                viewModel.custProfile.value?.countryOfResidence.equals("400")

                            mResidenceAppCompatSpinner.setSelection(
                                viewModel.maritalStatusIndex.value ?: 0,
                            )
                        } else {
                            // When the profile has no residence, each non-matching entry sets
                            // isSaveEnabled to true. A non-empty residence that matches nothing
                            // leaves isSaveEnabled untouched.
                            if (viewModel.custProfile.value?.countryOfResidence.isNullOrEmpty()) {
                                viewModel.isSaveEnabled.value = true
                            }
                        }
                    }
                }
            }
        }

        viewModel.countryLookups.observe(viewLifecycleOwner) { options ->
            options?.let {
                val purposeAdapter = ArrayAdapter(
                    requireContext(),
                    R.layout.item_spinner,
                    R.id.mSpinnerTextView,
                    viewModel.countryLookups.value ?: emptyList(),
                )

                // countryLookups holds the purpose-of-opening-wallet list. Entries are matched on
                // code, and the last match wins.
                val purposeAppCompatSpinner =
                    view.findViewById<AppCompatSpinner>(ResourceIds.mPurposeAppCompatSpinner)
                purposeAppCompatSpinner.adapter = purposeAdapter

                if (viewModel.countryIndex.value != null) {
                    purposeAppCompatSpinner.setSelection(viewModel.countryIndex.value ?: 0)
                } else {
                    viewModel.countryLookups.value?.forEachIndexed { index, flows ->
                        if (flows?.code == viewModel.custProfile.value?.purposeOfOpeningWallet) {
                            viewModel.countryIndex.value = index
                            view.findViewById<AppCompatSpinner>(ResourceIds.mPurposeAppCompatSpinner)
                                .setSelection(viewModel.countryIndex.value ?: 0)
                        }
                    }
                }
            }
        }

        // Feeds the real-beneficiary spinner, matching the entry's enabled value against
        // realBeneficiary.
        viewModel.yesNoList.observe(viewLifecycleOwner) { options ->
            options?.let {
                val adapter = ArrayAdapter(
                    requireContext(), R.layout.item_spinner,
                    R.id.mSpinnerTextView, viewModel.yesNoList.value ?: emptyList(),
                )

                val real =
                    view.findViewById<AppCompatSpinner>(ResourceIds.mRealBenefAppCompatSpinner)
                real.adapter = adapter

                if (viewModel.yesNoIndex.value != null && DebugFlags.enabled) {
                    real.setSelection(viewModel.yesNoIndex.value ?: 0)
                } else {
                    viewModel.yesNoList.value?.forEachIndexed { index, flows ->
                        if (flows.enabled == viewModel.custProfile.value?.realBeneficiary) {
                            viewModel.yesNoIndex.value = index

                            view.findViewById<AppCompatSpinner>(ResourceIds.mRealBenefAppCompatSpinner)
                                .setSelection(viewModel.yesNoIndex.value ?: 0)
                        }
                    }
                }
            }
        }

        viewModel.genderList.observe(viewLifecycleOwner) { options ->
            options?.let {
                val genderAdapter = ArrayAdapter(
                    requireContext(), R.layout.item_spinner,
                    R.id.mSpinnerTextView, viewModel.genderList.value ?: emptyList(),
                )

                // This spinner is looked up as a nullable Spinner, so a missing view skips the
                // adapter and the selection instead of throwing.
                view.findViewById<Spinner>(ResourceIds.mGenderProfileAppCompatSpinner22)?.adapter =
                    genderAdapter

                if (viewModel.genderIndex.value != null) {
                    view.findViewById<Spinner>(ResourceIds.mGenderProfileAppCompatSpinner22)
                        ?.setSelection(viewModel.genderIndex.value ?: 0)
                } else {
                    viewModel.genderList.value?.forEachIndexed { index, item ->
                        if (item.fallback == viewModel.custProfile.value?.gender) {
                            viewModel.genderIndex.value = index

                            view.findViewById<Spinner>(ResourceIds.mGenderProfileAppCompatSpinner22)
                                ?.setSelection(viewModel.genderIndex.value ?: 0)
                        }
                    }
                }
            }
        }

        // Unlike the other observers, this one has no null guard on items, and it matches the
        // entry's enabled value against secondaryhasPoliticalRelative.
        viewModel.yesNoOptions.observe(viewLifecycleOwner) { items ->
            val adapter = ArrayAdapter(
                requireContext(), R.layout.item_spinner,
                R.id.mSpinnerTextView, items,
            )

            view.findViewById<AppCompatSpinner>(ResourceIds.mPoliticallyAppCompatSpinner).adapter =
                adapter

            if (viewModel.selectedIndex.value != null) {
                view.findViewById<AppCompatSpinner>(ResourceIds.mPoliticallyAppCompatSpinner)
                    .setSelection(viewModel.selectedIndex.value ?: 0)
            } else {
                viewModel.yesNoOptions.value?.forEachIndexed { index, flows ->
                    if (flows?.enabled == viewModel.custProfile.value?.secondaryhasPoliticalRelative) {
                        viewModel.selectedIndex.value = index

                        view.findViewById<AppCompatSpinner>(ResourceIds.mPoliticallyAppCompatSpinner)
                            .setSelection(viewModel.selectedIndex.value ?: 0)
                    }
                }
            }
        }

        // Each click rebuilds the profile from the view-model state and starts one update request.
        // These clicks are not passed through ViewUtils.throttle, unlike the editImage clicks.
        view.findViewById<AppCompatButton>(ResourceIds.mNextAppCompatButton)
            .clicks()
            .subscribe {
                // The profile object held by the view model is mutated in place and then sent.
                val profile = viewModel.custProfile.value!!
                profile.apply {
                    // The same date text goes to both the customer's and the beneficiary's birth
                    // date.
                    dateOfBirth =
                        viewModel.firstNameText.value
                    beneficiaryBirthDate =
                        viewModel.firstNameText.value
                    // expiryDate is replaced only when lastNameText has text; otherwise the
                    // profile keeps its earlier value.
                    if (viewModel.lastNameText.value.isNullOrEmpty().not()) {
                        expiryDate =
                            viewModel.lastNameText.value
                    }
                    // Each field reads its list at the stored index, falling back to 0 when no
                    // index is set. A list that is loaded but empty makes get throw
                    // IndexOutOfBoundsException.
                    gender =
                        viewModel.genderList.value?.get(viewModel.genderIndex.value ?: 0)?.fallback
                    occupation =
                        viewModel.nationalityLookups.value?.get(viewModel.nationalityIndex.value ?: 0)?.code
                    purposeOfOpeningWallet =
                        viewModel.countryLookups.value?.get(viewModel.countryIndex.value ?: 0)?.code
                    realBeneficiary =
                        viewModel.yesNoList.value?.get(viewModel.yesNoIndex.value ?: 0)?.enabled
                    countryOfResidence =
                        viewModel.maritalStatusLookups.value?.get(viewModel.maritalStatusIndex.value ?: 0)?.eValue
                    secondaryhasPoliticalRelative =
                        viewModel.yesNoOptions.value?.get(viewModel.selectedIndex.value ?: 0)?.enabled
                    // Governorate is sent only while isSaveEnabled is true, and an empty string is
                    // sent otherwise. City is always sent, from the same cityIndex.
                    governorate =
                        if (viewModel.isSaveEnabled.value == true) {
                            viewModel.cityLookups.value?.get(viewModel.cityIndex.value ?: 0)?.eValue
                        } else {
                            ""
                        }
                    city =
                        viewModel.cityLookups.value?.get(viewModel.cityIndex.value ?: 0)?.eValue
                }

                // The network call runs on the io scheduler and its result is delivered on the
                // main thread. Binding to viewModel.disposables keeps the request out of
                // viewDisposables, so onDestroyView does not dispose it.
                viewModel.myProfileRepository.updateCustProfile(profile)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ProfileDetailObserver(viewModel))
                    .bind(viewModel.disposables)
            }.bind(viewDisposables)

        // Reports the update result. The two listeners built below differ only by their first
        // argument, 0 for success and 1 for failure.
        viewModel.updateProfileResult.observe(
            viewLifecycleOwner,
        ) { result ->
            result ?: return@observe
            showProgress(result == UpdateProfileResult.Loading)
            when (result) {
                is UpdateProfileResult.Success -> {
                    val profileStore = SessionHolder.profileStore
                    // The session's stored profile takes faceImage from the navigation argument's
                    // profile; nothing changes when the session holds no profile.
                    profileStore.custProfile?.faceImage = navArgs.profile.faceImage
                    showSuccessResponse(
                        ProfilePrimaryInformationClickListener(0, this),
                        ViewUtils.formatMessage(
                            result.response.response?.header?.result?.eDesc.orEmpty(),
                            result.response.response?.header?.result?.aDesc
                        ),
                    )
                }

                is UpdateProfileResult.Failure -> mapPayError(
                    ProfilePrimaryInformationClickListener(1, this),
                    result.throwable,
                )
            }
        }

        // Passed through ViewUtils.throttle before the click navigates to the profile beneficiary
        // screen with the current profile.
        ViewUtils.throttle(view.findViewById<LinearLayout>(ResourceIds.editImage).clicks())
            .subscribe {
                val args = viewModel.custProfile.value!!
                findNavController().navigate(
                    ActionMyProfileFragmentToProfileBeneficiaryFragmentt(args),
                )
            }.bind(viewDisposables)

        // These assignments run before the observers above first deliver, because LiveData
        // delivers only once the view lifecycle reaches STARTED, which comes after onViewCreated.
        // So each listener is in place before its spinner gets an adapter. The listener names do
        // not follow the spinner names.
        view.findViewById<AppCompatSpinner>(ResourceIds.mResidenceAppCompatSpinner).onItemSelectedListener =
            ProfileLanguageSelectionListener(viewModel)
        view.findViewById<AppCompatSpinner>(ResourceIds.mPoliticallyAppCompatSpinner).onItemSelectedListener =
            PositionSelectionListener(viewModel)
        view.findViewById<Spinner>(ResourceIds.mGenderProfileAppCompatSpinner22).onItemSelectedListener =
            ProfileCountrySelectionListener(viewModel)
        view.findViewById<AppCompatSpinner>(ResourceIds.mOccupationAppCompatSpinner).onItemSelectedListener =
            ProfileStateSelectionListener(viewModel)
        view.findViewById<AppCompatSpinner>(ResourceIds.mPurposeAppCompatSpinner).onItemSelectedListener =
            ProfileCitySelectionListener(viewModel)
        view.findViewById<AppCompatSpinner>(ResourceIds.mRealBenefAppCompatSpinner).onItemSelectedListener =
            ProfileFlagSelectionListener(viewModel)
        view.findViewById<AppCompatSpinner>(ResourceIds.mCityAppCompatSpinner).onItemSelectedListener =
            ProfileLookupSelectionListener(viewModel)

        view.findViewById<TextInputEditText>(ResourceIds.mDateOfBirthTextInputEditText)
            .setOnClickListener {
                // Hides the keyboard first, because the field opens a dialog instead of taking
                // typed input.
                ViewUtils.hideKeyboard(view)
                val calendar = Calendar.getInstance()
                // The picker starts at the stored date when there is one, and at the current date
                // otherwise.
                if (viewModel.firstNameText.value.isNullOrEmpty().not()) {
                    calendar.time =
                        ViewUtils.parseDate(viewModel.firstNameText.value.toString())
                }

                val datePickerDialog = DatePickerDialog(
                    requireContext(),
                    { view1, year, monthOfYear, dayOfMonth ->
                        val muCalendar = Calendar.getInstance()
                        val calendar1 = Calendar.getInstance()
                        // Only year, month and day are set, using Calendar's zero-based month; the
                        // time of day stays at the current time.
                        muCalendar[year, monthOfYear] = dayOfMonth
                        // Dates are compared by their formatted text, so picking today counts as
                        // equal and is rejected; maxDate below blocks any later date. Any earlier
                        // date is written to both the field and firstNameText.
                        if (ViewUtils.formatDate(muCalendar.time) != ViewUtils.formatDate(calendar1.time)) {
                            view.findViewById<TextInputEditText>(ResourceIds.mDateOfBirthTextInputEditText)
                                .setText(ViewUtils.formatDate(muCalendar.time))

                            viewModel.firstNameText.value =
                                ViewUtils.formatDate(muCalendar.time)
                        } else {
                            view.findViewById<TextInputEditText>(ResourceIds.mDateOfBirthTextInputEditText)
                                .setText("")

                            // Clearing firstNameText means the Next handler would send an empty
                            // date of birth until a valid date is picked.
                            viewModel.firstNameText.value = ""
                            showAlertDialog(
                                {
                                },
                                getString(R.string.The_specified_date_must_be_before_today_date),
                            )
                        }
                    },
                    calendar[Calendar.YEAR],
                    calendar[Calendar.MONTH],
                    calendar[Calendar.DAY_OF_MONTH],
                )
                // Disables every day after the moment the dialog opens.
                datePickerDialog.datePicker.maxDate = Date().time

                datePickerDialog.show()
            }

        // Shows or hides the governorate label and spinner together, following the same flag the
        // Next handler uses to decide whether to send a governorate.
        viewModel.isSaveEnabled.observe(viewLifecycleOwner) {
            it?.let {
                view.findViewById<AppCompatTextView>(ResourceIds.mGovernorateAppCompatTextView).visibility =
                    if (it) View.VISIBLE else View.GONE
                view.findViewById<AppCompatSpinner>(ResourceIds.mGovernorateAppCompatSpinner).visibility =
                    if (it) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Reading this before the fragment's onCreate has run throws, because viewModel is lateinit.
     */
    companion object {
        /** The screen's view model, for the listeners that act on it. */
        @JvmStatic
        fun viewModelOf(fragment: ProfilePrimaryInformationFragment) = fragment.viewModel
    }
}
