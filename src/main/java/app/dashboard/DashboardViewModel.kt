/*
 * Loads dashboard data through the API client and publishes each stage as a result value to
 * LiveData for the UI. loadDashboard picks the customer or merchant request from EmptyText.text
 * and builds the post body from the profile held in SessionHolder. It runs the call on the io
 * scheduler and keeps the subscription in disposables, which onCleared clears.
 */
package app.dashboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.live.EmptyText
import app.dashboard.post.DashboardMerchantPostData
import app.dashboard.rx.DashboardErrorMapper
import app.dashboard.rx.DashboardResponseMapper
import app.dashboard.rx.DashboardState
import app.dashboard.rx.MerchantErrorMapper
import app.dashboard.rx.MerchantResponseMapper
import app.dashboard.rx.MerchantResponseState
import app.network.api.ApiClient
import app.notify.api.NotificationRepository
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import com.a2a.madfooatcom.dashboard.model.DashboardPostData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import unnamed.SessionHolder

class DashboardViewModel : ViewModel() {
    @JvmField
    val networkHelper = NotificationRepository()
    val dashboardRepository = DashboardState()
    val merchantRepository = MerchantResponseState()

    @JvmField
    var disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Receives customer dashboard results: Loading, then the mapped response or error. If no
     * customer profile is stored, it gets a single Idle instead.
     */
    var dashboardLiveData: MutableLiveData<DashboardState.DashboardResult> =
        MutableLiveData()
    var statusLiveData = MutableLiveData<Boolean>()
    val merchantLiveData: MutableLiveData<MerchantResponseState.MerchantResult> =
        MutableLiveData()

    // "0" loads the customer dashboard, "1" the merchant dashboard; anything else does nothing
    fun loadDashboard() {
        // The when yields the subscription so both branches share the addTo below; the else branch
        // returns before anything is subscribed.
        val disposable = when (EmptyText.text) {
            "0" -> {
                val dataObservable: Observable<DashboardState.DashboardResult> =
                    if (SessionHolder.profileStore.custProfile == null) {
                        // Without a customer profile there is nothing to send, so no request is
                        // made and observers just get Idle.
                        Observable.just(DashboardState.DashboardResult.Idle())
                    } else {
                        val data = DashboardPostData().apply {
                            a2ARequest?.body?.custProfile?.subID =
                                SessionHolder.profileStore.custProfile?.subID.toString()
                            a2ARequest?.footer?.signature = null
                            a2ARequest?.header?.srvID = "DashBoard"
                        }
                        // After the two composed error checks, a response is mapped to a result
                        // and any error becomes a result through DashboardErrorMapper, so the
                        // subscriber below only receives values.
                        ApiClient.processService.dashboard(data)
                            .compose(mapNetworkErrors())
                            .compose(mapResponseErrors())
                            .toObservable()
                            .map(DashboardResponseMapper.INSTANCE)
                            .onErrorReturn(DashboardErrorMapper.INSTANCE)
                            .startWith(DashboardState.DashboardResult.Loading)
                    }
                // The request runs on the io scheduler and results are delivered on the main
                // thread before being posted to the LiveData.
                dataObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { dashboardLiveData.postValue(it) }
            }
            "1" -> {
                // Mirrors the customer branch, keyed on the merchant profile's oPID and posting to
                // merchantLiveData.
                val dataObservable: Observable<MerchantResponseState.MerchantResult> =
                    if (SessionHolder.profileStore.merchantProfile == null) {
                        Observable.just(MerchantResponseState.MerchantResult.Idle())
                    } else {
                        val data = DashboardMerchantPostData().apply {
                            a2ARequest?.body?.custProfile?.oPID =
                                SessionHolder.profileStore.merchantProfile?.oPID.toString()
                            a2ARequest?.footer?.signature = null
                            a2ARequest?.header?.srvID = "DashBoard"
                        }
                        ApiClient.processService.dashboardMerchant(data)
                            .compose(mapNetworkErrors())
                            .compose(mapResponseErrors())
                            .toObservable()
                            .map(MerchantResponseMapper.INSTANCE)
                            .onErrorReturn(MerchantErrorMapper.INSTANCE)
                            .startWith(MerchantResponseState.MerchantResult.Loading)
                    }
                dataObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { merchantLiveData.postValue(it) }
            }
            else -> return
        }

        // Only reached by the "0" and "1" branches; adding to disposables ties the request's
        // lifetime to this ViewModel.
        disposable.addTo(disposables)
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes all pending subscriptions but leaves the container usable, unlike
        // dispose.
        disposables.clear()
    }
}
