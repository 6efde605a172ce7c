/*
 * Builds and sends a prepaid bill validation inquiry, and decides whether the submit button may be
 * enabled. submitInquiry picks a customer or merchant request based on the session, fills it from
 * the inputs and that profile, and runs it through network and response error mappers on an IO
 * thread. It then posts each outcome, starting with Idle, to liveEvent on the main thread.
 * validateInputs reads isProcessing and isBillingNoFlag to choose which fields are checked, and
 * writes the verdict to isSubmitEnabled. Subscriptions collect in disposables and are disposed
 * when the ViewModel is cleared.
 */
package app.billing.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.a2a.madfooatcom.application.network.common.NetworkErrorMapper
import com.a2a.madfooatcom.application.network.common.ResponseErrorMapper
import com.a2a.madfooatcom.efawateercom.model.BillerSrvType
import com.a2a.madfooatcom.efawateercom.model.Denomination
import com.a2a.madfooatcom.efawateercom.model.Enum

import app.billing.request.PrepaidInquireMerchantPostData
import app.billing.request.PrepaidInquirePostData
import app.fees.result.FunctionAdapterC as MapFunctionAdapter
import app.billing.state.PrepaidStates
import app.billing.state.PrepaidStates.Outcome as Result
import app.common.live.SingleLiveEvent
import app.fees.result.FeesRepository
import app.network.api.ApiClient

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import unnamed.ErrorResponseMapper
import unnamed.PrepaidInquireResponseMapper
import unnamed.SessionHolder

class PrepaidInquiryViewModel2 : ViewModel() {

    val repository = PrepaidStates()
    val feesCalculateUWalletRepo = FeesRepository()


    /**
     * Starts false, so the button stays disabled until validateInputs approves the inputs.
     */
    val isSubmitEnabled = MutableLiveData(false)
    var liveEvent = SingleLiveEvent<Result>()
    @JvmField
    var errorLiveEvent = SingleLiveEvent<FeesRepository.Result>()

    /**
     * Both flags start false and must never hold null, because validateInputs unwraps them with
     * !!.
     */
    val isProcessing = MutableLiveData(false)
    val isBillingNoFlag = MutableLiveData(false)

