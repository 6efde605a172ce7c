/*
 * Collects the secondary part of a self-registration profile and hands it on to the password and
 * PIN step. onCreate seeds the view model with the profile from the navigation args. onViewCreated
 * turns a look-up result into option lists for several spinners, and pushes each text edit,
 * checkbox change and spinner pick into view-model fields, with most edits followed by
 * validateForm. Small private classes, each switched by an integer index, do the shared work:
 * toggling two collapsible groups, filling spinners and restoring saved positions, showing or
 * enabling views from boolean LiveData, and handling the identification, next and skip clicks.
 */
package com.a2a.madfooatcom.selfregistration.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.application.MyApp
import com.a2a.madfooatcom.application.data.model.BaseLookup
import app.selfregistration.model.SelectionOption
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import app.util.setToggleText
import app.util.throttleClicks
import app.lookup.LookUpRepository
import app.locale.LocaleHelper
import app.registration.navigation.BaseLookupComparatorThree
import app.registration.navigation.NavToCreatePasswordAndPINFragment
import app.registration.navigation.SecondaryInfoArgs
import app.registration.navigation.SecondaryInfoClickListener
import app.registration.viewmodel.RegistrationViewModel2 as RegistrationSecondaryInfoViewModel
import app.registration.viewmodel.SearchYesNoSelectListener as BankAccountSelectedListener
import app.registration.viewmodel.SearchCitySelectListener as CitySelectedListener
import app.registration.viewmodel.SearchDistrictSelectListener as CountryWorkSelectedListener
import app.registration.viewmodel.SearchEmployerSelectListener as IncomeSelectedListener
import app.registration.viewmodel.SearchSecondYesNoSelectListener as PoliticallySelectedListener
import app.registration.viewmodel.SearchJobSelectListener as SocialStatusSelectedListener
import app.registration.viewmodel.SearchFlagListener as UnhcrSelectedListener

/**
 * Nested helper classes get a reference to this fragment and read its args, language and private
 * viewModel through it, so those must be set before any helper runs.
 */
class RegistrationSecondaryInfoFragment : AbstractBaseFragment() {

  /**
   * Set in onCreate, which runs before onViewCreated, so every observer and listener registered
   * there finds it initialised.
   */
  private lateinit var viewModel: RegistrationSecondaryInfoViewModel

  /**
   * Holds the throttled identification click and the next and skip click subscriptions. clear()
   * disposes them but leaves the container usable, so a recreated view can add new subscriptions
   * to it.
   */
  private val viewDisposables = CompositeDisposable()

  /**
   * registerCustProfile seeds profileForSend, and its countryOfResidence and occupation decide
   * which fields reappear when the first group is expanded.
   */
  val args: SecondaryInfoArgs by navArgs()

  val language: MutableLiveData<String>

