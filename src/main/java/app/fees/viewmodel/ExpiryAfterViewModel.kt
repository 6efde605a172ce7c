package app.fees.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.a2a.madfooatcom.application.data.model.BaseLookup
import com.a2a.madfooatcom.application.network.common.NetworkErrorMapper
import com.a2a.madfooatcom.application.network.common.ResponseErrorMapper

import app.common.live.SingleLiveEvent
import a2a.person2person.model.A2ARequestWrapper
import app.result2.OperationResult
import app.result2.SummaryBodyMapper
import app.result2.SummaryErrorMapper
import app.result2.SummarySingleAdapter
import app.network.api.ApiClient

/**
 * Loads the "ExpiryAfter" lookup through the GetLookUp service and reports each result state
 * through expiryState.
 */
class ExpiryAfterViewModel: ViewModel() {
    private var disposables = t2.a.m.a()
    val expiryRepository = OperationResult()
    val loadingState = MutableLiveData<Boolean>()
    val expiryState = SingleLiveEvent<OperationResult.Result2>()
    val lookups = MutableLiveData<List<BaseLookup>>()

    /**
     * Each call builds and sends a new request. Results go only to expiryState. Neither lookups
     * nor loadingState is set here.
     */
    fun loadExpiryAfter() {
        val request = A2ARequestWrapper()
        request.a2ARequest?.body?.lookUpName = "ExpiryAfter"
        request.a2ARequest?.footer?.signature = null
        request.a2ARequest?.header?.srvID = "GetLookUp"

        e.g.a.d.k.b.a(
            ApiClient.processService.getExpiryAfter(request)
                .a(SummarySingleAdapter(NetworkErrorMapper))
                .a(SummarySingleAdapter(ResponseErrorMapper))
                .b()
                .a(SummaryBodyMapper)
                .b(SummaryErrorMapper)
                .a(OperationResult.Result2.Loading)
                .b(t2.a.q.a.b)
                .a(t2.a.l.b.a.a()).a(t2.a.n.b<OperationResult.Result2> {
                    expiryState.postValue(it)
                }),
            disposables
        )
    }

    override fun onCleared() {
        super.onCleared()
        disposables.a()
    }
}
