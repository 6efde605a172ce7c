/*
 * Backs the send-money form by recomputing whether the entered fields are valid and by fetching
 * payment purposes and transfer fees from the server. Each validity method overwrites the single
 * formValid value, so the last one called decides what the screen sees. loadPaymentPurposes and
 * calculateFees share one pipeline: they build a post body, map network and response errors, emit
 * an empty result first, then post a success or failure to their SingleLiveEvent on the main
 * thread. A companion function lets Java code call calculateFees with Kotlin's default-argument
 * mask, and all subscriptions share one CompositeDisposable that is cleared in onCleared.
 */
package com.a2a.madfooatcom.financialServices.moneytransfer.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.rxkotlin.addTo
import app.beneficiary.model.BeneficiaryType
import app.beneficiary.model.CalculateFeesPostData
import app.financialservices.moneytransfer.model.PaymentPurposesPostData
import app.fees.mapper.PaymentResults
import app.common.live.SingleLiveEvent
import app.network.api.DaoEndPoints
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import com.a2a.madfooatcom.managebeneficiaries.model.Beneficiary
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import app.util.isValidAmount
import app.util.isValidIban

class SendMoneyViewModel : ViewModel() {

    private var disposables: CompositeDisposable = CompositeDisposable()

    var purposesRepository = PaymentResults()
    var purposesResult: SingleLiveEvent<PaymentResults.PurposesResult> = SingleLiveEvent()
    var feesRepository = PaymentResults()
    var feesResult: SingleLiveEvent<PaymentResults.FeesResult> = SingleLiveEvent()

    @JvmField val formValid: MutableLiveData<Boolean> = MutableLiveData()
    @JvmField val beneficiary: Beneficiary = Beneficiary()
    @JvmField var selectedTypeIndex: MutableLiveData<Int> = MutableLiveData(0)
    @JvmField var selectedPurposeIndex: MutableLiveData<Int> = MutableLiveData(0)
    @JvmField var beneficiaryDetails: MutableLiveData<BeneficiaryType> = MutableLiveData()

    /**
     * The check compares the whole string with one exact placeholder. A description in other
     * wording or case passes as a chosen beneficiary.
     */
    fun updateAmountValidity(amount: String, beneficaryDesc: String) {
        formValid.value =
                isValidAmount(amount) && beneficaryDesc != "Please Select beneficiary"
    }

    /**
     * The nickname matters only when nicknameRequired is true. An empty nickname then makes the
     * form invalid even with a valid IBAN and amount.
     */
    fun updateIbanValidity(iban: String, amount: String, nicknameRequired: Boolean, nickname: String) {
        formValid.value =
                (isValidIban(iban) && isValidAmount(amount))
                        && !(nicknameRequired && nickname.isEmpty())
    }

    /**
     * Follows the IBAN rule, except the alias text only has to be non-empty.
     */
    fun updateAliasValidity(text: String, amount: String, nicknameRequired: Boolean, nickname: String) {
        formValid.value =
                (text.isNotEmpty() && isValidAmount(amount))
                        && !(nicknameRequired && nickname.isEmpty())
    }

    /**
     * Callers may leave out the creditor account, request flag and BIC. Missing values are sent as
     * an empty string or false.
     */
    fun calculateFees(
        cdtrValue: String, SenderID: String, cdtrAlias: String, amount: String,
        cdtrAccountValue: String = "", isRequest: Boolean = false, serviceBIC: String = ""
    ) {
        DaoEndPoints.getCalcFees(
                CalculateFeesPostData().also {
                    with(it.a2ARequest.body.custProfile) {
                        cdtrAccID = cdtrAccountValue
                        this.cdtrAlias = cdtrAlias
                        this.cdtrValue = cdtrValue
                        // SenderID must be a decimal integer string. Otherwise toInt throws
                        // NumberFormatException while the body is built, before any request
                        // leaves.
                        senderID = SenderID.toInt()
                        this.serviceBIC = serviceBIC
                    }

                    it.a2ARequest.body.transaction.amount = amount

                    // Only a payment request sets the body service name; the header always carries
                    // FeesCalc.
                    if (isRequest)
                        it.a2ARequest.body.serviceName = "RequestPaymentIPS"

                    it.a2ARequest.footer.signature = ""
                    it.a2ARequest.header.serviceName = "FeesCalc"
                })
                .compose(mapNetworkErrors())
                .compose(mapResponseErrors())
                .toObservable()
                .map<PaymentResults.FeesResult> { PaymentResults.FeesResult.FeesSuccess(it.body()!!) }
                .onErrorReturn { PaymentResults.FeesResult.FeesFailure(it) }
                .startWith(PaymentResults.FeesResult.EmptyFeesResult)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result -> feesResult.postValue(result) }
                .addTo(disposables)
    }

    fun loadPaymentPurposes() {
        DaoEndPoints.getAPurpose(
                PaymentPurposesPostData().also {
                    // A single lookup call asks for three comma-separated key lists at once.
                    it.request.body.lookupKeys =
                            "Payment-Purposes,PaymentPurposesRTP,IPS-BANK-NAME"
                    it.request.footer.value = ""
                    it.request.header.serviceName = "GetLookUp"
                })
                .compose(mapNetworkErrors())
                .compose(mapResponseErrors())
                .toObservable()
                .map<PaymentResults.PurposesResult> { PaymentResults.PurposesResult.PurposesSuccess(it.body()!!) }
                .onErrorReturn { PaymentResults.PurposesResult.PurposesFailure(it) }
                .startWith(PaymentResults.PurposesResult.EmptyPurposesResult)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result -> purposesResult.postValue(result) }
                .addTo(disposables)
    }

    override fun onCleared() {
        // Clearing cancels any pending fee or purpose call, so nothing is posted after the view
        // model is gone.
        disposables.clear()
        super.onCleared()
    }

    enum class Types(@JvmField val code: String) { MobileNumber("0"), Nickname("1") }

    /**
     * Example: mask 48 sets bits 16 and 32, so the creditor account becomes "" and isRequest
     * becomes false, while serviceBic is used as passed. With bit 16 clear, a null
     * cdtrAccountValue still becomes "".
     */
    companion object {
        /**
         * calculateFees for Java callers, with Kotlin's default-argument mask: bit n set takes
         * parameter n's default (16 the creditor account, 32 the request flag, 64 the BIC).
         */
        @JvmStatic
        fun transferRequestWithDefaults(
            model: SendMoneyViewModel, cdtrValue: String, senderId: String, cdtrAlias: String, amount: String,
            cdtrAccountValue: String?, isRequest: Boolean, serviceBic: String, mask: Int
        ) = model.calculateFees(
            cdtrValue, senderId, cdtrAlias, amount,
            if (mask and 16 != 0) "" else cdtrAccountValue ?: "",
            if (mask and 32 != 0) false else isRequest,
            if (mask and 64 != 0) "" else serviceBic
        )
    }
}
