package app.bill.inquiry

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.bill.payment.CustomerResponse
import app.bill.payment.CustomerPostData
import app.bill.payment.MerchantPostData
import app.common.live.EmptyText
import app.common.live.SingleLiveEvent
import app.net.rx.BillRepository
import app.net.rx.BillRepository.BillResult
import app.network.api.ApiClient
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.regex.Matcher
import java.util.regex.Pattern
import unnamed.SessionHolder

private const val OUMANIA_PHONE_LENGTH = 9

class BillInquiryViewModel : ViewModel() {
    /**
     * Holds every inquiry subscription so that onCleared can cancel requests that are still
     * running.
     */
    private var disposables = CompositeDisposable()

    val repository = BillRepository()
    /**
     * Receives BillLoading first and then one BillSuccess or BillFailure for each inquireBill
     * call.
     */
    var resultEvent = SingleLiveEvent<BillResult>()
    /**
     * Set only by onPhoneNumberChanged, and only when input is enabled and the number fits no
     * branch.
     */
    var errorEvent = MutableLiveData<UiEvent>()

    /**
     * Starts as "78". The !! reads in inquireBill therefore hold unless the value is set to null
     * elsewhere.
     */
    var phoneNumber = MutableLiveData("78")
    /**
     * Updated by the first two formats every time. The other formats update it only while
     * isInputEnabled is true.
     */
    var validPhoneNumber = MutableLiveData<String>()

    /**
     * Starts at 14. It drops to 9 (OUMANIA_PHONE_LENGTH) for most recognised formats and to 8 for
     * numbers containing "6200".
     */
    var maxPhoneLength = MutableLiveData(14)

    var isPhoneValid = MutableLiveData(false)
    /**
     * Never changed inside this class. When it is false, onPhoneNumberChanged only handles raw
     * input of 8 or 9 characters.
     */
    val isInputEnabled = MutableLiveData(false)

    fun inquireBill() {

        // "0" inquires as a customer, "1" as a merchant; any other value does nothing
        if (EmptyText.text == "0") {

            val phone = phoneNumber.value!!

            val postData = CustomerPostData().apply {
                // Every assignment uses safe calls, so if any nested request, header or body is
                // null, that assignment is silently skipped.
                request?.footer?.signature = null
                request?.header?.srvID = "MirefenBillInquery"
                request?.body?.custProfile?.mobNoSender = SessionHolder.profileStore.custProfile?.mobileNumber
                // The stored local number gets a "962" prefix. For example, "781234567" is sent as
                // "962781234567".
                request?.body?.custProfile?.mobNoReceiver =  "962${phone}"
                request?.body?.rechargeType = "ONE_PIN"
                request?.body?.serviceType = "0"
                request?.body?.serviceActionId = "1"
            }

            // Errors from the two compose steps and from mapToBillResult all become BillFailure.
            // startWith sends BillLoading before anything else, so observers always see loading
            // first.
            ApiClient.processService.customer(postData)
                .compose(mapNetworkErrors())
                .compose(mapResponseErrors())
                .toObservable()
                .mapToBillResult()
                .mapErrorToBillResult()
                .startWith(BillResult.BillLoading)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { resultEvent.postValue(it) }
                .addTo(disposables)


        } else if (EmptyText.text == "1") {
            val phone = phoneNumber.value!!
            // This differs from the customer request only in its service ID, in having no sender
            // number and in the merchant IDs from the session.
            val postData = MerchantPostData().apply {
                request?.footer?.signature = null
                request?.header?.srvID = "MerchantMirefenInquery"
                request?.body?.custProfile?.mobNoReceiver =  "962${phone}"
                request?.body?.rechargeType = "ONE_PIN"
                request?.body?.serviceType = "0"
                request?.body?.serviceActionId = "1"
                // If merchantProfile is null, toString() on the null value sends the literal text
                // "null".
                request?.body?.entityProfile?.entityId = SessionHolder.profileStore.merchantProfile?.entityID.toString()
                request?.body?.custProfile?.oPID = SessionHolder.profileStore.merchantProfile?.oPID.toString()
            }

            ApiClient.processService.merchant(postData)
                .compose(mapNetworkErrors())
                .compose(mapResponseErrors())
                .toObservable()
                .mapToBillResult()
                .mapErrorToBillResult()
                .startWith(BillResult.BillLoading)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { resultEvent.postValue(it) }
                .addTo(disposables)
        }
    }

    /**
     * If body() is null, !! throws inside map. Because mapErrorToBillResult is chained after this
     * step, that error still becomes a BillFailure.
     */
    private fun Observable<retrofit2.Response<CustomerResponse>>.mapToBillResult(): Observable<BillResult> {
        return this
            .map { BillResult.BillSuccess(it.body()!!) as BillResult }
    }

