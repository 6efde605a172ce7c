package app.billing.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.billing.request.CategoryPostData
import app.billing.state.RegBillingStates
import app.common.live.SingleLiveEvent
import app.network.api.ApiClient
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors

/**
 * Loads the bill categories and posts every outcome to categoriesEvent.
 */
class CategoryViewModel : ViewModel() {

    val disposables = t2.a.m.a()
    val repository = RegBillingStates()

    var categoriesEvent = SingleLiveEvent<RegBillingStates.Outcome>()
    val elapsedTime = MutableLiveData<Long>()

    override fun onCleared() {
        super.onCleared()
        disposables.a()
    }

    fun loadCategories() {

        // If request, header or body is null, the safe calls skip these assignments without an
        // error, and the request is still sent.
        val request = CategoryPostData()
        request.request?.header?.srvID = "eFwatercom"
        request.request?.body?.requestType = "Category"

        // Emits Loading first, then the mapped response or the mapped error
        val categories = ApiClient.processService.getCategory(request)
            .a(mapNetworkErrors())
            .a(mapResponseErrors())
            .b()
            .a<RegBillingStates.Outcome> { RegBillingStates.Outcome.Success(it) }
            .b { RegBillingStates.Outcome.Failure(it) }
            .a(RegBillingStates.Outcome.Loading)

        // The subscription is registered with disposables, which onCleared uses. Results are
        // posted through postValue, which may be called from any thread.
        e.g.a.d.k.b.a(
            categories
                .b(t2.a.q.a.b_4)
                .a(t2.a.l.b.a.a())
                .a(t2.a.n.b<RegBillingStates.Outcome> { categoriesEvent.postValue(it) }),
            disposables
        )

    }

}
