/*
 * Runs the third of four profile steps for beneficiary data. It copies the profile from the
 * navigation arguments into a RegistrationViewModel and fills the residence, occupation, city and
 * governorate spinners from look-up results. On Next, it writes the chosen codes into that profile
 * and navigates to step four. The look-up observer turns each result into three option LiveData
 * lists, and further observers turn each list into a spinner adapter and restore saved positions.
 * The Next handler reads those lists and positions, so what it writes depends on which lists have
 * arrived.
 */
package com.a2a.madfooatcom.settings.myprofile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import io.reactivex.rxkotlin.addTo as disposeOnDestroyFragment
import io.reactivex.disposables.Disposable
import app.myprofile.ui.listeners.ActionNavToProfileBeneficiaryInformationStepFourFragment
import app.myprofile.ui.listeners.BeneficiaryInformationFragmentArgs
import app.myprofile.ui.listeners.BeneficiaryStepThreeClickListener
import app.myprofile.ui.listeners.LookupComparator
import app.lookup.LookUpRepository
import app.registration.viewmodel.ProfileRegionSelectListener as ProfileLookupListenerL
import app.registration.viewmodel.ProfileCountrySelectListener as ProfileSelectListenerC
import app.registration.viewmodel.ProfileNationalitySelectListener as ProfileStatusListenerK
import app.registration.viewmodel.RegistrationViewModel

import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.application.data.model.BaseLookup
import com.budiyev.android.circularprogressbar.CircularProgressBar
import com.jakewharton.rxbinding3.view.clicks

import kotlinx.android.synthetic.main.fragment_profile_beneficiary_information_step_three.view.*

class ProfileBeneficiaryInformationStepThreeFragment : AbstractBaseFragment() {

