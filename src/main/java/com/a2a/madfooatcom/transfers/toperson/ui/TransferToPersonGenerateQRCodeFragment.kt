/*
 * Collects the inputs for a QR code transfer request: an amount, an expiry option, and whether the
 * payer is identified by mobile number or by alias. The identity choice and the expiry choice are
 * not passed along. They are written into the shared Defaults fields message, reference and mode.
 * The amount travels as the argument of ActionToGenerateQRFragment. onCreate seeds
 * Defaults.message and starts loading expiry options, and the expiryState observer later fills
 * lookups and rebuilds the spinner. loadingState is derived from the amount text and enables or
 * disables the generate button, while generateEvent drives the same click path programmatically.
 */
package com.a2a.madfooatcom.transfers.toperson.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.navigation2.ActionToGenerateQRFragment
import app.result2.OperationResult
import app.fees.viewmodel.ExpiryAfterViewModel
import app.common.live.CurrencyCode
import app.common.live.Defaults
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.jakewharton.rxbinding3.view.clicks
import app.util.getCurrencyLabel
import app.util.setDecimalLimit
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.fragment_transfer_to_person_generate_q_r_code.view.*
import unnamed.SessionHolder

class TransferToPersonGenerateQRCodeFragment : AbstractBaseFragment() {

    private val disposables = CompositeDisposable()

    private lateinit var viewModel: ExpiryAfterViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this).get(ExpiryAfterViewModel::class.java)

        val customerProfile = SessionHolder.profileStore.custProfile
        val mobileNumber = customerProfile?.mobileNumber ?: ""

        // Seeded here so Defaults.message holds the mobile number even if the radio buttons are
        // never toggled; a missing profile yields an empty string.
        Defaults.message = mobileNumber


        // Loading starts before the view exists; the observer registered in onViewCreated still
        // receives the latest expiryState value, because LiveData delivers it to new observers.
        viewModel.loadExpiryAfter()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_transfer_to_person_generate_q_r_code, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Built from whatever lookups holds now, possibly an empty list, and replaced once expiry
        // options arrive.
        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.item_spinner,
            R.id.mSpinnerTextView,
            viewModel.lookups.value.orEmpty()
        )
        view.mExpiryAfterSpinner.adapter = adapter
        view.mAmountCurrencyAppCompatTextView.text =
            getCurrencyLabel(CurrencyCode.code, "")

        view.mAmountFragmentTextInputEditText.setDecimalLimit(3)

        view.mAmountFragmentTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The button is enabled only for amounts of at least 0.001. For example, "" and
                // "." give false, "0.0005" gives false, ".5" parses to 0.5 and gives true, and "5"
                // gives true.
                viewModel.loadingState.value =
                    if (s.toString().isEmpty() || s.toString().startsWith(".") && s.toString().length <= 1) false else s.toString().toDouble() >= 0.001
            }
        })

        // Only the mobile radio button has a listener; when it is unchecked because another option
        // was chosen, the handler's else branch switches the message to the alias.
        requireView().mMobileNumberRadioButton.setOnCheckedChangeListener(CheckedChangeHandler)

        viewModel.expiryState.observe(viewLifecycleOwner, object : Observer<OperationResult.Result2> {
            override fun onChanged(result: OperationResult.Result2?) {
                if (result != null) {
                    // The progress indicator is shown only while the result is Idle.
                    showProgress(result == OperationResult.Result2.Idle)
                    if (result is OperationResult.Result2.Success) {
                        // A null at any step of the response chain gives an empty list. A new
                        // adapter is created because the earlier one keeps the list it was built
                        // with.
                        viewModel.lookups.value =
                            result.response.a2AResponse?.body?.expiryAfter.orEmpty()
                        view.mExpiryAfterSpinner.adapter = ArrayAdapter(
                            requireContext(),
                            R.layout.item_spinner,
                            R.id.mSpinnerTextView,
                            viewModel.lookups.value.orEmpty()
                        )
                    } else {
                        if (result is OperationResult.Result2.Failure) {
                            // The retry action passed with the error reloads the expiry options.
                            mapPayError(View.OnClickListener { viewModel.loadExpiryAfter() }, result.throwable)
                        }
                    }
                }
            }
        })

        viewModel.loadingState.observe(viewLifecycleOwner, ButtonStateObserver(view))

        val buttonSubscription = view.mGenerateQRButton.clicks().subscribe {


            if (view.mNicknameRadioButton.isChecked) {
                val customerProfile = SessionHolder.profileStore.custProfile
                val alias = customerProfile?.alias ?: ""

                // With the nickname option and no alias on the profile, the user is sent to the
                // nickname alert sheet and no QR navigation happens.
                if (alias.isNullOrEmpty()) {
                    val action =
                        ActionOnlyNavDirections(R.id.action_to_fragment_alert_nickname_bottom_sheet)
                    findNavController().navigate(action)
                    return@subscribe
                }
            }
            val action =
                ActionToGenerateQRFragment(view.mAmountFragmentTextInputEditText.text.toString())
            findNavController().navigate(action)
        }.addTo(disposables)
        viewModel.generateEvent.observe(viewLifecycleOwner, Observer { view.mGenerateQRButton.performClick() })



        view.mExpiryAfterSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {


                // The position indexes lookups, the same list the current adapter was built from,
                // and eValue becomes the shared reference.
                Defaults.reference =
                    viewModel.lookups.value?.get(position)?.eValue ?: ""
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
                Defaults.reference =
                    viewModel.lookups.value?.get(0)?.eValue ?: ""
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the click subscription created in onViewCreated.
        disposables.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Mirrors loadingState onto the generate button's enabled flag; a null value leaves the button
     * as it is.
     */
    private class ButtonStateObserver(private val view: View) : Observer<Boolean> {
        override fun onChanged(t: Boolean?) {
            t?.let {
                view.mGenerateQRButton.isEnabled = it
            }
        }
    }

    /**
     * Shared, stateless listener: a checked mobile button sets the message to the mobile number,
     * otherwise to the alias, each falling back to an empty string. Defaults.mode is reset to an
     * empty string in both cases.
     */
    object CheckedChangeHandler : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            if (isChecked) {


                val customerProfile = SessionHolder.profileStore.custProfile
                val mobileNumber = customerProfile?.mobileNumber ?: ""

                Defaults.message = mobileNumber
            } else {
                val customerProfile = SessionHolder.profileStore.custProfile
                val alias = customerProfile?.alias ?: ""
                Defaults.message = alias
            }

            Defaults.mode = ""
        }
    }

    companion object {
        /** The screen's view model, for the click listeners that act on it. */
        @JvmStatic fun viewModelOf(fragment: TransferToPersonGenerateQRCodeFragment) = fragment.viewModel
    }
}
