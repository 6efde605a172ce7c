/*
 * Edits a bill's nickname and saves it through EditBillViewModel. The nickname is validated once
 * at start and again on every text change, and nicknameValid turns the save button on or off. The
 * view model also publishes a trimmed nickname, which is written into the bill from the arguments.
 * Save then sends that bill object, so the new name travels inside it rather than being read from
 * the field. editBillEvent reports the save: progress shows while loading, and success or failure
 * each show a message and then go back.
 */
package com.a2a.madfooatcom.efawateercom.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import app.mimevo.nav.EditBillFragmentArgs
import com.a2a.madfooatcom.efawateercom.model.PayBillResponse
import app.fees.result.TransferResult
import app.bill.inquiry2.EditBillViewModel
import app.util.ViewUtils
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.fragment_edit_bill.view.*

class EditBillFragment : AbstractBaseFragment() {

    private lateinit var viewModel: EditBillViewModel
    private val args: EditBillFragmentArgs by navArgs()
    // Holds the save-click subscription. It is cleared with each view and disposed when the
    // fragment is destroyed.
    private val disposables = CompositeDisposable()


    // The view model must exist before onViewCreated uses it. Fragment lifecycle order makes sure
    // of that.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this, defaultViewModelProviderFactory)
            .get(EditBillViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_edit_bill, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setText below runs before the watcher is added, so it triggers no validation. This call
        // covers the starting name, and a null nickname counts as empty.
        viewModel.validateNickname(args.bill.nickName ?: "")
        view.mNicknameTextInputEditText.setText(args.bill.nickName ?: "")

        view.mNicknameTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                viewModel.validateNickname(
                    view.mNicknameTextInputEditText.text.toString()
                )
            }

        })
        // LiveData hands over its latest value on observe, so the state from the first validation
        // is applied straight away.
        viewModel.nicknameValid.observe(viewLifecycleOwner, SaveStateObserver(view))

        view.mSaveButton
            .clicks()
            .subscribe {
                // args.bill already carries the trimmed name written by the trimmedNickname
                // observer.
                viewModel.editBill(
                    args.bill,
                )
            }
            .addTo(disposables)

        // A null name leaves the bill's nickname unchanged.
        viewModel.trimmedNickname.observe(viewLifecycleOwner, Observer<String> { name ->
            if(name != null) args.bill.nickName = name
        })

        viewModel.editBillEvent.observe(viewLifecycleOwner,object :
            Observer<TransferResult.Result> {
            override fun onChanged(t: TransferResult.Result?) {
                t?: return

                // Progress is visible only while the result is Loading. Any other result hides it.
                showProgress(t is TransferResult.Result.Loading)

                // Loading needs nothing beyond the progress change above. The success message is
                // the header's eDesc, localized with aDesc, or null if any part is missing.
                when(t){

                    is TransferResult.Result.Success -> showSuccessResponse({ findNavController().popBackStack() },
                        t.response.a2AResponse?.header?.result?.let { result ->
                            result.eDesc?.let { ViewUtils.localize(it, result.aDesc) }
                        })

                    is TransferResult.Result.Failure -> mapPayError(
                        { findNavController().popBackStack() },
                        t.throwable
                    )
                }

            }
        })

    }


    // Null values are ignored. Otherwise the save button's enabled state follows the latest
    // validity.
    class SaveStateObserver(private val view: View) :
        Observer<Boolean> {
        override fun onChanged(t: Boolean?) {
            t ?: return

            view.mSaveButton.isEnabled = t
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // After dispose() the container cannot be reused, which is fine here because the fragment
        // itself is finished.
        disposables.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the subscriptions made for this view are cleared, so a view created again can add
        // its own.
        disposables.clear()
    }


}
