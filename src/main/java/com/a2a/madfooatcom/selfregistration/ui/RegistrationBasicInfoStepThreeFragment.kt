/*
 * Shows the third and last registration step: residence, city with a mirrored governorate,
 * occupation, purpose, and two yes/no spinners. Lookup results from the view model are reshaped
 * into spinner lists, and each list is observed and bound to its spinner. Each spinner's listener
 * writes the user's pick back into the view model, and saved positions are re-applied whenever a
 * list is rebound. On Next, the chosen codes are copied into the profile received through
 * navigation arguments. The flow then continues to one of two follow-up screens depending on the
 * real-beneficiary answer.
 */
package com.a2a.madfooatcom.selfregistration.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ResourceIds
import app.lookup.LookUpRepository.LookUpResult
import app.selfregistration.model.SelectionOption
import app.registration.navigation.BasicInfoStepThreeArgs
import app.registration.navigation.LookupCodeComparator
import app.registration.navigation.NavToBeneficiaryInformationStepOneFragment
import app.registration.navigation.NavToRegistrationSecondaryInfoStepOneFragment
import app.registration.navigation.RegistrationBasicInfoStepThreeClickListener
import app.registration.viewmodel.FormCitySelectListener as CitySelectedListener
import app.registration.viewmodel.FormDistrictSelectListener as OccupationSelectedListener
import app.registration.viewmodel.FormSecondYesNoSelectListener as PoliticallySelectedListener
import app.registration.viewmodel.FormAreaSelectListener as PurposeSelectedListener
import app.registration.viewmodel.FormFirstYesNoSelectListener as RealBeneficiarySelectedListener
import app.registration.viewmodel.RegistrationViewModel4 as RegistrationBasicInfoStepTwoViewModel
import app.registration.viewmodel.FormCountrySelectListener as ResidenceSelectedListener
import io.reactivex.rxkotlin.addTo as bind
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.application.data.model.BaseLookup
import com.budiyev.android.circularprogressbar.CircularProgressBar
import com.jakewharton.rxbinding3.view.clicks
import app.util.toItemList

class RegistrationBasicInfoStepThreeFragment : AbstractBaseFragment() {

    /**
     * Assigned only in onCreateOptionsMenu, so they must not be read before the options menu is
     * built.
     */
    private lateinit var stepProgressBar: CircularProgressBar
    private lateinit var numberOfStep: TextView

    /**
     * Internal so the nested observers and the companion accessor can reach it; it is assigned in
     * onCreate, before any view callback uses it.
     */
    internal lateinit var viewModel: RegistrationBasicInfoStepTwoViewModel
    /**
     * Holds subscriptions tied to the view; it is cleared, not disposed, in onDestroyView so a
     * recreated view can add to it again.
     */
    private val viewDisposables = io.reactivex.disposables.CompositeDisposable()

