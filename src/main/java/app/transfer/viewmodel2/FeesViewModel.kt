/*
 * Builds a fee-calculation request from the form input and exposes the outcome through LiveData.
 * calculateFees picks one of two FeesApi calls by EmptyText.text. It fills either the corporate or
 * the nickname argument according to isCorporate, leaving the other as an empty string, and
 * delivers the response on the main thread into feesResult. validateForm reads the same
 * isCorporate flag to decide which field must be non-empty, and writes its verdict to isValid.
 * Each subscription goes into disposables, which onCleared empties when the ViewModel is
 * discarded.
 */
package app.transfer.viewmodel2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.live.EmptyText
import app.common.live.SingleLiveEvent
import app.fees.api.FeesApi
import io.reactivex.rxkotlin.addTo

/**
 * Requests transfer fees and validates the fee form. isCorporate decides whether the corporate
 * name or the nickname identifies the receiver.
 */
class FeesViewModel : ViewModel() {
    val feesCalculateRepository = FeesApi()

    val isValid = MutableLiveData<Boolean>()
    /**
     * Starts as true, so the !! reads in calculateFees and validateForm succeed unless a null is
     * set later.
     */
    val isCorporate = MutableLiveData<Boolean>(true)
    val isNotCorporate = MutableLiveData<Boolean>(false)


    var disposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * Receives, via postValue, each FeesResult emitted by the subscription made in calculateFees.
     */
    var feesResult = SingleLiveEvent<FeesApi.FeesResult>()

    fun calculateFees(amount: String, corporate: String?, nickname: String?) {

        val observable: io.reactivex.Observable<FeesApi.FeesResult>

        // Corporate mode sends the trimmed corporate text with an empty nickname, and the else
        // branch mirrors this with the nickname; a null input stays null through the safe calls.
        if (isCorporate.value!!) {

            // Only "1" (fetchM2bFeesCalc) and "0" (fetchP2bFeesCalc) are handled; any other value
            // returns before a request is built, so feesResult receives nothing.
            when (EmptyText.text) {
                "1" -> {
                    with(feesCalculateRepository) {
                        observable = fetchM2bFeesCalc(
                            amount,
                            corporate?.trim()?.toString(),
                            ""
                        ).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    }
                }
                "0" -> {
                    with(feesCalculateRepository) {
                        observable = fetchP2bFeesCalc(
                            amount,
                            corporate?.trim()?.toString(),
                            ""
                        ).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    }
                }
                else -> {
                    return
                }
            }
        } else {
            when (EmptyText.text) {
                "1" -> {
                    with(feesCalculateRepository) {
                        observable = fetchM2bFeesCalc(
                            amount,
                            "",
                            nickname?.trim()?.toString()
                        ).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    }
                }
                "0" -> {
                    with(feesCalculateRepository) {
                        observable = fetchP2bFeesCalc(
                            amount,
                            "",
                            nickname?.trim()?.toString()
                        ).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    }
                }
                else -> {
                    return
                }
            }
        }
        // Subscribing here is what starts the request on the io scheduler; the handle joins
        // disposables so onCleared can drop it.
        observable
            .subscribe(io.reactivex.functions.Consumer<FeesApi.FeesResult> { feesResult.postValue(it) }).let { it.addTo(disposables) }
    }

    fun validateForm(corporate: String, nickname: String, amount: String) {

        isValid.value = if (isCorporate.value!!) {
            corporate.length.let { len ->
                len != 0 && amount.length.let { len2 ->

                    len2 != 0 && (!amount.contains(".") || amount.length > 1) && let {
                        len > 0 && amount.toDouble() >= 0.001

                    }
                }
            }
        } else {
            nickname.length.let { len ->
                len != 0 && amount.length.let { len2 ->
                    len2 != 0 && (!amount.contains(".") || amount.length > 1) && let {
                        len > 0 && amount.toDouble() >= 0.001

                    }
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
