package app.locator.viewmodel

import androidx.lifecycle.ViewModel
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import app.common.live.SingleLiveEvent
import app.agent.request.AgentListPostData
import app.agent.request.GetAtmListPostData
import app.agent.request.GetMerchantListPostData
import e.a.a.a0.result.Outcomes
import app.network.api.DaoEndPoints
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

/**
 * Loads agent, ATM and merchant locations. Each load posts to its own SingleLiveEvent, so the
 * kinds are observed separately.
 */
class LocatorViewModel: ViewModel() {
    private val repository = Outcomes()
    private var disposables = CompositeDisposable()

    var agentsLiveData = SingleLiveEvent<Outcomes.AgentResult>()
    var merchantsLiveData = SingleLiveEvent<Outcomes.MerchantResult>()
    var atmsLiveData = SingleLiveEvent<Outcomes.AtmResult>()

    /**
     * Disposing ends requests still in flight, so none posts to a cleared ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    fun loadAgents() {
        val postData = AgentListPostData()
        // The safe calls skip these settings without error when a2ARequest, body or header is
        // null.
        postData.a2ARequest?.body?.filter = null
        postData.a2ARequest?.header?.serviceName = "GetAgentLocation"
        postData.a2ARequest?.header?.channel = "MO"

        // The order matters. Errors are turned into exceptions before onErrorReturn, so they
        // arrive as Failure and the stream never errors, which lets subscribe omit an error
        // handler. startWith sends Loading before the result. The request runs on io and results
        // are delivered on the main thread.
        val disposable = DaoEndPoints.api.getAgentLocations(postData)
            .compose(mapNetworkErrors())
            .compose(mapResponseErrors())
            .toObservable()
            .map<Outcomes.AgentResult> { Outcomes.AgentResult.Success(it) }
            .onErrorReturn { Outcomes.AgentResult.Failure(it) }
            .startWith(Outcomes.AgentResult.Loading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                agentsLiveData.postValue(result)
            }
        disposable.addTo(disposables)
    }

    fun loadAtms() {
        val postData = GetAtmListPostData()
        postData.a2ARequest?.body?.filter = null
        postData.a2ARequest?.header?.serviceName = "CRUDATM"
        postData.a2ARequest?.header?.channel = "MO"
        postData.a2ARequest?.operation?.type = "a"

        // This uses the same pipeline as loadAgents: Loading first, then Success or Failure.
        val disposable = DaoEndPoints.api.getAtmLocations(postData)
            .compose(mapNetworkErrors())
            .compose(mapResponseErrors())
            .toObservable()
            .map<Outcomes.AtmResult> { Outcomes.AtmResult.Success(it) }
            .onErrorReturn { Outcomes.AtmResult.Failure(it) }
            .startWith(Outcomes.AtmResult.Loading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                atmsLiveData.postValue(result)
            }
        disposable.addTo(disposables)
    }

    fun loadMerchants() {
        val postData = GetMerchantListPostData()
        postData.a2ARequest?.body?.filter = null
        postData.a2ARequest?.header?.serviceName = "GetMerchantLocation"
        postData.a2ARequest?.header?.channel = "MO"

        // This uses the same pipeline as loadAgents: Loading first, then Success or Failure.
        val disposable = DaoEndPoints.api.getMerchantLocations(postData)
            .compose(mapNetworkErrors())
            .compose(mapResponseErrors())
            .toObservable()
            .map<Outcomes.MerchantResult> { Outcomes.MerchantResult.Success(it) }
            .onErrorReturn { Outcomes.MerchantResult.Failure(it) }
            .startWith(Outcomes.MerchantResult.Loading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                merchantsLiveData.postValue(result)
            }
        disposable.addTo(disposables)
    }
}
