package app.billing.viewmodel

import androidx.lifecycle.ViewModel
import app.billing.request.BillersListPostData
import app.billing.state.BillStates
import app.common.live.SingleLiveEvent
import app.network.api.ApiClient
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import com.a2a.madfooatcom.efawateercom.model.Category

/**
 * Requests the billers of one category and posts every outcome to billersEvent. A new request
 * object is built on each call.
 */
class BillerListViewModel : ViewModel() {

    val disposables = t2.a.m.a()
    val repository = BillStates()

    var billersEvent = SingleLiveEvent<BillStates.Outcome>()

    override fun onCleared() {
        super.onCleared()
        disposables.a()
    }

    fun loadBillers(category: Category) {

        val categoryCode = category.code

        // The fields below are set through safe calls. If request, header or body is null, that
        // assignment is silently skipped and the request goes out without it.
        val request = BillersListPostData()
        request.request?.header?.srvID = "eFwatercom"
        request.request?.body?.requestType = "BillersList"
        request.request?.body?.category = categoryCode

        // Emits Loading first, then the mapped response or the mapped error
        val billers = ApiClient.processService.getBillersList(request)
            .a(mapNetworkErrors())
            .a(mapResponseErrors())
            .b()
            .a<BillStates.Outcome> { BillStates.Outcome.Success(it) }
            .b { BillStates.Outcome.Failure(it) }
            .a(BillStates.Outcome.Loading)

        // The subscription is passed together with disposables, the same object onCleared works
        // on. postValue is used because it may be called from a non-main thread.
        e.g.a.d.k.b.a(
            billers
                .a(t2.a.l.b.a.a())
                .b(t2.a.q.a.b_4)
                .a(t2.a.n.b<BillStates.Outcome> { billersEvent.postValue(it) }),
            disposables
        )
    }

}
