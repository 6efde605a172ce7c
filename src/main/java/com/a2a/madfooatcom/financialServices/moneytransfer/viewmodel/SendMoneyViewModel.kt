package com.a2a.madfooatcom.financialServices.moneytransfer.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.rxkotlin.addTo
import app.main.core.features.transfer.model.BeneficiaryDetails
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

    val formValid: MutableLiveData<Boolean> = MutableLiveData()
    val beneficiary: Beneficiary = Beneficiary()
    /**
     * Both selections start at the first entry.
     */
    var selectedTypeIndex: MutableLiveData<Int> = MutableLiveData(0)
    var selectedPurposeIndex: MutableLiveData<Int> = MutableLiveData(0)
    var beneficiaryDetails: MutableLiveData<BeneficiaryDetails> = MutableLiveData()

    fun updateAmountValidity(amount: String, beneficaryDesc: String) {
        formValid.value =
                isValidAmount(amount) && beneficaryDesc != "Please Select beneficiary"
    }

    fun updateIbanValidity(iban: String, amount: String, nicknameRequired: Boolean, nickname: String) {
        formValid.value =
                (isValidIban(iban) && isValidAmount(amount))
                        && !(nicknameRequired && nickname.isEmpty())
    }

    fun updateAliasValidity(text: String, amount: String, nicknameRequired: Boolean, nickname: String) {
        formValid.value =
                (text.isNotEmpty() && isValidAmount(amount))
                        && !(nicknameRequired && nickname.isEmpty())
    }

    /**
     * Account, request flag and BIC have defaults so plain transfers can omit them. The result
     * arrives on feesResult as Loading, then one Success or Failure.
     */
    fun calculateFees(
        cdtrValue: String, SenderID: String, cdtrAlias: String, amount: String,
        cdtrAccountValue: String = "", isRequest: Boolean = false, serviceBIC: String = ""
    ) {
        DaoEndPoints.getCalcFees(
                CalculateFeesPostData().also {
                    with(it.a2ARequest.body.custProfile) {
                        cdtrAccId = cdtrAccountValue
                        this.cdtrAlias = cdtrAlias
                        this.cdtrValue = cdtrValue
                        // Throws NumberFormatException for an empty or non-numeric ID; this
                        // happens while the request is built, before the stream exists, so it
                        // never becomes a Failure.
                        senderId = SenderID.toInt()
                        serviceBic = serviceBIC
                    }

                    it.a2ARequest.body.transaction.amount = amount

                    // The body service name marks a payment-request quote; the header stays
                    // "FeesCalc" either way.
                    if (isRequest)
                        it.a2ARequest.body.serviceName = "RequestPaymentIPS"

                    it.a2ARequest.footer.value = ""
                    it.a2ARequest.header.serviceName = "FeesCalc"
                })
                .compose(mapNetworkErrors())
                .compose(mapResponseErrors())
                .toObservable()
                .map<PaymentResults.FeesResult> { PaymentResults.FeesResult.Success(it) }
                .onErrorReturn { PaymentResults.FeesResult.Failure(it) }
                .startWith(PaymentResults.FeesResult.Loading)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result -> feesResult.postValue(result) }
                .addTo(disposables)
    }

    /**
     * The result arrives on purposesResult as Loading, then one Success or Failure.
     */
    fun loadPaymentPurposes() {
        DaoEndPoints.getAPurpose(
                PaymentPurposesPostData().also {
                    // One lookup call fetches all three keys, separated by commas.
                    it.request.body.lookupKeys =
                            "Payment-Purposes,PaymentPurposesRTP,IPS-BANK-NAME"
                    it.request.footer.value = ""
                    it.request.header.serviceName = "GetLookUp"
                })
                .compose(mapNetworkErrors())
                .compose(mapResponseErrors())
                .toObservable()
                .map<PaymentResults.PurposesResult> { PaymentResults.PurposesResult.Success(it) }
                .onErrorReturn { PaymentResults.PurposesResult.Failure(it) }
                .startWith(PaymentResults.PurposesResult.Loading)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result -> purposesResult.postValue(result) }
                .addTo(disposables)
    }

    enum class Types(val code: String) { MobileNumber("0"), Nickname("1") }
}
