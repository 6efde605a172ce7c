/*
 * Loads the customer's accounts and the aliases of one account through network calls, and posts
 * each outcome to live data that screens observe. Each load builds a request object, runs the call
 * on an IO thread, turns network and response errors into error results, and emits a starting
 * result before the real one, all delivered on the main thread. Every subscription, including the
 * one-time code resend, goes into one CompositeDisposable, which is disposed when the view model
 * is cleared. The view model also carries a submit event and alias holders that screens set and
 * read themselves.
 */
package app.account.viewmodel2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.account.dto.CustomerAccountPostData
import app.account.state.AccountResults
import app.account.state.AliasesBodyMapper
import app.account.state.ErrorMapper
import app.account.state.ErrorWrapper
import app.account.state.ResponseBodyMapper
import app.auth.token.ResendTokenRepository
import app.common.live.SingleLiveEvent
import app.network.api.ApiClient
import a2a.custprofile.messages.AliasesResponseData
import a2a.custprofile.messages.GetAliassesPostData
import com.a2a.madfooatcom.account.model.Account
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import io.reactivex.rxkotlin.addTo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class AccountViewModel : ViewModel() {
    private var disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Exposes the same container so callers can add their own subscriptions, which are then
     * disposed together in onCleared.
     */
    val compositeDisposable: CompositeDisposable get() = disposables
    private val accountResults: AccountResults = AccountResults()


    var accountResult = SingleLiveEvent<AccountResults.AccountResult>()
    @JvmField var accounts: List<Account> = listOf()
    var cachedAccounts: ArrayList<Account?> = ArrayList()
    @JvmField var accountCount = MutableLiveData<Int>()
    var aliasCount = MutableLiveData<Int>()
    var primaryAliasesResult = SingleLiveEvent<AccountResults.OtherResult>()
    var secondaryAliasesResult = SingleLiveEvent<AccountResults.OtherResult>()

    var updateResult: SingleLiveEvent<AliasesResponseData> = SingleLiveEvent()
    var deleteResult: SingleLiveEvent<AliasesResponseData> = SingleLiveEvent()

    fun loadAccounts() {

        val customerAccountPostData = CustomerAccountPostData().apply {

            // The safe calls mean that if the request, header or body is null, the field is
            // skipped and the request is sent without it.
            a2ARequest?.header?.srvID = "GetCustomerAccount"
            // Kotlin's toString on a null subID gives the text "null", so a session without a
            // subID sends that text.
            a2ARequest?.body?.custProfile?.subID =
                unnamed.SessionHolder.profileStore.custProfile?.subID.toString()
        }


        // onErrorReturn turns any failure into a result, so the stream never ends with an error
        // the subscriber would have to handle; startWith makes observers get Empty first and then
        // the mapped result, two posts per load.
        val disposable = ApiClient.processService.customerAccount(customerAccountPostData)
            .compose(mapNetworkErrors())
            .compose(mapResponseErrors())
            .toFlowable()
            .map(AliasesBodyMapper.INSTANCE)
            .onErrorReturn(ErrorMapper.INSTANCE)
            .startWith(AccountResults.AccountResult.Empty)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result -> accountResult.postValue(result) }

        // Tying the subscription to disposables stops the call if the view model is cleared before
        // it answers.
        disposable.addTo(disposables)

    }

    /**
     * type 1 routes results to primaryAliasesResult and any other value, for example 2, to
     * secondaryAliasesResult.
     */
    fun loadAliases(recordId:String, type:Int) {
            val accountRequest = GetAliassesPostData().apply {
                a2ARequest?.header?.channel = "MO"
                a2ARequest?.header?.srvID = "GetAliasesOfAccountIPS"
                a2ARequest?.body?.custProfile?.recordId = recordId
            }

            val disposable = ApiClient.processService.getAliasses(accountRequest)
                .compose(mapNetworkErrors())
                .compose(mapResponseErrors())
                .toFlowable()
                .map(ResponseBodyMapper.INSTANCE)
                .onErrorReturn(ErrorWrapper.INSTANCE)
                .startWith(AccountResults.OtherResult.Idle)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    // Both the starting Idle and the final result go through this branch, so each
                    // target receives two values per load.
                    when(type){
                    1->{
                        primaryAliasesResult.postValue(it)
                    }else-> {
                        secondaryAliasesResult.postValue(it)
                    }
                }
                }

            disposable.addTo(disposables)
    }

    override fun onCleared() {
        super.onCleared()

        // After this, RxJava disposes anything added to the container at once, so loads started
        // later are cancelled immediately.
        disposables.dispose()
    }

    /** A tap on submit, which the transfer screen answers as its button: on to the confirmation. */
    val submitEvent = SingleLiveEvent<Unit>()

    fun submit() = submitEvent.setValue(Unit)

    /** The first account's aliases, as MyProfileAliasObserver keeps them. */
    @JvmField val aliasesResponse = MutableLiveData<AliasesResponseData>()

    /** The second account's aliases, as MyProfileAccountsObserver keeps them. */
    @JvmField val accountAliases = MutableLiveData<AliasesResponseData>()

    /** Loads the accounts again. */
    fun refresh() = loadAccounts()

    private val sendTokenRepository = ResendTokenRepository()
    val sendTokenResult = SingleLiveEvent<ResendTokenRepository.ResendResult>()

    /** Sends the customer a new one-time code, as the add-account view model does; its outcome comes to sendTokenResult. */
    fun sendNewToken() {
        // A missing profile or number gives an empty string, and the request is still sent.
        val mobileNumber = unnamed.SessionHolder.profileStore.profile?.mobileNumber ?: ""
        sendTokenRepository.resendNewToken(mobileNumber, false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { sendTokenResult.postValue(it) }
            .addTo(disposables)
    }
}
