package app.otp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.live.SingleLiveEvent
import app.common.live.appType
import app.forgotpin.merchant.response.ForgotPinCustomerPostData
import app.forgotpin.merchant.response.ForgotPinMerchantPostData
import app.network.api.DaoEndPoints
import app.network.mapper.MerchantResults
import app.network.mapper.TransferResults
import unnamed.SessionHolder
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors

/**
 * Sends a forgot-PIN request by email for the customer ("0") or merchant ("1") app type; any other
 * appType sends nothing.
 */
class ForgotPinViewModel : ViewModel() {

    val loading = MutableLiveData<Boolean>(false)
    val email = MutableLiveData<String>()
    val errorMessage: MutableLiveData<Int> = MutableLiveData()

    val isMerchant = MutableLiveData<Boolean?>()

    /**
     * Filled with postValue in requestForgotPin, so results can arrive from any thread.
     */
    val customerResult = SingleLiveEvent<TransferResults.Result>()
    val merchantResult = SingleLiveEvent<MerchantResults.Result>()

    private val customerRepository = TransferResults()
    private val merchantRepository = MerchantResults()

    private val disposables = t2.a.m.a()

    /**
     * Both known app types show the same prompt; for any other value isMerchant stays null and
     * errorMessage stays unset.
     */
    init {
        when (appType) {
            "1" -> {
                isMerchant.value = true
                errorMessage.value = R.string.write_your_mobile_number_to_receive_your_new_pin
            }
            "0" -> {
                isMerchant.value = false
                errorMessage.value = R.string.write_your_mobile_number_to_receive_your_new_pin
            }
        }
    }


    /**
     * mEmail is sent as given, with no check for empty or malformed text.
     */
    fun requestForgotPin(mEmail: String) {

        when (appType) {
            "0" -> {
                val postData = ForgotPinCustomerPostData()
                postData.request?.footer?.signature = null
                postData.request?.header?.serviceName = "SetNewToken"
                // A null subID is sent as the text "null". Only the customer request carries
                // subId; the merchant request sends the email alone.
                postData.request?.body?.data?.subId = SessionHolder.session.custProfile?.subID.toString()
                postData.request?.body?.data?.email = mEmail
                val disposable = DaoEndPoints.forgotPINCustomer(postData)
                    .a(mapNetworkErrors())
                    .a(mapResponseErrors())
                    .b()
                    .a { TransferResults.Result.Success(it) }
                    .b { TransferResults.Result.Failure(it) }
                    .a(TransferResults.Result.Loading)
                    .b(t2.a.q.a.b)
                    .a(t2.a.l.b.a.a())
                    .a { customerResult.postValue(it) }
                e.g.a.d.k.b.a(disposable, disposables)
            }

            "1" -> {
                val postData = ForgotPinMerchantPostData()
                postData.request?.footer?.signature = null
                postData.request?.header?.serviceName = "ForgotPWDEntity"
                postData.request?.body?.data?.email = mEmail
                val disposable = DaoEndPoints.forgotPinMerchant(postData)
                    .a(mapNetworkErrors())
                    .a(mapResponseErrors())
                    .b()
                    .a { MerchantResults.Result.Success(it) }
                    .b { MerchantResults.Result.Failure(it) }
                    .a(MerchantResults.Result.Loading)
                    .b(t2.a.q.a.b)
                    .a(t2.a.l.b.a.a())
                    .a { merchantResult.postValue(it) }
                e.g.a.d.k.b.a(disposable, disposables)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposables.a()
    }
}
