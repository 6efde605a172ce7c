/*
 * Fetches the about lookup from the network and passes each state of that request to observers
 * through a single-fire event. loadAbout fills the request, runs the call on the io scheduler and
 * delivers Loading first, then Success or Failure, on the main thread. Because errors become
 * Failure values, the stream does not end in an error. Each subscription is held in the shared
 * disposables until onCleared clears them.
 */
package app.about.viewmodel

import androidx.lifecycle.ViewModel
import app.about.data.AboutPostData
import app.about.repository.AboutRepository
import app.common.live.SingleLiveEvent
import app.network.api.DaoEndPoints
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import io.reactivex.rxkotlin.addTo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class AboutViewModel : ViewModel() {

    var disposables = CompositeDisposable()

    val aboutRepository = AboutRepository()

    var aboutResult = SingleLiveEvent<AboutRepository.Result>()

    fun loadAbout() {
        val postData = AboutPostData()
        postData.a2ARequest?.footer?.signature = null
        postData.a2ARequest?.header?.srvID = "GetLookUp"
        postData.a2ARequest?.body?.lookUpType = "About"
        val disposable = DaoEndPoints.api.aboutUWallet(postData)
            .mapNetworkErrors()
            .mapResponseErrors()
            .toFlowable()
            .map<AboutRepository.Result> { AboutRepository.Result.Success(it.body()!!) }
            .onErrorReturn { AboutRepository.Result.Failure(it) }
            .startWith(AboutRepository.Result.Loading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result -> aboutResult.postValue(result) }
        // keeps the subscription until the view model is cleared
        disposable.addTo(disposables)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
