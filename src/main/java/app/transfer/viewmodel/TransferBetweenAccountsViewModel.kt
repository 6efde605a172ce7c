/*
 * Builds a transfer between the customer's own accounts and reports its progress through
 * transferResult. The request is filled from the call's arguments and the session profile, sent on
 * the io scheduler, and observed on the main thread as Loading followed by Success or Failure.
 */
package app.transfer.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.api.DaoEndPoints
import app.network.rx.TransferResults
import app.network.rx.TransferResults.Result
import app.transfer.request.BetweenMyAccountPostData
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import unnamed.SessionHolder

class TransferBetweenAccountsViewModel : ViewModel() {

    val repository = TransferResults()

    val transferResult = MutableLiveData<Result>()

    val loadingState = MutableLiveData<Boolean>(false)

    private val disposables = CompositeDisposable()



    @SuppressLint("CheckResult")
    fun transferBetweenAccounts(amount:String, toAccount:String) {


        val postData =
            BetweenMyAccountPostData()
        postData.a2ARequest?.header?.srvID = "TransferBetweenAccount"
        postData.a2ARequest?.body?.custProfile?.subID = SessionHolder.profileStore.profile?.subID.toString()
        postData.a2ARequest?.body?.custProfile?.toAccount = toAccount
        // Null whenever the profile, its selected account or that account's number is null.
        postData.a2ARequest?.body?.custProfile?.fromAccount = SessionHolder.profileStore.profile?.accountSelect?.accountNumber
        postData.a2ARequest?.body?.transaction?.amount = amount
        val disposable = DaoEndPoints.transferBetweenAccounts(postData)

            .compose(mapNetworkErrors())
            .compose(mapResponseErrors())
            .toObservable()
            .map<Result> { Result.Success(it.body()!!) }
            .onErrorReturn { Result.Failure(it) }
            .startWith(Result.Loading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->

                transferResult.postValue(result)
            }
        // ties the subscription to this view model's disposables
        disposable.addTo(disposables)
    }

    override fun onCleared() {
        // clear disposes every stored subscription but leaves the container usable, unlike
        // dispose.
        disposables.clear()
        super.onCleared()
    }

}
