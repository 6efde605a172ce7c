/*
 * Holds screen state for changing the customer's SMS language. checkLanguageChanged compares the
 * session profile language with the shown one. updateSmsLanguage builds a request from the session
 * subscriber ID, calls the service on the io scheduler, and pushes Loading, then success or
 * Failure, into languageState. Subscriptions collect in disposables, which are cleared with the
 * view model.
 */
package app.language.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.a2a.madfooatcom.application.MyApp
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import app.locale.LocaleHelper
import app.network.api.ApiClient
import app.a2a.language.sms.UpdateLanguageSmsRequest
import app.language.state.SmsLanguageRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import unnamed.SessionHolder

class LanguageViewModel : ViewModel() {
    var disposables = CompositeDisposable()
    private val repository=SmsLanguageRepository()
    val languageState = MutableLiveData<SmsLanguageRepository.Result>()

    /**
     * Read at construction through MyApp.currentActivity, so creating this view model with no
     * current activity throws.
     */
    private val language=MutableLiveData<String>(
        LocaleHelper.getLanguage(
            MyApp.currentActivity!!
        )
    )
    val isLanguageChanged=MutableLiveData<Boolean>()

    fun checkLanguageChanged(currentLanguage:String){
        // If the profile or its language is null, the comparison is false and the flag becomes
        // true; for example, null against "EN" counts as changed.
        isLanguageChanged.value = !(SessionHolder.session.custProfile?.languge?.uppercase(Locale.getDefault()) == currentLanguage)
    }
    fun updateSmsLanguage(language: String) {
        val updateLanguageSmsRequest = UpdateLanguageSmsRequest()
        updateLanguageSmsRequest.request.header.srvID="ChangeSmsLanguage"
        updateLanguageSmsRequest.request.body.custProfile.subId = (SessionHolder.session.custProfile?.subID.toString())
        updateLanguageSmsRequest.request.body.custProfile.smsLanguage=language
        val disposable = ApiClient.processService.updateLanguageSms(updateLanguageSmsRequest)
            .compose(mapNetworkErrors()).compose(mapResponseErrors())
            .toObservable()
            .map<SmsLanguageRepository.Result> { SmsLanguageRepository.Result.UpdateLanguageSuccess(it.body()!!) }
            .onErrorReturn { SmsLanguageRepository.Result.Failure(it) }
            .startWith(SmsLanguageRepository.Result.Loading)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe { languageState.postValue(it) }
        disposable.addTo(disposables)
    }
    override fun onCleared() {
        super.onCleared()
        // clear() disposes pending calls but leaves the container usable.
        disposables.clear()
    }
}
