/*
 * Loads agents, ATMs and merchants over the network and hands each stream's states to observers
 * through its own SingleLiveEvent. Each load method fills a request with a service id and channel
 * "MO", then runs the same reactive pipeline. Every resulting subscription goes into one
 * CompositeDisposable, which onCleared disposes. A load can be called again; each call adds a
 * subscription and posts Idle once more before its result.
 */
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

class LocatorViewModel: ViewModel() {
    private val repository = Outcomes()
    /**
     * CompositeDisposable ends all load subscriptions with one dispose call. Once disposed, it
     * also disposes anything added later right away.
     */
    private var disposables = CompositeDisposable()

    /**
     * loadAgents posts Idle here, then Success or Failure.
     */
    var agentsLiveData = SingleLiveEvent<Outcomes.AgentResult>()
    var merchantsLiveData = SingleLiveEvent<Outcomes.BranchResult>()
    var atmsLiveData = SingleLiveEvent<Outcomes.AtmResult>()

    override fun onCleared() {
        super.onCleared()
        // Disposing cancels requests still running, so no result is posted after the ViewModel is
        // gone.
        disposables.dispose()
    }

    fun loadAgents() {
        // In the pipeline below, a response whose body() is null throws inside map. onErrorReturn
        // then delivers that as Failure as well.
        val postData = AgentListPostData()
        // Because of the null-safe chain, none of these fields is set if the request, body or
        // header is null.
        postData.a2ARequest?.body?.filter = null
        postData.a2ARequest?.header?.srvID = "GetAgentLocation"
        postData.a2ARequest?.header?.channel = "MO"

        // The order matters. Errors are turned into exceptions before onErrorReturn, so they
        // arrive as Failure and the stream never errors, which lets subscribe omit an error
        // handler. startWith sends Idle (loading) before the result. The request runs on io and results
        // are delivered on the main thread.
        val disposable = DaoEndPoints.api.getAgentList(postData)
            .compose(mapNetworkErrors())
            .compose(mapResponseErrors())
            .toObservable()
            .map<Outcomes.AgentResult> { Outcomes.AgentResult.Success(it.body()!!) }
            .onErrorReturn { Outcomes.AgentResult.Failure(it) }
            .startWith(Outcomes.AgentResult.Idle)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                agentsLiveData.postValue(result)
            }
        // This ties the request to the ViewModel's lifetime through disposables.
        disposable.addTo(disposables)
    }

    fun loadAtms() {
        val postData = GetAtmListPostData()
        postData.a2ARequest?.header?.srvID = "CRUDATM"
        postData.a2ARequest?.header?.channel = "MO"
        // Unlike the agent and merchant loads, no filter is cleared here; operationType is set on
        // the body instead.
        postData.a2ARequest?.body?.operationType = "a"

        // This uses the same pipeline as loadAgents: Idle first, then Success or Failure.
        val disposable = DaoEndPoints.api.getAtmList(postData)
            .compose(mapNetworkErrors())
            .compose(mapResponseErrors())
            .toObservable()
            .map<Outcomes.AtmResult> { Outcomes.AtmResult.Success(it.body()!!) }
            .onErrorReturn { Outcomes.AtmResult.Failure(it) }
            .startWith(Outcomes.AtmResult.Idle)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                atmsLiveData.postValue(result)
            }
        disposable.addTo(disposables)
    }

    /**
     * The merchant response is wrapped in BranchResult and posted to merchantsLiveData.
     */
    fun loadMerchants() {
        val postData = GetMerchantListPostData()
        postData.a2ARequest?.body?.filter = null
        postData.a2ARequest?.header?.srvID = "GetMerchantLocation"
        postData.a2ARequest?.header?.channel = "MO"

        // This uses the same pipeline as loadAgents: Idle first, then Success or Failure.
        val disposable = DaoEndPoints.api.getMerchantList(postData)
            .compose(mapNetworkErrors())
            .compose(mapResponseErrors())
            .toObservable()
            .map<Outcomes.BranchResult> { Outcomes.BranchResult.Success(it.body()!!) }
            .onErrorReturn { Outcomes.BranchResult.Failure(it) }
            .startWith(Outcomes.BranchResult.Idle)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                merchantsLiveData.postValue(result)
            }
        // Like the other loads, this subscription is disposed with the rest in onCleared.
        disposable.addTo(disposables)
    }
}
