/*
 * Calculates fees for the prepaid amount picked on screen. calculateFees reads the selected
 * denomination's priceTaxable, passes it as text to FeesRepository, and posts each result to
 * feeEvent on the main thread. The subscription is kept in a CompositeDisposable that onCleared
 * clears.
 */
package app.bill.inquiry

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.live.SingleLiveEvent
import app.net.rx.FeesRepository
import com.a2a.madfooatcom.mirefenServices.model.BillInqueryCustomerBody
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class FeeCalculatorViewModel : ViewModel() {

    var disposables = CompositeDisposable()

    val billBody = MutableLiveData<BillInqueryCustomerBody?>()

    var amountTypes =
        MutableLiveData<List<BillInqueryCustomerBody.Data.Denominations.Prepaid>>()
    var amountTypePosition = MutableLiveData<Int>()

    val phoneNumber = MutableLiveData<String?>()
    val amountEvent = MutableLiveData<String>()

    val feeRepo = FeesRepository()

    var feeEvent = SingleLiveEvent<FeesRepository.FeesResult>()

    fun calculateFees() {
        disposables.add(
            feeRepo.calculateFees(amountTypes.value?.get(amountTypePosition.value!!)?.priceTaxable.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    feeEvent.postValue(it)
                }
        )
    }

    override fun onCleared() {
        super.onCleared()

        disposables.clear()
    }

}
