package app.transfer.viewmodel2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.live.EmptyText
import app.common.live.SingleLiveEvent
import app.fees.api.FeesApi

/**
 * Requests transfer fees and validates the fee form. corporateCheck decides whether the corporate
 * name or the nickname identifies the receiver.
 */
class FeesViewModel : ViewModel() {
    val feesCalculateRepository = FeesApi()

    val isValid = MutableLiveData<Boolean>()
    /**
     * Starts as true, so the !! reads in calculateFees and validateForm hold unless null is set
     * later.
     */
    val corporateCheck = MutableLiveData<Boolean>(true)
    val isNotCorporate = MutableLiveData<Boolean>(false)


    var disposables = t2.a.m.a()
    var feesResult = SingleLiveEvent<FeesApi.FeesResult>()

    fun calculateFees(amount: String, corporate: String?, nickname: String?) {

        val observable: t2.a.d<FeesApi.FeesResult>

        // In corporate mode the trimmed corporate name is sent with an empty nickname, otherwise
        // the reverse. A null name stays null after ?.trim().
        if (corporateCheck.value!!) {

            // "1" requests merchant fees and "0" person fees. Any other value returns with no
            // request and no feesResult.
            when (EmptyText.text) {
                "1" -> {
                    with(feesCalculateRepository) {
                        observable = calculateMerchantFees(
                            amount,
                            corporate?.trim()?.toString(),
                            ""
                        ).b(t2.a.q.a.b_4)
                            .a(t2.a.l.b.a.a())
                    }
                }
                "0" -> {
                    with(feesCalculateRepository) {
                        observable = calculatePersonFees(
                            amount,
                            corporate?.trim()?.toString(),
                            ""
                        ).b(t2.a.q.a.b_4)
                            .a(t2.a.l.b.a.a())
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
                        observable = calculateMerchantFees(
                            amount,
                            "",
                            nickname?.trim()?.toString()
                        ).b(t2.a.q.a.b_4)
                            .a(t2.a.l.b.a.a())
                    }
                }
                "0" -> {
                    with(feesCalculateRepository) {
                        observable = calculatePersonFees(
                            amount,
                            "",
                            nickname?.trim()?.toString()
                        ).b(t2.a.q.a.b_4)
                            .a(t2.a.l.b.a.a())
                    }
                }
                else -> {
                    return
                }
            }
        }
        // postValue allows the fee result to arrive off the main thread.
        observable
            .a(t2.a.n.b<FeesApi.FeesResult> { feesResult.postValue(it) }).let { e.g.a.d.k.b.a(it, disposables) }
    }

    /**
     * Only the field chosen by corporateCheck is checked, together with the amount. The other
     * field is ignored.
     */
    fun validateForm(corporate: String, nickname: String, amount: String) {

        isValid.value = if (corporateCheck.value!!) {
            e.b.a.a.a.a(corporate).let { len ->
                len != 0 && e.b.a.a.a.a(amount).let { len2 ->

                    len2 != 0 && (!amount.contains(".") || amount.length > 1) && let {
                        len > 0 && amount.toDouble() >= 0.001

                    }
                }
            }
        } else {
            e.b.a.a.a.a(nickname).let { len ->
                len != 0 && e.b.a.a.a.a(amount).let { len2 ->
                    len2 != 0 && (!amount.contains(".") || amount.length > 1) && let {
                        len > 0 && amount.toDouble() >= 0.001

                    }
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposables.a()
    }
}
