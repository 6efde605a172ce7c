/*
 * Shows the details of a bill about to be added, filled from the navigation arguments. It sends
 * addBill when confirm is clicked. It then reacts to viewModel.result: progress while Empty, a
 * success message that pops back to efawateercomFragment, or mapPayError with a retry that repeats
 * the same addBill call. viewModel is set in onCreate, before onViewCreated needs it.
 */
package com.a2a.madfooatcom.efawateercom.addbill.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import app.addbill.api.AddBillApi.Result2
import app.addbill.nav.AddBillConfirmationFragmentArgs
import app.bill.viewmodel.AddBillViewModel
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.rxkotlin.addTo as bind
import app.util.localize
import io.reactivex.disposables.CompositeDisposable
import androidx.navigation.fragment.findNavController

class AddBillConfirmationFragment : AbstractBaseFragment() {
  /**
   * Assigned in onCreate. Any access before that throws UninitializedPropertyAccessException.
   */
  lateinit var viewModel: AddBillViewModel

  val args by navArgs<AddBillConfirmationFragmentArgs>()


  /**
   * Holds the confirm-button click subscription.
   */
  private val disposables = CompositeDisposable()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {


    return inflater.inflate(R.layout.fragment_add_bill_confirmation, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    view.findViewById<AppCompatTextView>(R.id.mNickNameAppCompatTextView)
      .setText(args.nickname)

    view.findViewById<AppCompatTextView>(R.id.mReferenceNumberAppCompatTextView)
      .setText(args.referenceNumber)

    // With a null eDesc, the safe call yields null and the text view gets null. The same holds for
    // the biller name and category below.
    view.findViewById<AppCompatTextView>(R.id.mServiceTypeTextView)
      .setText(args.billerSrvType.eDesc?.localize(args.billerSrvType.aDesc))

    view.findViewById<AppCompatTextView>(R.id.mBillerNameTextView)
      .setText(args.enm.eDesc?.localize(args.enm.aDesc))

    view.findViewById<AppCompatTextView>(R.id.mBillerCategoryTextView)
      .setText(args.category.eDesc?.localize(args.category.aDesc))


    // Each click sends another addBill with the same four arguments. Nothing here blocks a second
    // click while a request is pending.
    view.findViewById<AppCompatButton>(
      R.id.mConfirmAddBillButton
    ).clicks()
      .subscribe {
        viewModel.addBill(
          args.enm,
          args.billerSrvType,
          args.referenceNumber,
          args.nickname
        )

      }
      .bind(disposables)


    viewModel.result.observe(
      viewLifecycleOwner,
      Observer {
        it?.let {
          // Progress shows only for Result2.Empty. Success and Failure hide it.
          showProgress(it == Result2.Empty)
          when (it) {
            is Result2.Success -> {
              // The lambda pops screens above efawateercomFragment but keeps that fragment,
              // because inclusive is false. The message is null if the header, result or eDesc is
              // missing.
              showSuccessResponse(
                { findNavController().popBackStack(R.id.efawateercomFragment, false) },
                it.response.a2AResponse?.header?.result?.let { ret ->
                    ret.eDesc?.localize(ret.aDesc)
                }
              )

            }
            is Result2.Failure -> {
              // The retry repeats the exact addBill call made by the confirm button.
              mapPayError({ viewModel.addBill(args.enm, args.billerSrvType, args.referenceNumber, args.nickname) }, it.throwable)
            }
          }
        }
      }
    )
  }

  @SuppressLint("CheckResult")
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The ViewModel is scoped to this fragment, so it survives configuration changes together with
    // the fragment.
    viewModel = ViewModelProviders.of(this, defaultViewModelProviderFactory)
      .get(AddBillViewModel::class.java)

  }

  override  fun onDestroyView() {
    super.onDestroyView()
  }

  /** The screen that unnamed/AddBillConfirmClickListener acts on, as this$0. */
  class StateObserver(@JvmField val `this$0`: AddBillConfirmationFragment)
}