    // Scoped to this fragment by ViewModelProvider(this), so its option lists and positions last
    // as long as this fragment instance; the profile reaches the next step only through navigation
    // arguments.
    private lateinit var viewModel: RegistrationViewModel
    private val navArgs by navArgs<BeneficiaryInformationFragmentArgs>()
    // Set only in onCreateOptionsMenu; because it is lateinit, reading it before the menu exists
    // throws.
    private lateinit var numberOfStep: TextView
    private lateinit var stepProgressBar: CircularProgressBar
    // Kept so onDestroyView can take this view's click subscription back out of the ViewModel's
    // composite, which outlives the view.
    private var clickDisposable: Disposable? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        viewModel = ViewModelProvider(this).get(RegistrationViewModel::class.java)
        // Seeds the profile that the Next handler edits in place and passes on with
        // profileUpDate.value!!.
        viewModel.profileUpDate.value = navArgs.profile
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        activity?.menuInflater?.inflate(R.menu.registrion_menu, menu)
        val menuItem = menu.findItem(R.id.stepMenuProgress)
        val actionView = menuItem.actionView
        numberOfStep = actionView.findViewById<View>(R.id.mNumberOfStepTextView) as TextView
        stepProgressBar = actionView.findViewById<View>(R.id.mProgressStep) as CircularProgressBar
        numberOfStep.text = getString(R.string.three_of_four)
        // Progress 3 of maximum 4 matches the step text and draws the ring three quarters full.
        stepProgressBar.maximum = 4f
        stepProgressBar.progress = 3f
        super.onCreateOptionsMenu(menu, inflater)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_profile_beneficiary_information_step_three,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.lookupRegistrationEvent.observe(viewLifecycleOwner, {
            if (it != null) {
                // The progress indicator shows only while loading; any other result, success or
                // failure, hides it.
                showProgress(it == LookUpRepository.LookUpResult.Loading)
                when (it) {
                    is LookUpRepository.LookUpResult.Success -> {
                        if (it.response.body?.data?.nationality?.isNotEmpty() == true) {
                            val mCountries: BaseLookup? =
                                it.response.body?.data?.nationality?.get(0)
                            // Each filter keeps every entry with that eValue, but only the first
                            // match of each is pinned below.
                            val mKWT: List<BaseLookup?>? =
                                it.response.body?.data?.nationality?.filter { lookup -> lookup?.eValue == "275" }
                            val mSAU: List<BaseLookup?>? =
                                it.response.body?.data?.nationality?.filter { lookup -> lookup?.eValue == "760" }
                            val mARE: List<BaseLookup?>? =
                                it.response.body?.data?.nationality?.filter { lookup -> lookup?.eValue == "368" }

                            // The !! is reached only after the isNotEmpty check above returned
                            // true, so the list is non-null here.
                            val mLookUp: List<BaseLookup?> =
                                it.response.body?.data?.nationality!!.sortedWith(
                                    LookupComparator()
                                )
                            // The head is the entry at index 0 of the unsorted response, kept
                            // whatever its eValue. Example: [P "400", Q "760", R "111"] gives head
                            // [P, Q], and the sorted rest without "400", "275", "760" and "368" is
                            // [R], so the spinner shows P, Q, R.
                            val mArrayLookUp: ArrayList<BaseLookup?> = arrayListOf(mCountries)
                            mKWT?.firstOrNull()?.let { lookup -> mArrayLookUp.add(lookup) }
                            mSAU?.firstOrNull()?.let { lookup -> mArrayLookUp.add(lookup) }
                            mARE?.firstOrNull()?.let { lookup -> mArrayLookUp.add(lookup) }
                            val mListArray = ArrayList<BaseLookup?>()

                            // The pinned entries come first, then the sorted rest without "400" and the pinned codes
                            for (i in mLookUp) {
                                if (i?.eValue != "400")
                                    mListArray.add(i)
                            }
                            val mToGcc = mListArray.filter { baseLookup ->
                                baseLookup?.eValue != "275"
                            }
                            val mTocc = mToGcc.filter { baseLookup ->
                                baseLookup?.eValue != "760"
                            }
                            val mTocc2 = mTocc.filter { baseLookup ->
                                baseLookup?.eValue != "368"
                            }
                            mArrayLookUp.addAll(mTocc2)
                            // Only this branch updates regionOptions; an empty or missing
                            // nationality list leaves the earlier options in place.
                            viewModel.regionOptions.value = mArrayLookUp.toList()
                        }
                        if (it.response.body?.data?.occupation?.isNotEmpty() == true)
                            // Occupation entries go into areaOptions and city entries into
                            // nationalityOptions; the spinner observers and the Next handler read
                            // them under those names.
                            viewModel.areaOptions.value = it.response.body?.data?.occupation?.toList()
                        if (it.response.body?.data?.city?.isNotEmpty() == true)
                            viewModel.nationalityOptions.value = it.response.body?.data?.city?.toList()

                    }
                    is LookUpRepository.LookUpResult.Failure -> {
                        mapPayError(BeneficiaryStepThreeClickListener(SubmitHandler(this@ProfileBeneficiaryInformationStepThreeFragment)), it.throwable)
                    }
                }
            }
        })
        viewModel.nationalityOptions.observe(viewLifecycleOwner, { mOptions ->
            val adapter = ArrayAdapter(requireContext(), R.layout.item_spinner, R.id.mSpinnerTextView, mOptions)
            // City and governorate share one adapter, so a position picked in the city spinner
            // names the same entry in the governorate spinner, which is disabled and only mirrors
            // misCityPosition.
            view.mGovernorateAppCompatSpinner.isEnabled = false
            view.mCityAppCompatSpinner.adapter = adapter
            view.mGovernorateAppCompatSpinner.adapter = adapter
            // Restores the saved position after the adapter is replaced, since a new adapter
            // starts from its first item.
            if (viewModel.misCityPosition.value != null) {
                view.mCityAppCompatSpinner.setSelection(viewModel.misCityPosition.value!!)
                view.mGovernorateAppCompatSpinner.setSelection(viewModel.misCityPosition.value!!)
            }
        })
        viewModel.regionOptions.observe(viewLifecycleOwner, { mOptions ->
            val adapter = ArrayAdapter(
                requireContext(),
                R.layout.item_spinner, R.id.mSpinnerTextView, mOptions
            )
            view.mResidenceAppCompatSpinner.adapter = adapter
            if (viewModel.mResidencePosition.value != null)
                view.mResidenceAppCompatSpinner.setSelection(viewModel.mResidencePosition.value!!)
        })
        viewModel.areaOptions.observe(viewLifecycleOwner, { mOptions ->
            val adapter = ArrayAdapter(
                requireContext(),
                R.layout.item_spinner, R.id.mSpinnerTextView, mOptions
            )
            view.mOccupationAppCompatSpinner.adapter = adapter
            if (viewModel.mOccupationPosition.value != null)
                view.mOccupationAppCompatSpinner.setSelection(viewModel.mOccupationPosition.value!!)
        })
        viewModel.misCityPosition.observe(viewLifecycleOwner, {
            if (it != null)
                view.mGovernorateAppCompatSpinner.setSelection(it)
        })

