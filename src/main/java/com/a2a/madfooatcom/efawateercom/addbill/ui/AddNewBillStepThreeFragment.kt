/*
 * Third step of adding a bill: the user picks a postpaid service type from a spinner, enters a
 * reference number and a nickname, and moves on to confirmation. The service types come from the
 * enm navigation argument on first display and are kept in the view model and in billers, so a
 * recreated view refills the spinner without filtering again. Both text fields report to the view
 * model, whose buttonState LiveData enables or disables the add button. Clicks on that button pass
 * through an Rx subscription that is cleared whenever the view is destroyed.
 */
package com.a2a.madfooatcom.efawateercom.addbill.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ResourceIds
import app.addbill.nav.AddNewBillStepThreeFragmentArgs
import app.addbill.nav.AddNewBillStepThreeToConfirmationDirections
import app.core.main.efawateer.addbill.viewmodel.AddNewBillStepThreeViewModel
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.efawateercom.model.BillerSrvType
import com.google.android.material.textfield.TextInputEditText
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class AddNewBillStepThreeFragment : AbstractBaseFragment() {


    private lateinit var viewModel: AddNewBillStepThreeViewModel
    private val disposables = CompositeDisposable()

    private val navArgs: AddNewBillStepThreeFragmentArgs by navArgs()

    /**
     * A blank service type until the spinner reports a selection.
     */
    private var selectedBiller: BillerSrvType = BillerSrvType()

    /**
     * Lives on the fragment instance, not the view, so after returning from the back stack it
     * still holds the list and the first branch below is taken.
     */
    private var billers: ArrayList<BillerSrvType> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_add_new_bill_step_three, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        if (billers.isNotEmpty()) {
            val arrayAdapter = ArrayAdapter(requireContext(), R.layout.item_spinner, R.id.mSpinnerTextView, billers)
            view.findViewById<Spinner>(ResourceIds.mAddNewBillersSpinner).setSelection(billers.indexOf(selectedBiller))
            view.findViewById<Spinner>(ResourceIds.mAddNewBillersSpinner).adapter = arrayAdapter
        } else {
            // Only postpaid service types are offered.
            for (b in navArgs.enm!!.billerSrvType) {

                if (b?.postpaid!!) {
                    viewModel.billerList.add(b)
                }
            }
            // Setting the value before observing is enough: LiveData gives the current value to
            // the observer added just below, which fills the spinner.
            viewModel.billerListLive.value = viewModel.billerList
        }

        // Each emission replaces billers, so the selection listener's indices always refer to the
        // list the spinner shows.
        viewModel.billerListLive.observe(viewLifecycleOwner, Observer {
            this.billers = it
            val arrayAdapter = ArrayAdapter(requireContext(), R.layout.item_spinner, R.id.mSpinnerTextView, billers)
            view.findViewById<Spinner>(ResourceIds.mAddNewBillersSpinner).adapter = arrayAdapter

        })





        // Both watchers read both fields, so editing either one re-evaluates the button with the
        // full current input.
        view.findViewById<TextInputEditText>(ResourceIds.mReferenceNumberEditText ).addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                val billNumber = view.findViewById<TextInputEditText>(ResourceIds.mReferenceNumberEditText).text.toString()
                val billNickName = view.findViewById<TextInputEditText>(ResourceIds.mNickNameAddNewBillEditText).text.toString()

                viewModel.updateButtonState(billNumber, billNickName)

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        })

        view.findViewById<TextInputEditText>(ResourceIds.mNickNameAddNewBillEditText ).addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                val billNumber = view.findViewById<TextInputEditText>(ResourceIds.mReferenceNumberEditText).text.toString()
                val billNickName = view.findViewById<TextInputEditText>(ResourceIds.mNickNameAddNewBillEditText).text.toString()

                viewModel.updateButtonState(billNumber, billNickName)

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        })

        // The button's enabled state comes only from the view model's decision on the two fields.
        viewModel.buttonState.observe(viewLifecycleOwner, ButtonStateObserver(view))

        view.findViewById<Spinner>(ResourceIds.mAddNewBillersSpinner ).onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onNothingSelected(p0: AdapterView<*>?) {
                        // With nothing selected the first service type is used.
                        this@AddNewBillStepThreeFragment.selectedBiller = billers[0]
                    }


                    override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                        this@AddNewBillStepThreeFragment.selectedBiller = billers[position]
                    }

                }



        // The subscription goes into disposables, which onDestroyView clears so a destroyed view's
        // button no longer triggers navigation.
        val disposable = view.findViewById<AppCompatButton>(ResourceIds.mAddBillButton)
                .clicks()
                .subscribe {
                    val nickName = view.findViewById<TextInputEditText>(ResourceIds.mNickNameAddNewBillEditText).text.toString()
                    val billNumber = view.findViewById<TextInputEditText>(ResourceIds.mReferenceNumberEditText).text.toString()
                    val category = navArgs?.category

                    val enm = navArgs?.enm

                    val serviceType = selectedBiller

                    // The confirmation screen receives the nickname, reference number, category,
                    // enm and chosen service type.
                    val action = AddNewBillStepThreeToConfirmationDirections(nickName, billNumber, category!!, enm!!, serviceType)
                    findNavController().navigate(action)
                }



        disposable.addTo(disposables)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so billerList and buttonState outlive view recreation while the
        // fragment stays on the back stack.
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory).get(AddNewBillStepThreeViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()

    }




    /**
     * A null value leaves the button as it is; only true or false changes it.
     */
    private class ButtonStateObserver(private val view: View) : Observer<Boolean> {
        override fun onChanged(isEnabled: Boolean?) =
                isEnabled?.let { view.findViewById<AppCompatButton>(ResourceIds.mAddBillButton).isEnabled = isEnabled } ?: Unit

    }
}