  init {
    // Read once when the fragment object is built. The non-null assertion throws if
    // MyApp.currentActivity is null at that moment. The value picks the toggle text, with "en"
    // used when it is null.
    language = MutableLiveData(LocaleHelper.getLanguage(MyApp.currentActivity!!))
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    viewModel = ViewModelProvider(this).get(RegistrationSecondaryInfoViewModel::class.java)
    // Runs on every onCreate and replaces whatever profileForSend held, including anything
    // fillRegisterProfile wrote earlier into the same view model.
    viewModel.profileForSend.value = args.registerCustProfile
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    return inflater.inflate(R.layout.fragment_registration_secondary_info, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Index 0 toggles the first group (location and work fields) and index 1 toggles the second
    // group (the individual ID fields).
    super.onViewCreated(view, savedInstanceState)
    // expandable group toggles
    view.findViewById<AppCompatTextView>(R.id.mFirstGroupAppCompatTextView)
      .setOnClickListener(
        GroupToggleClickListener(
          0,
          this,
          view
        )
      )
    view.findViewById<AppCompatTextView>(R.id.mSecondGroupAppCompatTextView)
      .setOnClickListener(
        GroupToggleClickListener(
          1,
          this,
          view
        )
      )

    // For any non-null result, the progress indicator is turned on for Loading and off for any
    // other result. Success fills the lookup lists and Failure goes to mapPayError. Loading does
    // nothing beyond the progress change.
    viewModel.registrationEvent.observe(viewLifecycleOwner, object : Observer<LookUpRepository.LookUpResult> {
      override fun onChanged(it: LookUpRepository.LookUpResult?) {
        if (it != null) {
          showProgress(it == LookUpRepository.LookUpResult.Loading)
          when (it) {
            is LookUpRepository.LookUpResult.Success -> {
              // The district list is rebuilt only when nationality has entries. Otherwise
              // districtLookups keeps its previous value.
              if (!it.response.response?.body?.nationality.isNullOrEmpty()) {
                // The first entry is put at the front as received. It is removed from the sorted
                // rest only if its eValue is one of the four filtered values, so otherwise it
                // appears in the list twice.
                val cityLookup = it.response.response?.body?.nationality?.get(0)
                // Each filter returns a list, empty rather than null when nothing matches. The
                // get(0) calls below therefore throw IndexOutOfBoundsException if any of "275",
                // "760" or "368" is missing.
                val governorateLookup = it.response.response?.body?.nationality?.filter {
                  it?.eValue == "275"
                }
                val countryLookup = it.response.response?.body?.nationality?.filter {
                  it?.eValue == "760"
                }
                val nationalityLookup = it.response.response?.body?.nationality?.filter {
                  it?.eValue == "368"
                }
                // The non-null assertion relies on the isNullOrEmpty check above. The order of the
                // remaining entries comes from BaseLookupComparatorThree.
                val sortedLookups = it.response.response?.body?.nationality!!
                  .sortedWith(BaseLookupComparatorThree())
                // the four picked entries first, then the sorted rest without them and without "400"
                arrayListOf(
                  cityLookup,
                  governorateLookup?.get(0),
                  countryLookup?.get(0),
                  nationalityLookup?.get(0)
                ).apply {
                  // Example: nationality [A(100), B(275), C(400), D(760), E(368)] gives A, B, D, E
                  // at the front. The sorted rest keeps only A, so A appears again at the end and
                  // C is left out entirely.
                  addAll(sortedLookups
                    .filter { it?.eValue != "400" }
                    .filter { it?.eValue != "275" }
                    .filter { it?.eValue != "760" }
                    .filter { it?.eValue != "368" })
                  // The value is set after addAll, so the observer receives the complete list in a
                  // single update.
                  viewModel.districtLookups.value = this
                }
              }
              // Each list below is replaced only when the response has entries for it, so an empty
              // or missing list leaves the spinner's previous options in place.
              if (!it.response.response?.body?.monthlyIncome.isNullOrEmpty()) {
                viewModel.employerLookups.value = it.response.response?.body?.monthlyIncome
              }
              if (!it.response.response?.body?.socialStatus.isNullOrEmpty()) {
                viewModel.jobLookups.value = it.response.response?.body?.socialStatus
              }
              if (!it.response.response?.body?.city.isNullOrEmpty()) {
                viewModel.cityLookups.value = it.response.response?.body?.city
              }
            }
            is LookUpRepository.LookUpResult.Failure -> mapPayError(
              SecondaryInfoClickListener(
                ValidateLocationHandler(this@RegistrationSecondaryInfoFragment)
              ), it.throwable
            )
          }
        }
      }
    })
    // list observers
    viewModel.apply {
      // SpinnerAdapterObserver indexes: 0 fills both the city and governorate spinners, 1 the
      // country-of-work spinner, 2 income and 3 social status.
      cityLookups.observe(viewLifecycleOwner, SpinnerAdapterObserver(
        0,
        this@RegistrationSecondaryInfoFragment,
        view
      ))
      districtLookups.observe(viewLifecycleOwner, SpinnerAdapterObserver(
        1,
        this@RegistrationSecondaryInfoFragment,
        view
      ))
      // OptionSpinnerObserver indexes: 1 fills the bank account spinner, 2 the politically spinner
      // and 0 the UNHCR spinner.
      yesNoOptions.observe(viewLifecycleOwner, OptionSpinnerObserver(
        1,
        this@RegistrationSecondaryInfoFragment,
        view
      ))
      employerLookups.observe(viewLifecycleOwner, SpinnerAdapterObserver(
        2,
        this@RegistrationSecondaryInfoFragment,
        view
      ))
      jobLookups.observe(viewLifecycleOwner, SpinnerAdapterObserver(
        3,
        this@RegistrationSecondaryInfoFragment,
        view
      ))

      secondYesNoOptions.observe(viewLifecycleOwner, OptionSpinnerObserver(
        2,
        this@RegistrationSecondaryInfoFragment,
        view
      ))

      thirdYesNoOptions.observe(viewLifecycleOwner, OptionSpinnerObserver(
        0,
        this@RegistrationSecondaryInfoFragment,
        view
      ))
    }

    // identification
    view.findViewById<ImageView>(R.id.mShowIdentificationNumberImageView).clicks().throttleClicks().subscribe(
      ActionConsumer(
        0,
        this@RegistrationSecondaryInfoFragment
      )
    )
      .addTo(viewDisposables)

    // buttonView is unused. The checked state is stored in showForm and then the whole form is
    // revalidated.
    view.findViewById<AppCompatCheckBox>(R.id.mInfoCheckAppCompatCheckedTextView)
      .setOnCheckedChangeListener { buttonView, isChecked ->
        viewModel.showForm.value = isChecked
        viewModel.validateForm()
      }

    // Index 0 shows or hides the three individual ID views. GroupToggleClickListener index 1 reads
    // the same showEmployer value when expanding.
    viewModel.showEmployer.observe(viewLifecycleOwner, VisibilityObserver(0, view))

    // city
    view.findViewById<AppCompatSpinner>(R.id.mCityAppCompatSpinner)
      .onItemSelectedListener = CitySelectedListener(viewModel)

    // The country-of-work spinner is fed by districtLookups, and its picks go to the district
    // listener.
    view.findViewById<AppCompatSpinner>(R.id.mCountryWorkAppCompatSpinner)
      .onItemSelectedListener = CountryWorkSelectedListener(viewModel)

    // The governorate spinner shares the city listener and, through SpinnerAdapterObserver index
    // 0, the same adapter and saved position as the city spinner.
    view.findViewById<AppCompatSpinner>(R.id.mGovernorateAppCompatSpinner)
      .onItemSelectedListener = CitySelectedListener(viewModel)

    // bank account
    view.findViewById<AppCompatSpinner>(R.id.mBankAccountAppCompatSpinner)
      .onItemSelectedListener = BankAccountSelectedListener(viewModel)

    // Income picks go to the employer listener, matching employerLookups, which fill this spinner.
    view.findViewById<AppCompatSpinner>(R.id.mIncomeAppCompatSpinner)
      .onItemSelectedListener = IncomeSelectedListener(viewModel)

    // Social status picks go to the job listener, matching jobLookups, which fill this spinner.
    view.findViewById<AppCompatSpinner>(R.id.mSocialStatusAppCompatSpinner)
      .onItemSelectedListener = SocialStatusSelectedListener(viewModel)

    // The politically spinner uses the second yes/no listener. The UNHCR spinner below uses the
    // flag listener.
    view.findViewById<AppCompatSpinner>(R.id.mPoliticallyAppCompatSpinner)
      .onItemSelectedListener = PoliticallySelectedListener(viewModel)
    view.findViewById<AppCompatSpinner>(R.id.mUNHCRAppCompatSpinner)
      .onItemSelectedListener = UnhcrSelectedListener(viewModel)

    // Indexes 1 and 2 set the activated state of the first and second group headers from idValid
    // and usernameValid.
    viewModel.idValid.observe(viewLifecycleOwner, VisibilityObserver(1, view))
    viewModel.usernameValid.observe(viewLifecycleOwner, VisibilityObserver(2, view))

    view.findViewById<TextInputEditText>(R.id.mIndividualIDTextInputEditText)
      .addTextChangedListener(object : TextWatcher {
        // The trimmed text is stored in username. If s is null, Kotlin's toString on a null
        // receiver yields "null", and that text is stored instead.
        override fun afterTextChanged(s: Editable?) {
          s.toString().trim()
            .also {
              viewModel.username.value = it.trim()
            }
          // validate form
          viewModel.validateForm()
        }

        // Left empty because TextWatcher requires it. Only afterTextChanged acts in each watcher
        // in this method.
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
      })

    // Index 3 enables or disables the next button from submitEnabled.
    viewModel.submitEnabled.observe(viewLifecycleOwner, VisibilityObserver(3, view))

    // Unlike the identification image, the next and skip clicks are not passed through
    // throttleClicks. Index 1 is next and index 2 is skip.
    viewModel.apply {
      // next button
      view.findViewById<AppCompatButton>(R.id.mNextAppCompatButton).clicks()
        .subscribe(
          ActionConsumer(
            1,
            this@RegistrationSecondaryInfoFragment
          )
        )
        .addTo(viewDisposables)
      // skip button
      view.findViewById<AppCompatButton>(R.id.mSkiptButtonAppCompatButton).clicks()
        .subscribe(
          ActionConsumer(
            2,
            this@RegistrationSecondaryInfoFragment
          )
        )
        .addTo(viewDisposables)
    }

    // mobile
    view.findViewById<TextInputEditText>(R.id.mAlternativeMobileNumberTextInputEditText)
      .addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
          viewModel.apply {
            // Text from the alternative mobile field is stored untrimmed in idNumber.
            idNumber.value = editable.toString()
            // validate form
            validateForm()
          }
        }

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
      })

    // email
    view.findViewById<TextInputEditText>(R.id.mEmailTextInputEditText)
      .addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
          viewModel.apply {
            // Text from the email field is stored in fullName.
            fullName.value = editable.toString()
            // validate form
            validateForm()
          }
        }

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
      })

    // street
    view.findViewById<TextInputEditText>(R.id.mStreetTextInputEditText)
      .addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
          viewModel.apply {
            // Text from the street field is stored in address.
            address.value = editable.toString()
            // validate form
            validateForm()
          }
        }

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
      })
    // building
    view.findViewById<TextInputEditText>(R.id.mBuildingTextInputEditText)
      .addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
          viewModel.apply {
            // Text from the building field is stored in nationality.
            nationality.value = editable.toString()
            // validate form
            validateForm()
          }
        }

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
      })

    view.findViewById<TextInputEditText>(R.id.mWorkPlaceTextInputEditText)
      .addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
          viewModel.apply {
            // Text from the work place field is stored in employer.
            employer.value = editable.toString()
            // validate form
            validateForm()
          }
        }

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
      })
  }

  override fun onDestroyView() {
    // Clearing comes before super.onDestroyView, so click subscriptions that hold this view's
    // widgets are dropped while the view still exists.
    viewDisposables.clear()
    super.onDestroyView()
  }

  /**
   * Flips the chosen Group between VISIBLE and GONE and then refreshes the header text for the new
   * state. Any index other than 0 or 1 throws.
   */
  private class GroupToggleClickListener(
    private val index: Int,
    private val fragment: RegistrationSecondaryInfoFragment,
    private val rootView: View
  ) :
    View.OnClickListener {
    override fun onClick(v: View?) {
      when (index) {
        0 -> {
          rootView.findViewById<Group>(R.id.mFirstGroup).apply {
            // Collapsing also hides each field view one by one. Expanding restores them only when
            // the profile conditions below hold.
            if (visibility == View.VISIBLE) {
              visibility = View.GONE
              rootView.findViewById<AppCompatTextView>(R.id.mGovernorateAppCompatTextView).visibility = View.GONE

              rootView.findViewById<AppCompatSpinner>(R.id.mGovernorateAppCompatSpinner).visibility = View.GONE

              rootView.findViewById<AppCompatTextView>(R.id.mStreetAppCompatTextView)
                .visibility = View.GONE

              rootView.findViewById<TextInputLayout>(R.id.mStreetTextInputLayout)
                .visibility = View.GONE
              rootView.findViewById<AppCompatTextView>(R.id.mBuildingAppCompatTextView)
                .visibility = View.GONE

              rootView.findViewById<TextInputLayout>(R.id.mBuildingTextInputLayout)
                .visibility = View.GONE

              rootView.findViewById<AppCompatTextView>(R.id.mWorkPlaceAppCompatTextView)
                .visibility = View.GONE

              rootView.findViewById<TextInputLayout>(R.id.mWorkPlaceTextInputLayout)
                .visibility = View.GONE

              rootView.findViewById<AppCompatTextView>(R.id.mCountryWorkAppCompatTextView)
                .visibility = View.GONE

              rootView.findViewById<AppCompatSpinner>(R.id.mCountryWorkAppCompatSpinner)
                .visibility = View.GONE

              rootView.findViewById<AppCompatSpinner>(R.id.mCityAppCompatSpinner).visibility = View.GONE

              rootView.findViewById<AppCompatTextView>(R.id.mCityAppCompatTextView).visibility = View.GONE
            } else {

              // Street and building come back only when countryOfResidence contains "400" as a
              // substring, so "1400" also matches. A null value is treated as empty, so they stay
              // hidden.
              if (fragment.args.registerCustProfile.countryOfResidence.orEmpty().contains("400")) {

                rootView.findViewById<AppCompatTextView>(R.id.mStreetAppCompatTextView)
                  .visibility = View.VISIBLE

                rootView.findViewById<TextInputLayout>(R.id.mStreetTextInputLayout)
                  .visibility = View.VISIBLE

                rootView.findViewById<AppCompatTextView>(R.id.mBuildingAppCompatTextView)
                  .visibility = View.VISIBLE

                rootView.findViewById<TextInputLayout>(R.id.mBuildingTextInputLayout)
                  .visibility = View.VISIBLE
              }
              // The governorate, city, work place and country-of-work views come back unless
              // occupation contains "Unemployed" (the match is case-sensitive). A null occupation
              // becomes empty, so these views are shown.
              if (!fragment.args.registerCustProfile.occupation.orEmpty().contains("Unemployed")) {

                rootView.findViewById<AppCompatTextView>(R.id.mGovernorateAppCompatTextView).visibility = View.VISIBLE

                rootView.findViewById<AppCompatSpinner>(R.id.mGovernorateAppCompatSpinner).visibility = View.VISIBLE

                rootView.findViewById<AppCompatSpinner>(R.id.mCityAppCompatSpinner).visibility = View.VISIBLE

                rootView.findViewById<AppCompatTextView>(R.id.mCityAppCompatTextView).visibility = View.VISIBLE


                rootView.findViewById<AppCompatTextView>(R.id.mWorkPlaceAppCompatTextView)
                  .visibility = View.VISIBLE

                rootView.findViewById<TextInputLayout>(R.id.mWorkPlaceTextInputLayout)
                  .visibility = View.VISIBLE

                rootView.findViewById<AppCompatTextView>(R.id.mCountryWorkAppCompatTextView)
                  .visibility = View.VISIBLE

                rootView.findViewById<AppCompatSpinner>(R.id.mCountryWorkAppCompatSpinner)
                  .visibility = View.VISIBLE
              }
              // The group itself is made visible after the conditional views are handled, so the
              // check that follows sees the expanded state.
              visibility = View.VISIBLE
            }
            // The third argument is the state after the toggle, so the text matches what the user
            // now sees.
            setToggleText(
              rootView.findViewById<AppCompatTextView>(R.id.mFirstGroupAppCompatTextView),
              fragment.language.value ?: "en",
              visibility == View.VISIBLE
            )
          }
        }
        1 -> {
          rootView.findViewById<Group>(R.id.mSecondGroup).apply {
            if (visibility == View.VISIBLE) {
              visibility = View.GONE
              rootView.findViewById<AppCompatTextView>(R.id.mIndividualIDCompatTextView).visibility = View.GONE

              rootView.findViewById<TextInputLayout>(R.id.mIndividualIDTextInputLayout)
                .visibility = View.GONE

              rootView.findViewById<ImageView>(R.id.mShowIdentificationNumberImageView)
                .visibility = View.GONE

            } else {
              // The ID views return only when showEmployer is exactly true. A null or false value
              // keeps them hidden while the group is open.
              if (fragment.viewModel.showEmployer.value == true) {
                rootView.findViewById<AppCompatTextView>(R.id.mIndividualIDCompatTextView).visibility = View.VISIBLE

                rootView.findViewById<TextInputLayout>(R.id.mIndividualIDTextInputLayout)
                  .visibility = View.VISIBLE

                rootView.findViewById<ImageView>(R.id.mShowIdentificationNumberImageView)
                  .visibility = View.VISIBLE
              }

              visibility = View.VISIBLE
            }
            setToggleText(
              rootView.findViewById<AppCompatTextView>(R.id.mSecondGroupAppCompatTextView),
              fragment.language.value ?: "en",
              visibility == View.VISIBLE
            )
          }
        }

        else -> throw NullPointerException()
      }
    }
  }

  /**
   * Builds a new ArrayAdapter over the received list on each change. Each row uses item_spinner
   * and shows each entry's toString in mSpinnerTextView. Indexes outside 0 to 3 throw.
   */
  private class SpinnerAdapterObserver(
    private val index: Int,
    private val fragment: RegistrationSecondaryInfoFragment,
    private val rootView: View
  ) : Observer<List<BaseLookup?>> {
    override fun onChanged(it: List<BaseLookup?>) {
      val adapter =
        ArrayAdapter(
          fragment.requireContext(),
          R.layout.item_spinner, R.id.mSpinnerTextView, it
        )
      when (index) {
        0 -> {
          rootView.findViewById<Spinner>(R.id.mGovernorateAppCompatSpinner).apply {
            // The governorate spinner is disabled each time city lookups arrive, but it still gets
            // the adapter and selection below.
            setEnabled(false)
          }
          rootView.findViewById<AppCompatSpinner>(R.id.mCityAppCompatSpinner)
            .apply {
              this.adapter = adapter
              // The saved position is applied only when it is non-null. Otherwise the spinner
              // shows its default first item.
              fragment.viewModel.misCityPosition.value?.let {
                setSelection(it)
              }
            }

          rootView.findViewById<AppCompatSpinner>(R.id.mGovernorateAppCompatSpinner).apply {
            // The same adapter instance backs both spinners, so both show identical options and
            // restore the same misCityPosition.
            this.adapter = adapter
            fragment.viewModel.misCityPosition.value?.let {
              setSelection(it)
            }
          }
        }
        1 -> {
          rootView.findViewById<AppCompatSpinner>(R.id.mCountryWorkAppCompatSpinner)
            .apply {
              this.adapter = adapter
              // Each spinner restores its own saved index: districtIndex here, employerIndex and
              // jobIndex below.
              fragment.viewModel.districtIndex.value?.let {
                setSelection(it)
              }
            }
        }
        2 -> {
          rootView.findViewById<AppCompatSpinner>(R.id.mIncomeAppCompatSpinner)
            .apply {
              this.adapter = adapter
              fragment.viewModel.employerIndex.value?.let {
                setSelection(it)
              }
            }
        }
        3 -> {
          rootView.findViewById<AppCompatSpinner>(R.id.mSocialStatusAppCompatSpinner)
            .apply {
              this.adapter = adapter
              fragment.viewModel.jobIndex.value?.let {
                setSelection(it)
              }
            }
        }
        else -> throw NullPointerException()
      }
    }
  }

  /**
   * Same pattern as SpinnerAdapterObserver, but for SelectionOption lists feeding the three yes/no
   * style spinners. Indexes outside 0 to 2 throw.
   */
  private class OptionSpinnerObserver(
    private val index: Int,
    private val fragment: RegistrationSecondaryInfoFragment,
    private val rootView: View
  ) : Observer<List<SelectionOption>> {
    override fun onChanged(it: List<SelectionOption>) {
      val adapter =
        ArrayAdapter(
          fragment.requireContext(),
          R.layout.item_spinner, R.id.mSpinnerTextView, it
        )
      when (index) {
        0 -> {
          rootView.findViewById<AppCompatSpinner>(R.id.mUNHCRAppCompatSpinner)
            .apply {
              this.adapter = adapter
              // The UNHCR spinner restores thirdYesNoIndex, bank account restores yesNoIndex and
              // politically restores secondYesNoIndex.
              fragment.viewModel.thirdYesNoIndex.value?.let {
                setSelection(it)
              }
            }
        }
        1 -> {
          rootView.findViewById<AppCompatSpinner>(R.id.mBankAccountAppCompatSpinner)
            .apply {
              this.adapter = adapter
              fragment.viewModel.yesNoIndex.value?.let {
                setSelection(it)
              }
            }
        }
        2 -> {
          rootView.findViewById<AppCompatSpinner>(R.id.mPoliticallyAppCompatSpinner).apply {
            this.adapter = adapter
            fragment.viewModel.secondYesNoIndex.value?.let {
              setSelection(it)
            }
          }
        }
        else -> throw NullPointerException()
      }
    }
  }

  private class ActionConsumer(
    private val index: Int,
    private val fragment: RegistrationSecondaryInfoFragment
  ) :
    Consumer<Unit> {
    /**
     * The Unit value is ignored. The index alone chooses the action.
     */
    override fun accept(t: Unit?) {
      // check index
      when (index) {
        // Index 0, from the throttled identification image, asks the fragment to show the
        // identification document.
        0 -> fragment.showIdentificationDocument()

        // Next and skip differ only in the flag passed to fillRegisterProfile: false for next,
        // true for skip. Both then navigate with profileForSend, and the assertion throws if it is
        // still null.
        1 -> {
          fragment.viewModel.apply {
            // fill the profile
            fillRegisterProfile(false)
            // navigation
            fragment.findNavController().navigate(
              NavToCreatePasswordAndPINFragment(
                profileForSend.value!!
              )
            )
          }
        }
        2 -> {
          fragment.viewModel.apply {
            // fill the profile
            fillRegisterProfile(true)
            // navigation
            fragment.findNavController().navigate(
              NavToCreatePasswordAndPINFragment(
                profileForSend.value!!
              )
            )
          }
        }
        else -> throw NullPointerException()
      }
    }
  }

  private class VisibilityObserver(
    private val index: Int,
    private val rootView: View
  ) : Observer<Boolean> {
    /**
     * Every branch uses it?.apply, so a null value leaves the views unchanged. Indexes outside 0
     * to 3 throw.
     */
    override fun onChanged(it: Boolean?) {
      when (index) {
        0 -> it?.apply {
          // GONE rather than INVISIBLE, so the hidden ID views release their layout space.
          val visibility = if (it) View.VISIBLE else View.GONE
          rootView.findViewById<AppCompatTextView>(R.id.mIndividualIDCompatTextView).setVisibility(visibility)
          rootView.findViewById<TextInputLayout>(R.id.mIndividualIDTextInputLayout).setVisibility(visibility)
          rootView.findViewById<ImageView>(R.id.mShowIdentificationNumberImageView).setVisibility(visibility)

        }
        1 -> it?.apply {
          rootView.findViewById<AppCompatTextView>(R.id.mFirstGroupAppCompatTextView)
            .apply {
              // The header's activated state follows the value, true or false.
              isActivated = it
            }
        }

        2 -> it?.apply {
          rootView.findViewById<AppCompatTextView>(R.id.mSecondGroupAppCompatTextView)
            .apply {
              isActivated = it
            }
        }
        3 -> it?.apply {
          rootView.findViewById<AppCompatButton>(R.id.mNextAppCompatButton)
            .apply {
              // Only the enabled state changes. The next button stays visible either way.
              isEnabled = it
            }
        }
        else -> throw NullPointerException()
      }
    }
  }

  /** The screen that the look-up retry (SecondaryInfoClickListener) acts on. */
  class ValidateLocationHandler(@JvmField val fragment: RegistrationSecondaryInfoFragment)

  /**
   * Lets code outside the class reach the private view model. The lateinit property throws
   * UninitializedPropertyAccessException if this is called before onCreate.
   */
  companion object {
    @JvmStatic
    fun getViewModel(fragment: RegistrationSecondaryInfoFragment): RegistrationSecondaryInfoViewModel = fragment.viewModel
  }
}
