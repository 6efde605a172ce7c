/*
 * Collects the beneficiary's country of residence, occupation and city on the third of four
 * registration screens, then passes the updated profile on to the fourth. The fragment seeds its
 * own RegistrationViewModel with the profile from the navigation arguments and observes the
 * look-up result, which it splits into three option lists held in the view model. Nationality
 * entries feed the residence spinner, occupation entries the occupation spinner, and city entries
 * both the city and governorate spinners. Each spinner's item listener is given the view model,
 * and the Next button reads the selected positions from its LiveData to fill the profile's
 * beneficiary fields before navigating.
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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import io.reactivex.rxkotlin.addTo as autoDispose
import app.lookup.LookUpRepository
import app.registration.navigation.BaseLookupComparatorFour
import app.registration.navigation.BeneficiaryStepThreeArgs
import app.registration.navigation.BeneficiaryStepThreeClickListener
import app.registration.navigation.NavToBeneficiaryInformationStepFourDirections
import app.registration.viewmodel.ProfileCountrySelectListener as CityItemSelectedListener
import app.registration.viewmodel.ProfileNationalitySelectListener as OccupationItemSelectedListener
import app.registration.viewmodel.RegistrationViewModel
import app.registration.viewmodel.ProfileRegionSelectListener as ResidenceItemSelectedListener
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.budiyev.android.circularprogressbar.CircularProgressBar
import com.jakewharton.rxbinding3.view.clicks
import kotlinx.android.synthetic.main.fragment_beneficiary_information_step_three.view.*

class BeneficiaryInformationStepThreeFragment : AbstractBaseFragment() {

    // Read from the fragment arguments on first access; registerCustProfile seeds the view model
    // in onCreate.
    val args: BeneficiaryStepThreeArgs by navArgs()
    // Scoped to this fragment through ViewModelProvider(this), so its option lists and positions
    // live and die with this screen rather than being shared with other steps.
    private lateinit var viewModel: RegistrationViewModel

    // Both step-indicator views are lateinit and only assigned once the options menu is created,
    // so they must not be touched before onCreateOptionsMenu runs.
    private lateinit var numberOfStep: TextView
    private lateinit var stepProgressBar: CircularProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        viewModel = ViewModelProvider(this).get(RegistrationViewModel::class.java)
        // Each creation replaces profileForSend with the profile carried in the arguments, which
        // is the object the Next button later fills and forwards.
        viewModel.profileForSend.value = args.registerCustProfile
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        activity?.menuInflater?.inflate(R.menu.registrion_menu, menu)

        val menuItem = menu.findItem(R.id.stepMenuProgress)
        val menuItemContentView = menuItem.actionView

        numberOfStep = menuItemContentView.findViewById<View>(R.id.mNumberOfStepTextView) as TextView
        stepProgressBar = menuItemContentView.findViewById<View>(R.id.mProgressStep) as CircularProgressBar

        numberOfStep.text = getString(R.string.three_of_four)
        // Progress 3 out of a maximum of 4 draws the ring three quarters full, matching the
        // three-of-four label.
        stepProgressBar.maximum = 4f
        stepProgressBar.progress = 3f

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_beneficiary_information_step_three, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null results are ignored; any non-null result hides the progress indicator unless it is
        // Loading itself.
        viewModel.lookupRegistrationEvent.observe(viewLifecycleOwner, object : Observer<LookUpRepository.LookUpResult?> {
            override fun onChanged(optionLookUpEntity: LookUpRepository.LookUpResult?) {
                if (optionLookUpEntity != null) {
                    showProgress(optionLookUpEntity == LookUpRepository.LookUpResult.Loading)
                    when (optionLookUpEntity) {
                        is LookUpRepository.LookUpResult.Success -> {
                            val options = optionLookUpEntity.response.response?.body


                            // A null or empty nationality list leaves regionOptions untouched, so
                            // the residence spinner keeps whatever it last showed.
                            if (options?.nationality != null && options.nationality!!.isNotEmpty()) {
                                val firstNationality = options.nationality!![0]
                                // Each filter may match several entries, but only the first match
                                // of each is added below; with no match nothing is added for that
                                // value.
                                val kuwaitCitizen = options.nationality!!.filter { it?.eValue == "275" }
                                val khaligeyah = options.nationality!!.filter { it?.eValue == "760" }
                                val arab = options.nationality!!.filter { it?.eValue == "368" }
                                // The result starts with the first entry, then the 275, 760 and
                                // 368 entries, ahead of the sorted remainder.
                                val list = arrayListOf(firstNationality)
                                list.addAll(kuwaitCitizen.take(1))
                                list.addAll(khaligeyah.take(1))
                                // Copied before the 368 entry is appended to list, so newList
                                // starts with only the first entry and the 275 and 760 picks.
                                val newList = ArrayList(list)
                                val sorted =
                                    options.nationality!!.sortedWith(BaseLookupComparatorFour())
                                list.addAll(arab.take(1))
                                sorted.forEach {
                                    // Entries whose eValue is 400 are left out of the sorted
                                    // remainder.
                                    if (it?.eValue != "400") {
                                        newList.add(it)
                                    }
                                }
                                // Strips the 275, 760 and 368 entries from newList so they appear
                                // in the result only through the picks already placed at the
                                // front.
                                val newList1 = newList.filter { it?.eValue != "275" }
                                val newList2 = newList1.filter { it?.eValue != "760" }
                                val newList3 = newList2.filter { it?.eValue != "368" }
                                list.addAll(newList3)
                                viewModel.regionOptions.value = list?.toList()

                            }

                            if (options?.occupation != null && options.occupation!!.isNotEmpty()) {
                                // Occupation entries go to areaOptions, which drives the
                                // occupation spinner, not an area field.
                                viewModel.areaOptions.value = options.occupation?.toList()
                            }

                            if (options?.city != null && options.city!!.isNotEmpty()) {
                                // City entries go to nationalityOptions, which drives the city and
                                // governorate spinners.
                                viewModel.nationalityOptions.value = options.city?.toList()
                            }
                        }
                        is LookUpRepository.LookUpResult.Failure -> {
                            // The throwable goes to the base class's mapPayError together with a
                            // retry listener built around this fragment through
                            // LoadLookupsHandler.
                            mapPayError(BeneficiaryStepThreeClickListener(LoadLookupsHandler(this@BeneficiaryInformationStepThreeFragment)), optionLookUpEntity.throwable)
                        }
                        else -> {

                        }
                    }
                }
            }
        })


        // Every new city list builds one adapter shared by the city and governorate spinners, so
        // both show the same entries in the same order.
        viewModel.nationalityOptions.observe(viewLifecycleOwner, {

            val occupationAdapter = ArrayAdapter(
                requireContext(),
                R.layout.item_spinner,
                R.id.mSpinnerTextView,
                it
            )

            view.mGovernorateAppCompatSpinner.let {
                // The governorate spinner is display only: it cannot be changed by the user and
                // just mirrors the city selection.
                it.isEnabled = false
            }
            view.mCityAppCompatSpinner.let {
                it.adapter = occupationAdapter
            }
            view.mGovernorateAppCompatSpinner.let {
                it.adapter = occupationAdapter
            }
            // Restores a previously chosen city index on both spinners after the adapter is
            // replaced, since a new adapter resets the selection.
            viewModel.misCityPosition.value?.let { countryIndex ->
                view.mCityAppCompatSpinner.let {
                    it.setSelection(countryIndex)
                }
                view.mGovernorateAppCompatSpinner.let {
                    it.setSelection(countryIndex)
                }
            }


        })

        viewModel.regionOptions.observe(viewLifecycleOwner, {
            val bloodGroupAdapter = ArrayAdapter(
                requireContext(),
                R.layout.item_spinner,
                R.id.mSpinnerTextView,
                it
            )


            view.mResidenceAppCompatSpinner.let {
                it.adapter = bloodGroupAdapter
            }
            // Reapplies the stored residence index after the adapter swap; with no stored value
            // the spinner stays on its first item.
            viewModel.mResidencePosition.value?.let {
                view.mResidenceAppCompatSpinner.let {spinner ->
                    spinner.setSelection(it)
                }
            }

        })

        viewModel.areaOptions.observe(viewLifecycleOwner, {
            val bloodGroupAdapter = ArrayAdapter(
                requireContext(),
                R.layout.item_spinner,
                R.id.mSpinnerTextView,
                it
            )


            view.mOccupationAppCompatSpinner.let {
                it.adapter = bloodGroupAdapter
            }
            viewModel.mOccupationPosition.value?.let {
                view.mOccupationAppCompatSpinner.let {spinner ->
                    spinner.setSelection(it)
                }
            }


        })

        // Keeps the governorate spinner on the same index as the city, so when the governorate is
        // submitted it always equals the chosen city.
        viewModel.misCityPosition.observe(viewLifecycleOwner, {
            it?.let {
                view.mGovernorateAppCompatSpinner.let {spinner ->
                    spinner.setSelection(it)
                }
            }
        })



        // The residence, occupation and city listeners each receive the view model; the Next
        // handler reads mResidencePosition, mOccupationPosition and misCityPosition from it.
        view.mResidenceAppCompatSpinner.onItemSelectedListener =
        ResidenceItemSelectedListener(viewModel)
        view.mOccupationAppCompatSpinner.onItemSelectedListener =
        OccupationItemSelectedListener(viewModel)
        view.mCityAppCompatSpinner.onItemSelectedListener =
            CityItemSelectedListener(viewModel)

        // A null value changes nothing; true shows the governorate spinner and its label, false
        // removes both from layout.
        viewModel.useOtherAddress.observe(viewLifecycleOwner, {
            it?.let {

                val visibily = if (it) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                view.mGovernorateAppCompatSpinner.visibility = visibily
                view.mGovernorateAppCompatTextView.visibility = visibily
            }
        })

        viewModel.saveEnabled.observe(viewLifecycleOwner, {
            view.mNextAppCompatButton.isEnabled = it
        })

        // The subscription is added to the view model's disposables, so its lifetime follows that
        // container rather than the view.
        view.mNextAppCompatButton.clicks().subscribe {
            viewModel.profileForSend.value?.apply {
                // A missing position falls back to index 0; if the option list itself is null the
                // field becomes null. Occupation stores the entry's code, while residence below
                // stores its eValue.
                beneficiaryOccupation = viewModel.areaOptions.value?.get(
                    viewModel.mOccupationPosition.value ?: 0
                )?.code
            }
            viewModel.profileForSend.value?.apply {
                beneficiaryCountryOfResidence = viewModel.regionOptions.value?.get(
                    viewModel.mResidencePosition.value ?: 0
                )?.eValue
            }
            viewModel.profileForSend.value?.apply {
                beneficiaryCorcity = viewModel.nationalityOptions.value?.get(
                    viewModel.misCityPosition.value ?: 0
                )?.code
            }
            // The governorate is submitted only when useOtherAddress is true, taken from the city
            // list at the city index; otherwise it is sent as an empty string.
            if (viewModel.useOtherAddress.value == true) {
                viewModel.profileForSend.value?.apply {
                    beneficiaryCorgovernorate = viewModel.nationalityOptions.value?.get(
                        viewModel.misCityPosition.value ?: 0
                    )?.code
                }
            } else {
                viewModel.profileForSend.value?.apply {
                    beneficiaryCorgovernorate = ""
                }
            }
            // Requires profileForSend to be non-null, because the non-null assertion throws before
            // navigation if it is missing.
            findNavController().navigate(
                NavToBeneficiaryInformationStepFourDirections(
                    viewModel.profileForSend.value!!
                )
            )
        }.autoDispose(viewModel.disposables)

    }

    // Only delegates to the base class, adding no cleanup of its own.
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** The screen that the look-up retry (BeneficiaryStepThreeClickListener) acts on. */
    class LoadLookupsHandler(@JvmField val fragment: BeneficiaryInformationStepThreeFragment)

    // getViewModel exposes the fragment's private view model to callers outside the class.
    companion object {
        @JvmStatic
        fun getViewModel(fragment: BeneficiaryInformationStepThreeFragment): RegistrationViewModel = fragment.viewModel
    }
}
