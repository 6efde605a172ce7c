/*
 * Loads three location lists for the map, each into its own LiveData of a sealed state. Each get
 * method builds its request data, sends it through ApiClient.processService and passes the reply
 * through mapNetworkErrors and mapResponseErrors. It then posts Loading, followed by Success or
 * Error, on the main thread. All subscriptions share one CompositeDisposable that onCleared
 * disposes. The methods can be called in any order and any number of times, and each call starts
 * an independent request.
 */
package com.a2a.madfooatcom.locator.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.agent.request.AgentListPostData
import app.agent.request.GetAtmListPostData
import app.agent.request.GetMerchantListPostData
import app.network.api.ApiClient
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import com.a2a.madfooatcom.locator.state.LocatorApiATMState
import com.a2a.madfooatcom.locator.state.LocatorApiMerchantState
import com.a2a.madfooatcom.locator.state.LocatorApiState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

/**
 * The map screen's loads of agents, ATMs and merchants: the same operations as
 * app.locator.viewmodel.LocatorViewModel, read into the map's models. Each posts Loading, then
 * Success or Error.
 */
class LocatorMapViewModel : ViewModel() {
    /**
     * Holds every request subscription, so disposing it in onCleared stops replies from landing
     * after the view model is gone.
     */
    private val disposables = CompositeDisposable()

    /**
     * For each call, observers see Loading first, then exactly one Success or Error.
     */
    val agentsLiveData = MutableLiveData<LocatorApiState>()
    val merchantsLiveData = MutableLiveData<LocatorApiMerchantState>()
    val atmsLiveData = MutableLiveData<LocatorApiATMState>()

    fun getAgentList() {
        val postData = AgentListPostData()
        // srvID names the service and channel is "MO". The ATM and merchant requests set the same
        // two header fields.
        postData.a2ARequest.header.srvID = "GetAgentLocation"
        postData.a2ARequest.header.channel = "MO"
        // A reply with a null body makes body()!! throw inside map. onErrorReturn catches that
        // like any upstream failure and posts Error, so subscribe never receives an error.
        // startWith puts Loading ahead of the reply. subscribeOn(io) runs the request off the main
        // thread, and observeOn(mainThread) allows the plain value setter.
        ApiClient.processService.getAgents(postData)
            .compose(mapNetworkErrors())
            .compose(mapResponseErrors())
            .toObservable()
            .map<LocatorApiState> { LocatorApiState.Success(it.body()!!) }
            .onErrorReturn { LocatorApiState.Error(it) }
            .startWith(LocatorApiState.Loading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { agentsLiveData.value = it }
            .addTo(disposables)
    }

    fun getAtmList() {
        val postData = GetAtmListPostData()
        // These safe calls skip an assignment when a2ARequest, header or body is null, and the
        // request then goes out without that value.
        postData.a2ARequest?.header?.srvID = "CRUDATM"
        postData.a2ARequest?.header?.channel = "MO"
        // Only the ATM request also sets operationType, here to "a".
        postData.a2ARequest?.body?.operationType = "a"
        ApiClient.processService.getAtms(postData)
            .compose(mapNetworkErrors())
            .compose(mapResponseErrors())
            .toObservable()
            .map<LocatorApiATMState> { LocatorApiATMState.Success(it.body()!!) }
            .onErrorReturn { LocatorApiATMState.Error(it) }
            .startWith(LocatorApiATMState.Loading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { atmsLiveData.value = it }
            .addTo(disposables)
    }

    fun getMerchantList() {
        val postData = GetMerchantListPostData()
        postData.a2ARequest?.header?.srvID = "GetMerchantLocation"
        postData.a2ARequest?.header?.channel = "MO"
        // Same chain as the agent list, with merchants posted into merchantsLiveData.
        ApiClient.processService.getMerchants(postData)
            .compose(mapNetworkErrors())
            .compose(mapResponseErrors())
            .toObservable()
            .map<LocatorApiMerchantState> { LocatorApiMerchantState.Success(it.body()!!) }
            .onErrorReturn { LocatorApiMerchantState.Error(it) }
            .startWith(LocatorApiMerchantState.Loading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { merchantsLiveData.value = it }
            .addTo(disposables)
    }

    override fun onCleared() {
        super.onCleared()
        // Uses dispose rather than clear because the view model is finished. Any request still
        // running is cut off and posts nothing.
        disposables.dispose()
    }
}