    private val args by navArgs<BasicInfoStepThreeArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)

        // The view model is scoped to this fragment, and every onCreate, including one after
        // recreation, overwrites profileForSend with the argument's profile.
        viewModel = ViewModelProvider(this).get(RegistrationBasicInfoStepTwoViewModel::class.java).also {
            it.profileForSend.value = args.registerCustProfile
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflates through the activity's inflater rather than the passed one, then fills the
        // progress action view.
        activity?.menuInflater?.inflate(
            R.menu.registrion_menu,
            menu
        )
        val item = menu.findItem(R.id.stepMenuProgress)
        val progressItemView = item.actionView
        numberOfStep = progressItemView.findViewById(R.id.mNumberOfStepTextView)
        stepProgressBar = progressItemView.findViewById(R.id.mProgressStep)
        // Maximum and progress are both 3, so the circle shows full for step three of three.
        numberOfStep.text = getString(R.string.three_of_three)
        stepProgressBar.apply {
            maximum = 3f
            setProgress(3f)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.fragment_registration_basic_info_step_three,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The one lookup observer routes each part of a successful response into its own view
        // model list; those lists then drive the spinners through the observers below.
        viewModel.lookupEvent.observe(viewLifecycleOwner, object : Observer<LookUpResult?> {
            override fun onChanged(result: LookUpResult?) {
                if (result != null) {
                    // Any non-null result updates the progress indicator, which is shown only
                    // while the result is Loading and hidden for both Success and Failure.
                    showProgress(result == LookUpResult.Loading)

                    when (result) {

                        is LookUpResult.Success -> {

                            // Each response part is handled on its own, and a part that is null or
                            // empty leaves the matching view model list untouched.
                            result.response.response?.body?.let {
                                it.nationality?.let {
                                    if (it.isNotEmpty()) {

                                        // The first nationality entry leads the list as it
                                        // arrived, before any sorting.
                                        val pakistanObj = it[0]
                                        val listOfAmerican = it.filter {
                                            it?.eValue.equals(
                                                "275",
                                                false
                                            )
                                        }

                                        val listOfTurkish = it.filter {
                                            it?.eValue.equals(
                                                "760",
                                                false
                                            )
                                        }

                                        val listOfBritish = it.filter {
                                            it?.eValue.equals(
                                                "368",
                                                false
                                            )
                                        }

                                        // LookupCodeComparator orders the remaining entries; the
                                        // fixed leaders are placed ahead of its output.
                                        val sortedList = it.sortedWith(LookupCodeComparator())

                                        // The first entry and the entries coded 275, 760 and 368 lead;
                                        // the sorted rest follows without 400 and without those three codes.
                                        val newList = arrayListOf<BaseLookup?>()
                                        // Indexing [0] requires that entries with codes 275, 760
                                        // and 368 all exist; an empty filter result throws here.
                                        // Example: input [X 400, Y 760, Z 275, W 368, V, U] gives
                                        // X, Z, Y, W, then V and U in comparator order.
                                        newList.add(pakistanObj)
                                        newList.add(listOfAmerican[0])
                                        newList.add(listOfTurkish[0])
                                        newList.add(listOfBritish[0])

                                        // A null entry or an entry with a null code passes all
                                        // four filters, because the nullable equals returns false
                                        // and .not() keeps it.
                                        sortedList.filter {
                                            it?.eValue.equals(
                                                "400"
                                            ).not()
                                        }.filter {
                                            it?.eValue.equals(
                                                "275"
                                            ).not()
                                        }.filter {
                                            it?.eValue.equals(
                                                "760"
                                            ).not()
                                        }.filter {
                                            it?.eValue.equals(
                                                "368"
                                            ).not()
                                        }.let {
                                            newList.addAll(
                                                it
                                            )
                                        }

                                        // The reordered nationality list feeds countries, which is
                                        // bound to the residence spinner, so residence position 0
                                        // means the first lookup entry.
                                        viewModel.countries.value = newList.toItemList()
                                    }
                                }
                                // Occupation lookups are stored in districts, which the occupation
                                // spinner shows.
                                it.occupation?.let {
                                    if (it.isNotEmpty()) {

                                        viewModel.districts.value =
                                            it.toItemList()
                                    }
                                }
                                // Purpose-of-wallet lookups are stored in areas, which the purpose
                                // spinner shows.
                                it.purposeOfOpeningWallet?.let {
                                    if (it.isNotEmpty()) {
                                        viewModel.areas.value =
                                            it.toItemList()
                                    }
                                }
                                it.city?.let {
                                    if (it.isNotEmpty()) {
                                        viewModel.cities.value =
                                            it.toItemList()
                                    }
                                }
                            }
                        }

                        is LookUpResult.Failure -> mapPayError(RegistrationBasicInfoStepThreeClickListener(`RegistrationBasicInfoStepThreeFragment$e`(this@RegistrationBasicInfoStepThreeFragment)), result.throwable)
                    }
                }
            }

        })

        // The code passed to SpinnerListObserver picks the spinner: 0 occupation, 1 city with
        // governorate, 2 residence, 3 purpose.
        viewModel.districts.observe(
            viewLifecycleOwner,
            SpinnerListObserver(0, this, view)
        )

        viewModel.cities.observe(
            viewLifecycleOwner,
            SpinnerListObserver(1, this, view)
        )

        viewModel.countries.observe(
            viewLifecycleOwner,
            SpinnerListObserver(2, this, view)
        )

        viewModel.areas.observe(
            viewLifecycleOwner,
            SpinnerListObserver(3, this, view)
        )

        // For SpinnerAdapterObserver, code 0 is the real-beneficiary spinner and code 1 is the
        // politically-related spinner.
        viewModel.firstYesNoOptions.observe(
            viewLifecycleOwner,
            SpinnerAdapterObserver(0, this, view)
        )

        viewModel.secondYesNoOptions.observe(
            viewLifecycleOwner,
            SpinnerAdapterObserver(1, this, view)
        )

        // Each listener writes the chosen position into the view model; those positions are what
        // the Next click and the rebinding observers read.
        view.findViewById<AppCompatSpinner>(ResourceIds.mCityAppCompatSpinner).apply {
            onItemSelectedListener = CitySelectedListener(viewModel)
        }

        view.findViewById<AppCompatSpinner>(ResourceIds.mResidenceAppCompatSpinner).apply {
            onItemSelectedListener = ResidenceSelectedListener(viewModel)
        }

        view.findViewById<AppCompatSpinner>(ResourceIds.mOccupationAppCompatSpinner).apply {
            onItemSelectedListener = OccupationSelectedListener(viewModel)
        }

        view.findViewById<AppCompatSpinner>(ResourceIds.mPurposeAppCompatSpinner).apply {
            onItemSelectedListener = PurposeSelectedListener(viewModel)
        }
        view.findViewById<AppCompatSpinner>(ResourceIds.mRealBenefAppCompatSpinner).apply {
            onItemSelectedListener = RealBeneficiarySelectedListener(viewModel)
        }
        view.findViewById<AppCompatSpinner>(ResourceIds.mPoliticallyAppCompatSpinner).apply {
            onItemSelectedListener = PoliticallySelectedListener(viewModel)
        }

        // Keeps the disabled governorate spinner on the same row as the city, since both share one
        // adapter.
        viewModel.misCityPosition.observe(
            viewLifecycleOwner,
            GovernorateSelectionObserver(view)
        )

        // Code 1 enables Next only while the form is valid, and code 0 shows the governorate views
        // only while isBusy is true.
        viewModel.isFormValid.observe(
            viewLifecycleOwner,
            ToggleStateObserver(1, view)
        )

        viewModel.isBusy.observe(
            viewLifecycleOwner,
            ToggleStateObserver(0, view)
        )

        view.findViewById<AppCompatButton>(ResourceIds.mNextAppCompatButton).apply {

            // The click subscription ends with the view.
            clicks().subscribe {
                // The profile set in onCreate is required here. Each field takes the entry at the
                // stored spinner position, and a missing position falls back to index 0.
                viewModel.profileForSend.value!!.run {
                    countryOfResidence =
                        viewModel.countries.value?.get(viewModel.mResidencePosition.value ?: 0)?.eValue
                    city = viewModel.cities.value?.get(viewModel.misCityPosition.value ?: 0)?.code
                    // Governorate repeats the city code only when isBusy is true, matching when
                    // the governorate spinner is visible; otherwise it is set to an empty string.
                    governorate =
                        if (viewModel.isBusy.value == true) viewModel.cities.value?.get(viewModel.misCityPosition.value ?: 0)?.code else ""
                    occupation =
                        viewModel.districts.value?.get(viewModel.mOccupationPosition.value ?: 0)?.code
                    purposeOfOpeingWallet =
                        viewModel.areas.value?.get(viewModel.mPurposeofOpeningWalletPosition.value ?: 0)?.code
                    // The yes/no answers are stored as the enabled flag of the chosen
                    // SelectionOption rather than as a code.
                    isBeneficiaryAccount =
                        viewModel.firstYesNoOptions.value?.get(viewModel.misRealBeneficarPosition.value ?: 0)?.enabled
                    secondaryhasPoliticalRelative =
                        viewModel.secondYesNoOptions.value?.get(viewModel.secondYesNoIndex.value ?: 0)?.enabled


                    // The when value becomes the run result and is passed to navigate: true goes
                    // to secondary info, while false or null goes to beneficiary information.
                    when (isBeneficiaryAccount) {
                        true -> NavToRegistrationSecondaryInfoStepOneFragment(this)
                        else -> NavToBeneficiaryInformationStepOneFragment(this)
                    }
                }.let { directions: NavDirections -> findNavController().navigate(directions) }


            }.bind(viewDisposables)


        }


    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends the Next click subscription so it does not outlive the view it was made from.
        viewDisposables.clear()
    }

    /**
     * Rebuilds the adapter for a yes/no spinner on each list change, then restores the stored
     * position so the user's earlier choice stays selected.
     */
    private class SpinnerAdapterObserver(
        private val code: Int,
        private val fragment: RegistrationBasicInfoStepThreeFragment,
        private val view: View
    ) :
        Observer<List<SelectionOption>> {

        override fun onChanged(t: List<SelectionOption>?) {

            val spinnerAdapter: ArrayAdapter<*>?

            when (code) {

                0 -> {
                    // A null list fails this cast, so the observed LiveData is expected to emit
                    // only non-null lists.
                    spinnerAdapter = ArrayAdapter(
                        fragment.requireContext(),
                        R.layout.item_spinner,
                        R.id.mSpinnerTextView,
                        t as List<SelectionOption>
                    )

                    view.findViewById<AppCompatSpinner>(ResourceIds.mRealBenefAppCompatSpinner)
                        .apply {
                            adapter = spinnerAdapter
                            // Selection is restored only after the adapter is set, since
                            // setSelection indexes into the current adapter.
                            fragment.viewModel.misRealBeneficarPosition.value?.let {
                                setSelection(
                                    it
                                )
                            }
                        }
                }
                1 -> {
                    spinnerAdapter = ArrayAdapter(
                        fragment.requireContext(),
                        R.layout.item_spinner,
                        R.id.mSpinnerTextView,
                        t as List<SelectionOption>
                    )

                    view.findViewById<AppCompatSpinner>(ResourceIds.mPoliticallyAppCompatSpinner)
                        .apply {
                            adapter = spinnerAdapter
                            fragment.viewModel.secondYesNoIndex.value?.let {
                                setSelection(
                                    it
                                )
                            }
                        }
                }
                else -> throw NullPointerException()
            }

        }

    }

    /**
     * One adapter is built per emission and attached according to code. Any code outside 0 to 3
     * throws.
     */
    private class SpinnerListObserver(
        private val code: Int,
        private val fragment: RegistrationBasicInfoStepThreeFragment,
        private val view: View
    ) :
        Observer<List<BaseLookup>> {

        override fun onChanged(t: List<BaseLookup>?) {

            val spinnerAdapter =
                ArrayAdapter(
                    fragment.requireContext(),
                    R.layout.item_spinner,
                    R.id.mSpinnerTextView,
                    t as List<BaseLookup>
                )

            when (code) {

                0 -> view.findViewById<AppCompatSpinner>(ResourceIds.mOccupationAppCompatSpinner)
                    .apply {
                        adapter = spinnerAdapter
                        fragment.viewModel.mOccupationPosition.value?.let {
                            setSelection(
                                it
                            )
                        }
                    }

                1 -> {

                    // The governorate spinner is disabled so the user cannot pick it directly; it
                    // only mirrors the city.
                    view.findViewById<AppCompatSpinner>(ResourceIds.mGovernorateAppCompatSpinner)
                        .apply {
                            isEnabled = false
                        }

                    view.findViewById<AppCompatSpinner>(ResourceIds.mCityAppCompatSpinner).apply {
                        adapter = spinnerAdapter

                    }

                    // Sharing the city adapter makes governorate index i the same entry as city
                    // index i, which is what GovernorateSelectionObserver and the Next click rely
                    // on.
                    view.findViewById<AppCompatSpinner>(ResourceIds.mGovernorateAppCompatSpinner)
                        .apply {
                            adapter = spinnerAdapter
                        }

                    // Both spinners get the same stored city position so they agree after the list
                    // is rebound.
                    fragment.viewModel.misCityPosition.value?.let {
                        view.findViewById<AppCompatSpinner>(ResourceIds.mCityAppCompatSpinner)
                            .apply {
                                setSelection(
                                    it
                                )
                            }
                        view.findViewById<AppCompatSpinner>(ResourceIds.mGovernorateAppCompatSpinner)
                            .apply {
                                setSelection(
                                    it
                                )
                            }
                    }

                }

                // The residence list comes from the reordered nationality lookups.
                2 -> view.findViewById<AppCompatSpinner>(ResourceIds.mResidenceAppCompatSpinner)
                    .apply {
                        adapter = spinnerAdapter
                        fragment.viewModel.mResidencePosition.value?.let {
                            setSelection(
                                it
                            )
                        }

                    }
                3 -> view.findViewById<AppCompatSpinner>(ResourceIds.mPurposeAppCompatSpinner)
                    .apply {
                        adapter = spinnerAdapter
                        fragment.viewModel.mPurposeofOpeningWalletPosition.value?.let {
                            setSelection(
                                it
                            )
                        }

                    }
                else -> throw NullPointerException()
            }

        }

    }

    /**
     * Code 0 turns a Boolean into governorate visibility, and code 1 turns it into the Next
     * button's enabled state. Any other code throws.
     */
    private class ToggleStateObserver(private val code: Int, private val view: View) :
        Observer<Boolean> {

        override fun onChanged(t: Boolean?) {

            when (code) {

                0 -> {
                    view.findViewById<AppCompatSpinner>(ResourceIds.mGovernorateAppCompatSpinner).apply {
                        // Null counts as false, so the spinner and its label stay gone until
                        // isBusy is explicitly true.
                        visibility = if (t == true) View.VISIBLE else View.GONE
                    }

                    view.findViewById<AppCompatTextView>(ResourceIds.mGovernorateAppCompatTextView)
                        .apply {
                            visibility = if (t == true) View.VISIBLE else View.GONE
                        }
                }

                1 -> {

                    view.findViewById<AppCompatButton>(ResourceIds.mNextAppCompatButton).apply {
                        // A null value leaves Next disabled.
                        isEnabled = t ?: false
                    }
                }
                else -> throw NullPointerException()
            }


        }

    }


    /**
     * Moves the governorate spinner to each non-null city position, and a null position changes
     * nothing.
     */
    private class GovernorateSelectionObserver(private val view: View) : Observer<Int?> {

        override fun onChanged(t: Int?) {
            if (t != null)
                view.findViewById<AppCompatSpinner>(ResourceIds.mGovernorateAppCompatSpinner)
                    .setSelection(t)

        }

    }

    companion object {
        /** The view model that the look-up retry (RegistrationBasicInfoStepThreeClickListener) reaches. */
        @JvmStatic
        fun getViewModel(fragment: RegistrationBasicInfoStepThreeFragment): RegistrationBasicInfoStepTwoViewModel = fragment.viewModel
    }
}