    private fun Observable<BillResult>.mapErrorToBillResult(): Observable<BillResult> {
        return this
            .onErrorReturn { BillResult.BillFailure(it) }
    }


    fun onPhoneNumberChanged(phoneNumber: String) {
        // This length test runs on the raw input, before spaces and symbols are removed. With
        // input disabled, "+962 78 1234567" (15 characters) goes straight to the else branch.
        if (isInputEnabled.value!! || phoneNumber.length in 8..9) {

            // Example: "+962 (78) 123-4567" becomes "962781234567".
            val normalizedPhone = phoneNumber
                .replace("\\s".toRegex(), "")
                .replace("(", "")
                .replace(")", "")
                .replace("+", "")
                .replace("-", "")


            // Each pattern is anchored with ^ and $, so find() only succeeds when the whole string
            // matches.
            val phoneRegex = Pattern.compile("^078\\d{7}$")
            val phoneRegexWithCode = Pattern.compile("^96278\\d{7}$")
            val phoneRegexWithCode2 = Pattern.compile("^78\\d{7}$")
            val aqaba = Pattern.compile("6200")

            val matcher: Matcher = phoneRegex.matcher(normalizedPhone.trim())
            val matcher2: Matcher = phoneRegexWithCode.matcher(normalizedPhone.trim())
            val matcher3: Matcher = phoneRegexWithCode2.matcher(normalizedPhone.trim())
            val matcher4: Matcher = aqaba.matcher(normalizedPhone.trim())

            // Branch order matters because the later checks are plain substring tests. "781234567"
            // is caught by matcher3 before the "70" or "1" checks are reached.
            if (matcher.find()) {
                // Removes the leading 0. For example, "0781234567" becomes "781234567".
                this.phoneNumber.value = normalizedPhone.drop(1)

                validPhoneNumber.value = this.phoneNumber.value

                maxPhoneLength.postValue(OUMANIA_PHONE_LENGTH)

                updateValidity()
                return
            } else if (matcher2.find()) {

                // The pattern guarantees "962" at the start, so this keeps the 9-digit remainder
                // "78xxxxxxx".
                this.phoneNumber.value = normalizedPhone.substringAfter("962")
                validPhoneNumber.value = this.phoneNumber.value
                maxPhoneLength.postValue(OUMANIA_PHONE_LENGTH)
            } else if (matcher3.find()) {

                this.phoneNumber.value = normalizedPhone

                if (isInputEnabled.value == true) {
                    validPhoneNumber.value = this.phoneNumber.value
                }
            } else if (normalizedPhone.trim().contains("6200")) {

                maxPhoneLength.postValue(8)

                this.phoneNumber.value = normalizedPhone.trim()

                if (isInputEnabled.value == true) {
                    validPhoneNumber.value = this.phoneNumber.value
                }
            } else if (normalizedPhone.trim().contains("70")) {

                // Any length other than 9 marks the number invalid and returns early, leaving
                // phoneNumber unchanged.
                if (normalizedPhone.trim().length != 9) {
                    isPhoneValid.postValue(false)
                    return
                }
                maxPhoneLength.postValue(OUMANIA_PHONE_LENGTH)

                this.phoneNumber.value = normalizedPhone.trim()

                if (isInputEnabled.value == true) {
                    validPhoneNumber.value = this.phoneNumber.value
                }
            } else if (normalizedPhone.trim().contains("1")) {

                maxPhoneLength.postValue(OUMANIA_PHONE_LENGTH)

                this.phoneNumber.value = normalizedPhone.trim()

                if (isInputEnabled.value == true) {
                    validPhoneNumber.value = this.phoneNumber.value
                }
            } else {
                // No format matched, so phoneNumber keeps its previous value.
                isPhoneValid.postValue(false)

                if (isInputEnabled.value == true)
                    errorEvent.postValue(UiEvent.ShowErrorMessage(R.string.invalid_mobile_number))
                return
            }

            // Reached by every matched branch except the first, which has already called
            // updateValidity and returned.
            updateValidity()
        } else {
            // With input disabled, raw input that is not 8 or 9 characters long is rejected and
            // the length limit is reset to 9.
            isPhoneValid.postValue(false)

            maxPhoneLength.postValue(OUMANIA_PHONE_LENGTH)
        }
    }


    fun updateValidity() {
        // Only the length is checked here: 8 or more characters is valid, and a null value counts
        // as 0, so it is invalid.
        this.isPhoneValid.value = (this.phoneNumber.value?.length ?: 0) >= 8
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing in-flight requests here stops them from posting results after the ViewModel is
        // gone.
        disposables.clear()
    }

    /**
     * ShowErrorMessage is currently the only event, and it carries a string resource ID.
     */
    sealed class UiEvent {
        data class ShowErrorMessage(val messageResId: Int) : UiEvent()
    }

}
