package app.bill.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.client.core.efawateer.bill.repository.CategoryErrorMapper
import app.client.core.efawateer.bill.repository.CategoryResultMapper
import app.client.core.efawateer.bill.repository.OneTimePaymentRepository
import app.billing.request.CategoryPostData
import app.common.live.SingleLiveEvent
import app.client.core.network.api.DaoEndPoints
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors

class CategoryViewModel : ViewModel() {
    val disposables = t2.a.m.a()
    val oneTimePaymentRepository = OneTimePaymentRepository()
    var categoryResult = SingleLiveEvent<OneTimePaymentRepository.Result>()
    /**
     * Not read or written by any method in this class.
     */
    val latestId = MutableLiveData<Long>()

    /**
     * No filter is set on the body, only the request type, so all categories are requested.
     */
    fun loadCategories() {
        val request = CategoryPostData()
        request.request?.header?.srvID = "eFwatercom"
        request.request?.body?.requestType = "Category"
        val d = DaoEndPoints.getCategory(request)
            .mapNetworkErrors()
            .mapResponseErrors()
            .b()
            .a(CategoryResultMapper)
            .b(CategoryErrorMapper)
            .a(OneTimePaymentRepository.Result.Loading)
            .b(t2.a.q.a.b_4)
            .a(t2.a.l.b.a.a())
            .a(t2.a.n.b<OneTimePaymentRepository.Result> {
                // Every emitted result, including OneTimePaymentRepository.Result.Loading, is
                // posted to categoryResult.
                categoryResult.postValue(it)
            })
        // Registered in disposables so that onCleared can release it.
        e.g.a.d.k.b.a(d, disposables)

    }

    override fun onCleared() {
        super.onCleared()
        disposables.a()
    }
}