        // Each listener receives the view model; the positions that the observers above and the
        // Next handler read are view-model fields.
        view.mResidenceAppCompatSpinner.onItemSelectedListener =
            ProfileLookupListenerL(viewModel)
        view.mOccupationAppCompatSpinner.onItemSelectedListener =
            ProfileStatusListenerK(viewModel)
        view.mCityAppCompatSpinner.onItemSelectedListener =
            ProfileSelectListenerC(viewModel)
        // The governorate spinner and its label appear only when useOtherAddress is true; null
        // leaves the visibility as it is.
        viewModel.useOtherAddress.observe(viewLifecycleOwner, {
            if (it != null) {
                val visibility = if (it) View.VISIBLE else View.GONE
                view.mGovernorateAppCompatSpinner.visibility = visibility
                view.mGovernorateAppCompatTextView.visibility = visibility
            }
        })
        viewModel.saveEnabled.observe(viewLifecycleOwner, {
            view.mNextAppCompatButton.isEnabled = it
        })

        val mDisposable = view.mNextAppCompatButton
            .clicks()
            .subscribe {
                // Missing positions default to 0, so an untouched spinner contributes its first
                // option; if an option list has not arrived, ?. yields null for that field.
                // Occupation and city store code, while residence stores eValue.
                viewModel.profileUpDate.value?.beneficiaryOccupation =
                    viewModel.areaOptions.value?.get(viewModel.mOccupationPosition.value ?: 0)?.code
                viewModel.profileUpDate.value?.beneficiaryCountryOfResidence =
                    viewModel.regionOptions.value?.get(viewModel.mResidencePosition.value ?: 0)?.eValue
                viewModel.profileUpDate.value?.beneficiaryCorcity =
                    viewModel.nationalityOptions.value?.get(viewModel.misCityPosition.value ?: 0)?.code

                // The governorate takes the city code at misCityPosition, matching the shared
                // adapter; when the other address is off, the field is overwritten rather than
                // left from an earlier pass.
                if (viewModel.useOtherAddress.value == true) {
                    viewModel.profileUpDate.value?.beneficiaryCorgovernorate =
                        viewModel.nationalityOptions.value?.get(
                            viewModel.misCityPosition.value ?: 0
                        )?.code
                } else {
                    viewModel.profileUpDate.value?.beneficiaryCorgovernorate = ""
                }


                // Step four receives the same profile object mutated above.
                val action =
                    ActionNavToProfileBeneficiaryInformationStepFourFragment(viewModel.profileUpDate.value!!)
                findNavController().navigate(action)

            }
        // The click subscription is added to the ViewModel's composite disposable and released
        // when the view is destroyed.
        mDisposable.disposeOnDestroyFragment(viewModel.compositeDisposable)
        clickDisposable = mDisposable

    }

    override fun onDestroyView() {
        // CompositeDisposable.remove also disposes the subscription, so a recreated view does not
        // leave a second live click handler on the old button.
        clickDisposable?.let { viewModel.compositeDisposable.remove(it) }
        clickDisposable = null
        super.onDestroyView()
    }



    /** Holds this fragment for BeneficiaryStepThreeClickListener, which loads the look-ups again. */
    class SubmitHandler(@JvmField val fragment: ProfileBeneficiaryInformationStepThreeFragment)

    companion object {
        /**
         * Gives outside code the fragment's view model; because viewModel is lateinit, calling
         * this before onCreate throws.
         */
        @JvmStatic
        fun getViewModel(fragment: ProfileBeneficiaryInformationStepThreeFragment) = fragment.viewModel
    }
}
