/*
 * Runs a donation amount screen. The amount field's text sets the view model's isLoading value,
 * and that value turns the donate button on or off. A click asks the view model for fees on the
 * typed amount and donation id. The feesResult LiveData then shows or hides progress and either
 * opens the confirmation screen with amount, fees and total, or passes the error to mapPayError
 * with a retry handler. viewModel is created in onCreate, before onViewCreated uses it.
 */
package com.a2a.madfooatcom.donations.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.common.live.CurrencyCode
import app.common.live.DefaultAmount
import app.donations.view.NavPaymentDonationsToConfirmationDirections
import app.donations.view.PaymentAmountClickListener
import app.donations.view.PaymentDonationsFragmentArgs
import app.donations.viewmodel.FeesCalculatorViewModel
import app.fees.api.FeesApi
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.rxkotlin.addTo as bind
import app.util.limitDecimals
import app.util.localize
import kotlinx.android.synthetic.main.fragment_payment_donations.view.*

class PaymentDonationsFragment : AbstractBaseFragment() {
  // Only this class can assign it, and it does so in onCreate. Reading it before then throws
  // UninitializedPropertyAccessException.
  lateinit var viewModel: FeesCalculatorViewModel
      private set
  // Holds the donate-button click subscription of the current view. onDestroyView clears it rather
  // than disposing it, so it can take a new subscription when the view is created again.
  private val viewDisposables = io.reactivex.disposables.CompositeDisposable()


  private val args by navArgs<PaymentDonationsFragmentArgs>()

  // Copies each isLoading value onto the donate button's enabled state. A null value leaves the
  // button unchanged.
  class DonateButtonObserver(private val view: View) : Observer<Boolean> {
    override fun onChanged(value: Boolean?) {
      value?.let {
        view.mDonateAppCompatButton.setEnabled(it)
      }

    }
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {


    return inflater.inflate(R.layout.fragment_payment_donations, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    view.mAmountCurrencyAppCompatTextView.text = CurrencyCode.code.localize("")

    // Three decimals match the 0.001 minimum checked in afterTextChanged.
    view.mAmountTextInputEditText.limitDecimals(3)

    view.mDescriptionDonationTextAppCompatTextView.text = args.description

    view.mAmountTextInputEditText.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {
        viewModel.apply {
          val value = s.toString().trim()

          // The donate button is enabled only for an amount of at least 0.001
          isLoading.value =
              if ((value.contains(".") && value.length <= 1) or (value.isEmpty())) false
              else value.toDouble() >= 0.001
        }
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      }

    })

    // Tied to viewLifecycleOwner, so updates stop once this view is destroyed.
    viewModel.isLoading
        .observe(viewLifecycleOwner, DonateButtonObserver(view))

    view.mDonateAppCompatButton.clicks()
        .subscribe {
          // Reads the field's text at click time, untrimmed, rather than the value checked in
          // afterTextChanged.
          viewModel.calculateFees(view.mAmountTextInputEditText.text.toString(), args.donationsId)

        }
        .bind(viewDisposables)

    viewModel.feesResult.observe(
        viewLifecycleOwner,
        Observer<FeesApi.FeesResult> {
          it?.let {
            // Progress shows only while the result is Loading. Success and Failure both hide it.
            showProgress(it == FeesApi.FeesResult.Loading)
            when (it) {
              is FeesApi.FeesResult.Success -> {
                // If the response body is missing, amount and fees fall back to "" before being
                // passed to the confirmation screen.
                NavPaymentDonationsToConfirmationDirections(
                        args.donationsId,
                        DefaultAmount.value,
                        args.entityName,
                        it.response?.a2AResponse?.body?.amount ?: "",
                        it.response?.a2AResponse?.body?.fees ?: "",
                        it.response?.a2AResponse?.body?.totalAmount.toString()
                    ).apply {
                        findNavController().navigate(this)
                    }
              }
              is FeesApi.FeesResult.Failure -> {
                // PaymentHandler carries this fragment and its view, so the listener can send the
                // fee request again.
                mapPayError(PaymentAmountClickListener(PaymentHandler(this, view)), it.throwable)

              }
            }
          }
        }
    )
  }

  @SuppressLint("CheckResult")
  override  fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    viewModel = ViewModelProvider(this).get(FeesCalculatorViewModel::class.java)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Stops click handling for the old view. Without this, a new subscription from the next
    // onViewCreated would add to the old one.
    viewDisposables.clear()
  }

  /** The payment screen and its view, whose fee request a retry sends again (PaymentAmountClickListener). */
  class PaymentHandler(@JvmField val fragment: PaymentDonationsFragment, @JvmField val view: View)

  companion object {
    /**
     * Static accessors callable from Java. getArgs exposes the navigation arguments, which are
     * otherwise private.
     */
    @JvmStatic
    fun getViewModel(fragment: PaymentDonationsFragment) = fragment.viewModel

    @JvmStatic
    fun getArgs(fragment: PaymentDonationsFragment) = fragment.args
  }
}
