/*
 * Keeps fee and input-check state for a transfer form. calculateFees reads the shared
 * EmptyText.text to choose the P2P or M2P fee fetch and runs it on the io scheduler. FeesConsumer
 * then receives the result on the main thread and posts it to feesResult. validateInputs reads the
 * two check flags to pick which field to require, and writes the verdict to amountValid. All
 * subscriptions sit in one CompositeDisposable, which onCleared empties.
 */
package app.fees.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.live.EmptyText
import app.common.live.SingleLiveEvent
import io.reactivex.rxkotlin.addTo
import app.util.ViewBindings
import app.fees.api.FeesApi

class FeesViewModel() : ViewModel() {
    private val repository = FeesApi()

    private var disposables: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()
    val amountValid: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Because this starts true, validateInputs takes the mobile-number branch until a caller sets
     * it to false; both flags are read with !!.
     */
    val mobileNumberCheck: MutableLiveData<Boolean> = MutableLiveData(true)
    val nicknameCheck: MutableLiveData<Boolean> = MutableLiveData(false)

    var feesResult: SingleLiveEvent<FeesApi.FeesResult> = SingleLiveEvent()

    /**
     * Only "0" (P2P fee call) and "1" (M2P fee call) send a request. Any other EmptyText.text does
     * nothing. fees carries the mobile number and emailMobile the alias, each passed where its fetch takes it.
     */
    fun calculateFees(amount: String, fees: String?, emailMobile: String?) {
        when (EmptyText.text) {
            "0" -> {
                repository.fetchP2pFeesCalc(amount, emailMobile, fees)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(FeesConsumer(0, this))
                    .addTo(disposables)

            }
            "1" -> {
                repository.fetchM2pFeesCalc(amount, fees, emailMobile)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(FeesConsumer(1, this))
                    .addTo(disposables)
            }
        }
    }

    fun validateInputs(mobileNumber: String, nickname: String, amount: String) {
        val result: Boolean = if (mobileNumberCheck.value!!) {
            if (ViewBindings.emptyTextLength(mobileNumber) == 0 || ViewBindings.emptyTextLength(amount) == 0
            ) {
                false
            } else {
                if (amount.contains(".") && amount.length <= 1) {
                    false
                } else {
                    // Example: a 10-character number with "0.5" gives true, while "0.0005" gives
                    // false because it is under 0.001.
                    mobileNumber.trim().length >= 10 && amount.toDouble() >= 0.001
                }
            }

        } else if (nicknameCheck.value!!) {
            if (ViewBindings.emptyTextLength(nickname) == 0 || ViewBindings.emptyTextLength(amount) == 0
            ) {
                false
            } else {
                if (amount.contains(".") && amount.length <= 1) {
                    false
                } else {
                    // The nickname length test repeats the earlier one, so here only the amount
                    // threshold decides.
                    amount.toDouble() >= 0.001 && ViewBindings.emptyTextLength(nickname) > 0
                }
            }

        } else {
            // With both flags false, amountValid keeps its previous value.
            return
        }
        this.amountValid.value = result
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

}
