/*
 * Sends a transfer to a business entity and streams its result into transferResult. transfer
 * chooses the merchant2Business or person2Business endpoint by EmptyText.text. It fills the
 * matching post-data object from its arguments, the session's profile store, and the current
 * values of remarkText, isSelected and isChecked, then maps both success and failure into
 * BusinessResult. Those three events are read only at the moment transfer runs, so they must be
 * set beforehand. Subscriptions are collected in disposables and cleared in onCleared.
 */
package app.transfer.viewmodel2

import androidx.lifecycle.ViewModel
import app.business.post.Merchant2BusinessPostData
import app.business.post.Person2BusinessPostData
import app.common.live.EmptyText
import app.common.live.SingleLiveEvent
import app.network.api.DaoEndPoints
import app.person.state.AccountBodyMapper
import app.person.state.AccountErrorMapper
import app.person.state.PersonBusinessState
import app.person.state.PersonBusinessState.BusinessResult
import app.person.state.TransferBodyMapper
import app.person.state.TransferErrorMapper
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import io.reactivex.rxkotlin.addTo
import unnamed.SessionHolder

class TransferViewModel : ViewModel() {
    val transferToBusinessRepository = PersonBusinessState()
    var disposables = io.reactivex.disposables.CompositeDisposable()

    var transferResult = SingleLiveEvent<BusinessResult>()
    val remarkText = SingleLiveEvent<String>()
    val isChecked = SingleLiveEvent<Boolean>()
    val isSelected = SingleLiveEvent<Boolean>()


    fun transfer(
        businessEntityID: String,
        alis: String,
        amount: String,
        srvId: String
    ) {
        val observable: io.reactivex.Observable<BusinessResult>

        // "1" sends the merchant request, "0" the personal one
        when (EmptyText.text) {
            "1" -> {
                with(transferToBusinessRepository) {

                    // Snapshots the three event values once; when copied into the request below,
                    // unset values fall back to an empty string or false.
                    var remarkText = remarkText.value;
                    val isSelected = isSelected.value;
                    val checked = isChecked.value


                    // Every write below uses safe calls, so a null at any level of a2ARequest
                    // silently skips that assignment instead of failing.
                    val postData = Merchant2BusinessPostData()

                    //set the request header
                    postData.a2ARequest?.header?.srvID = srvId

                    // set the customer profile
                    postData.a2ARequest?.authenticate?.custProfile?.oPID =
                        SessionHolder.profileStore.merchantCustProfile?.oPID.toString()

                    // The oPID set above calls toString() on a nullable chain, so a missing
                    // merchant profile yields the text "null" rather than an empty value.
                    postData.a2ARequest?.authenticate?.custProfile?.alias = alis
                    postData.a2ARequest?.authenticate?.custProfile?.businessentityID =
                        businessEntityID

                    // set the amount
                    postData.a2ARequest?.authenticate?.transaction?.amount = amount

                    // set the authentication data
                    postData.a2ARequest?.authenticate?.authenticate?.oPID =
                        SessionHolder.profileStore.merchantCustProfile?.oPID.toString()
                    // The remarkText value is what goes into pIN, with an empty string when the
                    // event holds nothing.
                    postData.a2ARequest?.authenticate?.authenticate?.pIN = remarkText ?: ""

                    postData.a2ARequest?.authenticate?.authenticate?.lWPT = isSelected ?: false
                    postData.a2ARequest?.authenticate?.authenticate?.lWTD = checked ?: false




                    // Errors pass through mapNetworkErrors and then mapResponseErrors before
                    // reaching the Transfer mappers. onErrorReturn turns any failure into a
                    // BusinessResult, so observers get BusinessResult.Empty first and then the
                    // mapped outcome, instead of the stream ending with an error.
                    observable = DaoEndPoints.processService.merchant2Business(postData)
                        .compose(mapNetworkErrors())
                        .compose(mapResponseErrors())
                        .toObservable()
                        .map { TransferBodyMapper.INSTANCE.apply(it) as BusinessResult }
                        .onErrorReturn { TransferErrorMapper.INSTANCE.apply(it) as BusinessResult }
                        .startWith(BusinessResult.Empty)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

                }
            }
            "0" -> {
                with(transferToBusinessRepository) {

                    var remarkText = remarkText.value;
                    val isSelected = isSelected.value;
                    val checked = isChecked.value

                    // This branch fills the body section rather than authenticate, and takes subID
                    // and the sender mobile number from custProfile instead of
                    // merchantCustProfile.
                    val postObject = Person2BusinessPostData()

                    /* Set Header  **/
                    postObject.a2ARequest?.header?.srvID = srvId

                    ///** senderCustProfile
                    postObject.a2ARequest?.body?.custProfile?.subID =
                        SessionHolder.profileStore.custProfile?.subID.toString()

                    postObject.a2ARequest?.body?.custProfile?.mobNoSender =
                        SessionHolder.profileStore.custProfile?.mobileNumber

                    //** receiverCustProfile
                    postObject.a2ARequest?.body?.custProfile?.alias = alis

                    //** Transaction
                    postObject.a2ARequest?.body?.transaction?.amount = amount
                    postObject.a2ARequest?.body?.custProfile?.businessentityID =
                        businessEntityID.toString()

                    postObject.a2ARequest?.body?.authenticate?.pIN = remarkText ?: ""
                    postObject.a2ARequest?.body?.authenticate?.lWPT = isSelected ?: false
                    postObject.a2ARequest?.body?.authenticate?.lWTD = checked ?: false



                    // Same pipeline as the merchant branch, except responses and errors are
                    // converted by AccountBodyMapper and AccountErrorMapper.
                    observable = DaoEndPoints.processService
                        .person2Business(postObject)
                        .compose(mapNetworkErrors())
                        .compose(mapResponseErrors())
                        .toObservable()
                        .map { AccountBodyMapper.INSTANCE.apply(it) as BusinessResult }
                        .onErrorReturn { AccountErrorMapper.INSTANCE.apply(it) as BusinessResult }
                        .startWith(BusinessResult.Empty)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                }
            }
            else -> {
                // Any other value of EmptyText.text sends nothing and leaves transferResult
                // untouched.
                return
            }
        }
        // postValue hands each emission, starting with Empty, to transferResult; the subscription
        // stays in disposables until onCleared clears it.
        observable
            .subscribe(io.reactivex.functions.Consumer<BusinessResult> { transferResult.postValue(it) }).let { it.addTo(disposables) }

    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
