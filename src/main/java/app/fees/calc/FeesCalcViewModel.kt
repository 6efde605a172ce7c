/*
 * Drives a fees calculation screen. calculateFees sends a FeesCalc request chosen by
 * Constants.userType, and FeesCalcObserver streams Loading and then a result into feesLiveData.
 * updateSubmitState recomputes submitEnabled from the form inputs. Network work runs on the io
 * scheduler, and results are delivered on the Android main thread. Every subscription is held in
 * one CompositeDisposable that onCleared disposes, so a cleared view model stops receiving
 * results.
 */
package app.fees.calc

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.Constants
import app.common.live.SingleLiveEvent
import app.fees.api.FeesApi
import app.fees.api.FeesApi.FeesResult
import app.fees.model2.FeesCalcMerchantToMerchantPostData
import app.fees.model2.FeesCalcToMerchantPostData
import app.network.api.DaoEndPoints
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import unnamed.UserSession

class FeesCalcViewModel : ViewModel() {

    private val repository = FeesApi()
    val submitEnabled = MutableLiveData<Boolean>()
    /**
     * Chooses which identifier updateSubmitState requires: true needs merchantId and false needs
     * nickname; it starts as true.
     */
    val merchantIdCheck = MutableLiveData<Boolean>(true)
    val inputInvalid = MutableLiveData<Boolean>(false)
    private val disposables = CompositeDisposable()

    /**
     * Receives every fees state, Loading included, from FeesCalcObserver.
     */
    val feesLiveData = SingleLiveEvent<FeesResult>()


    /**
     * Each call starts one new request and leaves earlier ones running. A userType other than "1"
     * or "0" returns before subscribing, so nothing is posted, not even Loading.
     */
    fun calculateFees(
        amount: String,
        receiverAlias: String?,
        merchantId: String?
    ) {

        // Each branch sets its own service name and sender field. The merchant branch takes oPID
        // from merchantCustProfile, and the other takes subID from custProfile. The merchant id
        // goes into merchantID or receiverMerchentID in turn.
        val disposable = when (Constants.userType) {
            // merchant-to-merchant fees
            "1" -> {
                val post = FeesCalcMerchantToMerchantPostData()
                post.a2ARequest?.header?.srvID = "FeesCalc"
                post.a2ARequest?.body?.serviceName = "M2M"
                post.a2ARequest?.body?.transaction?.amount =
                    amount
                post.a2ARequest?.body?.custProfile?.oPID = UserSession.profileStore.merchantCustProfile?.oPID
                post.a2ARequest?.body?.custProfile?.receiverAlias =
                    receiverAlias
                post.a2ARequest?.body?.custProfile?.merchantID = merchantId
                DaoEndPoints.mirefenEndPoints.feesCalcMerchantToMerchant(post)
                    .compose(mapNetworkErrors())
                    .compose(mapResponseErrors())
                    .toFlowable()
                    .map(FeesApi.M2bSuccessMapper)
                    .onErrorReturn(FeesApi.M2bErrorMapper)
                    .startWith(FeesResult.Loading)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(FeesCalcObserver(1, this))
            }
            // person-to-merchant fees
            "0" -> {
                val post = FeesCalcToMerchantPostData()
                post.a2ARequest?.header?.srvID = "FeesCalc"
                post.a2ARequest?.body?.serviceName = "P2M"
                post.a2ARequest?.body?.transaction?.amount =
                    amount
                post.a2ARequest?.body?.custProfile?.senderID = UserSession.profileStore.custProfile?.subID
                post.a2ARequest?.body?.custProfile?.receiverAlias =
                    receiverAlias
                post.a2ARequest?.body?.custProfile?.receiverMerchentID = merchantId
                DaoEndPoints.mirefenEndPoints.feesCalcToMerchant(post)
                    .compose(mapNetworkErrors())
                    .compose(mapResponseErrors())
                    .toFlowable()
                    .map(FeesApi.P2bSuccessMapper)
                    .onErrorReturn(FeesApi.P2bErrorMapper)
                    .startWith(FeesResult.Loading)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(FeesCalcObserver(0, this))
            }
            else -> return
        }
        // Tracking the subscription here lets onCleared dispose the request if the view model goes
        // away mid-flight.
        disposable.addTo(disposables)
    }

    fun updateSubmitState(
        merchantId: String,
        nickname: String,
        amount: String
    ) {

        if (merchantIdCheck.value!!) {
            // A lone "." counts as empty. Otherwise the amount must parse to at least 0.001:
            // "0.001" enables submit, but "0.0009" does not.
            if (merchantId.isEmpty() || amount.isEmpty() || (amount.contains(".") && amount.length <= 1)) {
                submitEnabled.value = false
            } else submitEnabled.value = merchantId.isNotEmpty() && amount.toDouble() >= 0.001
        } else {
            // Same rule as the merchant branch, with nickname as the required identifier;
            // merchantId is ignored here.
            if (nickname.isEmpty() || amount.isEmpty() || (amount.contains(".") && amount.length <= 1)) submitEnabled.value =
                false
            else submitEnabled.value = amount.toDouble() >= 0.001 && nickname.isNotEmpty()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing stops any in-flight fees stream, so FeesCalcObserver no longer posts into this
        // view model.
        disposables.dispose()
    }
}