    /**
     * Each call sends one request and adds one subscription to disposables. A second call runs
     * alongside any request still in flight, and both post to liveEvent.
     */
    fun submitInquiry(contactNumber:String, referenceNumber: String, enum: Enum, billersSrvType : BillerSrvType, denomination : Denomination, amount : String):Unit {

        val sessionHolder: SessionHolder = SessionHolder.INSTANCE

        val isMerchant = sessionHolder.contentStore.custProfile


        var single: Observable<Result>

        // A non-null custProfile selects the customer request. Otherwise the merchant profile from
        // the same session supplies the body fields.
        if (isMerchant !== null) {
            val bill = PrepaidInquirePostData()


            bill.a2aRequest?.header?.srvID = "eFwatercom"

            bill.a2aRequest?.body?.requestType ="PrepaidValidation"
            // custId and subId both receive the profile's subID converted to text.
            bill.a2aRequest?.body?.custId =
                sessionHolder.contentStore.custProfile?.subID.toString()
            bill.a2aRequest?.body?.subId =
                sessionHolder.contentStore.custProfile?.subID.toString()
            bill.a2aRequest?.body?.billerCode = enum.code
            bill.a2aRequest?.body?.billingNo = referenceNumber
            bill.a2aRequest?.body?.billNo = referenceNumber
            bill.a2aRequest?.body?.serviceType = billersSrvType.code

            // An empty amount sends the denomination code; a typed amount sends a blank
            // denomination. For amount "" the body gets the denomination code, paidAmount "0" and
            // amount "". For "12.5" it gets denomination "", paidAmount "12.5" and amount "12.5".
            if (amount.length == 0) {
                bill.a2aRequest?.body?.denomination = (denomination.code)
            } else {
                bill.a2aRequest?.body?.denomination = ("")
            }

            bill.a2aRequest?.body?.startDate = ""
            bill.a2aRequest?.body?.endDate = ""

            bill.a2aRequest?.body?.contactNumber = contactNumber
            bill.a2aRequest?.body?.custInfoFlag =  sessionHolder.contentStore.custProfile?.languge
            bill.a2aRequest?.body?.idType = sessionHolder.contentStore.custProfile?.nationalityIdType
            bill.a2aRequest?.body?.id = sessionHolder.contentStore.custProfile?.nationalityId
            bill.a2aRequest?.body?.dateFlag = "23/02/2020"
            bill.a2aRequest?.body?.nation = "JO"
            bill.a2aRequest?.body?.name = sessionHolder.contentStore.custProfile?.subscriberName
            bill.a2aRequest?.body?.phone = sessionHolder.contentStore.custProfile?.mobileNumber
            bill.a2aRequest?.body?.address = sessionHolder.contentStore.custProfile?.address
            bill.a2aRequest?.body?.eMail = sessionHolder.contentStore.custProfile?.email

            if (amount.length == 0) {
                bill.a2aRequest?.body?.paidAmount = "0"
            } else {
                bill.a2aRequest?.body?.paidAmount = amount
            }

            bill.a2aRequest?.body?.amount = amount
            bill.a2aRequest?.body?.incPayments = "Y"



            // The two mappers convert call failures, and onErrorReturn turns any remaining error
            // into a Result. This matters because the subscriber has no error handler and expects
            // a Result rather than a failure.
            single = ApiClient.processService.prepaidInquire(bill)
                .compose(MapFunctionAdapter(NetworkErrorMapper))
                .compose(MapFunctionAdapter(ResponseErrorMapper))
                .toObservable()
                .map(PrepaidInquireResponseMapper.FIRST_INSTANCE).onErrorReturn(ErrorResponseMapper.FIRST_INSTANCE).cast(Result::class.java)

        } else {



            val sessionMerchant: SessionHolder = SessionHolder.INSTANCE

            val isMerchant2 = sessionMerchant.contentStore.merchantCustProfile

            val bill = PrepaidInquireMerchantPostData()


            bill.a2aRequest?.header?.srvID = "eFwatercom"

            bill.a2aRequest?.body?.requestType ="PrepaidValidation"
            // The merchant is identified by the operator id alone; this request sets no custId or
            // subId.
            bill.a2aRequest?.body?.opId =
                isMerchant2?.oPID.toString()

            bill.a2aRequest?.body?.billerCode = enum.code
            bill.a2aRequest?.body?.billingNo = referenceNumber
            bill.a2aRequest?.body?.billNo = referenceNumber
            bill.a2aRequest?.body?.serviceType = billersSrvType.code

            // Follows the same denomination and paidAmount rules as the customer branch.
            if (amount.length == 0) {
                bill.a2aRequest?.body?.denomination = (denomination.code)
            } else {
                bill.a2aRequest?.body?.denomination = ("")
            }

            bill.a2aRequest?.body?.startDate = ""
            bill.a2aRequest?.body?.contactNumber = contactNumber

            bill.a2aRequest?.body?.endDate = ""
            bill.a2aRequest?.body?.custInfoFlag =  isMerchant2?.languge
            bill.a2aRequest?.body?.idType = isMerchant2?.nationalityIdType
            bill.a2aRequest?.body?.id = isMerchant2?.nationalityId
            bill.a2aRequest?.body?.dateFlag = "23/02/2020"
            bill.a2aRequest?.body?.nation = "JO"
            bill.a2aRequest?.body?.name = isMerchant2?.merchantName
            bill.a2aRequest?.body?.phone = isMerchant2?.mobileNumber
            bill.a2aRequest?.body?.address = isMerchant2?.address
            bill.a2aRequest?.body?.eMail = isMerchant2?.email

            if (amount.length == 0) {
                bill.a2aRequest?.body?.paidAmount = "0"
            } else {
                bill.a2aRequest?.body?.paidAmount = amount
            }
            bill.a2aRequest?.body?.amount = amount
            bill.a2aRequest?.body?.incPayments = "Y"


            single = ApiClient.processService.prepaidInquireMerchant(bill)
                .compose(MapFunctionAdapter(NetworkErrorMapper))
                .compose(MapFunctionAdapter(ResponseErrorMapper))
                .toObservable()
                .map(PrepaidInquireResponseMapper.SECOND_INSTANCE).onErrorReturn(ErrorResponseMapper.SECOND_INSTANCE).cast(Result::class.java)



        }


        // Idle is emitted first, so observers see a reset state before the response arrives. The
        // request runs on an IO thread and results are delivered on the main thread.
        val disposable = single.startWith(Result.Idle)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { t: Result ->
                liveEvent.postValue(t)
            }
        // Tracking the subscription lets onCleared dispose it, so no result is posted after the
        // ViewModel is gone.
        disposable.addTo(disposables)
    }


    /**
     * While not processing, the amount must be non-empty, not just ".", and at least 0.001. For
     * example, "5" and ".5" pass, while "." and "0.0001" fail. While processing, the amount is not
     * checked at all.
     */
    fun validateInputs(referenceNumber: String, amount: String, contactNumber: String) {

        var isButtonEnabled = false
        if (!isProcessing.value!!) {
            isButtonEnabled = if (isBillingNoFlag.value!!) {
                // With the billing number flag set, referenceNumber must parse to a positive Long:
                // "0012" gives 12 and passes, while "abc" falls back to 0 and fails. contactNumber
                // must be empty or longer than nine characters, so a ten-digit number passes and a
                // six-digit one fails.
                if((!amount.contains(".") || amount.length > 1) && amount.length > 0)
                    ((referenceNumber.toLongOrNull() ?: 0L) > 0) && (amount.toDouble() >= 0.001) &&
                            ((contactNumber.length == 0) || (contactNumber.length > 9))
                else
                    false
            } else {
                if((!amount.contains(".") || amount.length > 1) && amount.length > 0)
                       amount.toDouble() >= 0.001 && ((contactNumber.length == 0) || (contactNumber.length > 9))
                else
                    false
            }
        } else {
            isButtonEnabled = if (isBillingNoFlag.value!!) {
                ((referenceNumber.toLongOrNull() ?: 0L) > 0) &&
                        ((contactNumber.length == 0) || (contactNumber.length > 9))
            } else {
                ((contactNumber.length == 0) || (contactNumber.length > 9))
            }
        }

        isSubmitEnabled.value = isButtonEnabled

    }
        /**
         * Although declared after the methods, it is initialized at construction, before any call
         * can add to it.
         */
        val disposables = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        // clear disposes every tracked subscription but keeps the container usable.
        disposables.clear()
    }
    }
