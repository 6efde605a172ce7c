/*
 * Shows a postpaid bill's inquiry details and lets the user pay part of it, with an amount that
 * must lie between the bill's lower and upper bounds after fees are added. Each edit of the amount
 * field asks the view model to validate it, and the view model's enabled LiveData turns the submit
 * button on or off. Submitting sends a fee calculation request whose result is posted to the view
 * model's result LiveData. The observer of that LiveData then stores the fees and amount on the
 * inquiry and navigates onward, or maps the failure. The view model is created in onCreate, so it
 * exists before onViewCreated uses it.
 */
package com.a2a.madfooatcom.efawateercom.onetimepayments.ui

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
import app.fees.result.FeesRepository.Result as RequestState
import app.mimevo.navigation.PaymentErrorType as CallDispatchType
import app.mimevo.navigation.OneTimePostpaidPartialFragmentArgs as InquiryType
import app.mimevo.navigation.OneTimePostpaidPartialDirections as PostpaidPartialAction
import app.billing.viewmodel.PrepaidInquiryViewModel as OneTimePospaidPartialViewModel
import app.common.live.CurrencyCode
import io.reactivex.rxkotlin.addTo
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_one_time_pospaid_partial.view.*
import app.util.formatText
import app.util.hideKeyboard
import app.util.setAmountText
import app.util.setMaxDecimals
import java.math.RoundingMode

class OneTimePospaidPartialFragment : AbstractBaseFragment() {

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {

		// Inflate the layout for this fragment
		return inflater.inflate(R.layout.fragment_one_time_pospaid_partial, container, false)
	}

	private lateinit var viewModel: OneTimePospaidPartialViewModel
	private val disposables = CompositeDisposable()
	private val args: InquiryType by navArgs()

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		view.mAmountCurrencyAppCompatTextView.text =
			CurrencyCode.code.formatText("")

		// Three decimals matches the three-digit scale used when rounding the bounds.
		view.mAmountTextInputEditText.setMaxDecimals(3)

		view.mContactNumberTextInputLayout.text =
			when (args.contactNumber.isEmpty()) {
				true -> "---"
				else -> args.contactNumber
			}

		view.mBillerNameAppCompatTextView.text =
			args.enm.arShortName?.let {
				it.formatText(args.enm.enShortName)
			}

		view.mServiceTypeAppCompatTextView.text =
			args.billerSrvType.arShortDesc?.let {
				it.formatText(args.billerSrvType.enShortDesc)
			}

		view.mBillerCategoryAppCompatTextView.text =
			args.category.aDesc?.let {
				it.formatText(args.category.eDesc)
			}

		view.mReferenceNumberTextView.text = args.postpaidInquiry.billNo

		// Both bounds are shown with the bill fees added and rounded to three decimals, so the
		// user sees the same limits that validation uses.
		view.mMinAmountToPayTextView.setAmountText(
			String.format(args.postpaidInquiry.lower.roundedText())
		)
		view.mMaxAmountToPayTextView.setAmountText(
			args.postpaidInquiry.upper.roundedText(),
		)

		view.mAmountTextInputEditText.addTextChangedListener(object :
			TextWatcher {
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

			// Every edit revalidates the whole text against the fee-adjusted bounds.
			override fun afterTextChanged(editable: Editable?) {
				viewModel.validateAmount(
					view.mAmountTextInputEditText.text.toString(),
					args.postpaidInquiry.lower.roundedDouble(),
					args.postpaidInquiry.upper.roundedDouble()
				)
			}
		})

		// Prefills the field with the due amount plus fees; the !! throws if feesAmt is null.
		view.mAmountTextInputEditText.setText(
			args.postpaidInquiry.dueAmount?.let {
				it + args.postpaidInquiry.feesAmt!!
			}.toString()
		)
		viewModel.validateAmount(
			view.mAmountTextInputEditText.text.toString(),
			args.postpaidInquiry.lower.roundedDouble(),
			args.postpaidInquiry.upper.roundedDouble()
		)

		viewModel
			.enabled
			.observe(viewLifecycleOwner, ButtonEnabledObserver(view))

		view.mSubmitButton
			.clicks().subscribe {
				view.hideKeyboard()

				val amount = ArrayList<String>()
				amount.add(
					(view.mAmountTextInputEditText.text.toString()
				.toDouble() + args.postpaidInquiry.feesAmt!!).toString())

				// The request is held by the view model's disposables, and its result reaches the
				// fragment only through result, which is observed with the view lifecycle.
				viewModel.feesCalculateUWalletRepository
					.calculateFees(amount)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe { viewModel.result.postValue(it) }
					.addTo(viewModel.compositeDisposable)

			}.addTo(disposables)

		viewModel.result.observe(viewLifecycleOwner,
			Observer<RequestState> {
				it?.let {
					// The progress indicator is visible only while the state is Loading.
					showProgress(it is RequestState.Loading)
					when (it) {
						is RequestState.Loading -> {
						}
						is RequestState.Success -> {

							// Fees come from the first response entry and replace walletFees only
							// when non-blank.
							val serviceFees: String? = it.response[0].a2AResponse?.body?.fees

							if (!serviceFees.isNullOrEmpty()) args.postpaidInquiry.walletFees =
								serviceFees.toDouble()

							// The amount stored is the entered text without the fees added for the
							// request.
							args.postpaidInquiry.amountToPay =
								view.mAmountTextInputEditText.text.toString().toDouble()

							findNavController().navigate(
								PostpaidPartialAction(
								args.contactNumber,
								args.referenceNumber,
								args.category,
								args.enm,
								args.billerSrvType,
								args.postpaidInquiry
							)
							)
						}
						is RequestState.Failure -> {
							mapPayError(CallDispatchType.ONE_TIME_POSTPAID, it.throwable)
						}
					}
				}
			})
	}

	// Adds the bill's fees to the amount
	private fun Double?.feeAdjusted(): Double =
		this?.let { it + args.postpaidInquiry.feesAmt!! }!!

	/**
	 * Adds fees, then rounds half-even to three decimals, e.g. lower 5.3125 with feesAmt 0 gives
	 * 5.312; a null receiver throws through feeAdjusted.
	 */
	private fun Double?.roundedDouble(): Double =
		this.feeAdjusted().toString().toBigDecimal().setScale(
			3,
			RoundingMode.HALF_EVEN
		).toDouble()

	/**
	 * Keeps trailing zeros, so 5.3 becomes "5.300".
	 */
	private fun Double?.roundedText(): String =
		this.feeAdjusted().toString().toBigDecimal().setScale(
			3,
			RoundingMode.HALF_EVEN
		).toString()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		viewModel = ViewModelProviders.of(this, defaultViewModelProviderFactory)[OneTimePospaidPartialViewModel::class.java]
	}

	override fun onDestroy() {
		super.onDestroy()
		disposables.clear()
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// clear disposes the click subscription but keeps the container usable, so a recreated
		// view can add to it again.
		disposables.clear()
	}

	/**
	 * Holds the view it toggles; it is registered with viewLifecycleOwner, so it stops with that
	 * view.
	 */
	private class ButtonEnabledObserver(
		private val view: View
	) : Observer<Boolean> {
		override fun onChanged(it: Boolean?) {
			// Null values leave the button state unchanged.
			it?.let { view.mSubmitButton.setEnabled(it) }
		}
	}
}
