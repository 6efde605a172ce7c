/*
 * Backs the my-profile settings screen. It builds request objects from the signed-in session in
 * SessionHolder.profileStore, sends them through DaoEndPoints, ProfileRepository,
 * ResendTokenRepository or ApiClient, and passes each outcome to the screen through a
 * SingleLiveEvent or LiveData field. Most network calls share one RxJava shape: error mapping by
 * mapNetworkErrors and mapResponseErrors, then a body mapper and an error mapper that turn the
 * response or failure into a result value. A leading Loading or Empty item comes from startWith,
 * work runs on the io scheduler and delivery happens on the main thread. Every subscription joins
 * one CompositeDisposable that onCleared clears, while nickname and address checks run locally and
 * only set boolean LiveData.
 */
package com.a2a.madfooatcom.settings.myprofile.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.rxkotlin.addTo
import app.profile.remote.DocOutcomes
import app.profile.remote.ListBodyMapper.INSTANCE as ListBodyMapper
import app.profile.remote.ListBodyMapper2.INSTANCE as ListBodyMapper2
import app.profile.remote.ListErrorMapper.INSTANCE as ListErrorMapper
import app.profile.remote.ListErrorMapper2.INSTANCE as ListErrorMapper2
import app.profile.remote.GroupBodyMapper.INSTANCE as MerchantProfileBodyMapper
import app.profile.remote.GroupErrorMapper.INSTANCE as MerchantProfileErrorMapper
import app.profile.remote.ProfileRepository
import app.profile.remote.ProfileRepository.UpdateMrzSuccessMapper as UpdateProfileBodyMapper
import app.profile.remote.ProfileRepository.UpdateMrzFailureMapper as UpdateProfileErrorMapper
import app.main.core.feature.profile.request.FaceImagePostData
import a2a.custprofile.messages.GetCustProfileMerchantPostData
import a2a.custprofile.messages.NickNamePostData
import a2a.custprofile.messages.UpdateCustProfilePostData
import app.network.api.DaoEndPoints
import app.common.live.EmptyText
import app.common.live.SingleLiveEvent
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.regex.Pattern
import unnamed.SessionHolder
import app.account.viewmodel.ProfileStatusObserver
import app.auth.token.ResendTokenRepository
import app.network.api.ApiClient
import app.profile.remote.ItemBodyMapper.INSTANCE as ItemBodyMapper
import app.profile.remote.ItemErrorMapper.INSTANCE as ItemErrorMapper
import a2a.custprofile.messages.UpdateCustProfileMerchantPostData

/**
 * Each public method starts one independent request or check. Calls may overlap, because nothing
 * here cancels an earlier request when a new one starts.
 */
class MyProfileViewModel : ViewModel() {

    /**
     * Owns every subscription this class starts, so they can all be dropped together in onCleared.
     */
    private var disposables = CompositeDisposable()
    private var repository = ProfileRepository()
    private var merchantRepository = DocOutcomes()

    /**
     * Receives customer profile results from loadProfile when EmptyText.text is "0".
     */
    var accountsEvent = SingleLiveEvent<ProfileRepository.CustProfileResult>()
    /**
     * Receives merchant profile results from loadProfile when EmptyText.text is "1", starting with
     * FetchOutcome.Loading.
     */
    var merchantProfileEvent = SingleLiveEvent<DocOutcomes.FetchOutcome>()
    /**
     * Shared by deleteAlias and saveAlias, so one observer receives both delete and save outcomes,
     * each preceded by ProfileFetchResult.Loading.
     */
    var nickNameEvent = SingleLiveEvent<ProfileRepository.ProfileFetchResult>()
    /**
     * Receives updateProfile's outcomes, starting with UpdateProfileResult.Loading.
     */
    var updateProfileEvent = SingleLiveEvent<ProfileRepository.UpdateProfileResult>()
    var deleteAliasEvent = SingleLiveEvent<ProfileRepository.ProfileUpdateResult>()
    var custProfileEvent = SingleLiveEvent<DocOutcomes.SubmitOutcome>()

    private val faceImage = MutableLiveData<String>(SessionHolder.profileStore.custProfile?.faceImage ?: "")

    /**
     * Starts as the session merchant's face image, or as an empty string when there is no merchant
     * profile or image. submit sends whatever value it holds at the moment of the call.
     */
    val merchantFaceImage = MutableLiveData<String>(SessionHolder.profileStore.merchantProfile?.faceImage ?: "")

    /**
     * Sent as the record id by updateProfile. Nothing in this class reassigns it after
     * construction.
     */
    private var recordId: String? = UpdateCustProfilePostData.A2ARequest().body?.custProfile?.recordId

    private var aliasRecordId: String? = FaceImagePostData.A2ARequest().body?.custProfile?.faceImage

    val progressVisible = MutableLiveData<Boolean>()
    val contentVisible = MutableLiveData<Boolean>()
    val errorVisible = MutableLiveData<Boolean>(false)

    /**
     * Has no value until validateAddress runs.
     */
    val addressValid = MutableLiveData<Boolean>()
    /**
     * Stays false until validateNickName posts its first result.
     */
    val nickNameValid = MutableLiveData<Boolean>(false)

    var profileEvent = SingleLiveEvent<ProfileRepository.ClearResult>()

    /**
     * Two anchored runs of ASCII letters and digits, so a match needs at least two such characters
     * and nothing else. For example, "ab" and "a1" match, while "a", "a_b" and "a b" do not.
     */
    private val nickNamePattern = "^[A-Za-z0-9]+([A-Za-z0-9]+)$"

    /**
     * Sends a DeleteAliasIPS request that carries only the subscriber id and the given alias
     * record id, with the other alias fields set to null explicitly.
     */
    fun deleteAlias(aliasRecordId: String) {

        var nickNamePostData = NickNamePostData()
        nickNamePostData.a2ARequest?.header?.channel = "MO"
        nickNamePostData.a2ARequest?.header?.srvID = "DeleteAliasIPS"
        // toString is called on the possibly null subID itself, so a missing profile or subID is
        // sent as the text "null" rather than as a null field.
        nickNamePostData.a2ARequest?.body?.custProfile?.subID = SessionHolder.profileStore.custProfile?.subID.toString()
        nickNamePostData.a2ARequest?.body?.custProfile?.aliasValue = null
        nickNamePostData.a2ARequest?.body?.custProfile?.recordId = null
        nickNamePostData.a2ARequest?.body?.custProfile?.accounttype = null
        nickNamePostData.a2ARequest?.body?.custProfile?.accountRecordId = null
        nickNamePostData.a2ARequest?.body?.custProfile?.aliasRecordId = aliasRecordId

        // startWith makes the observer see Loading before the mapped response or mapped error.
        // onErrorReturn turns any upstream failure into a normal item, so the subscriber only ever
        // receives items.
        val disposable = DaoEndPoints.nickNameProcess(nickNamePostData)
            .compose(mapNetworkErrors())
            .compose(mapResponseErrors())
            .toFlowable()
            .map(ListBodyMapper)
            .onErrorReturn(ListErrorMapper)
            .startWith(ProfileRepository.ProfileFetchResult.Loading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { nickNameEvent.postValue(it) }
        disposable.addTo(disposables)

    }

    /**
     * Registers a new alias or updates an existing one depending on isEmailPhone. It reports on
     * nickNameEvent like deleteAlias, but through the second pair of list mappers.
     */
    fun saveAlias(alias: String, aliasRecordId: String, isEmailPhone: Boolean){

        var nickNamePostData = NickNamePostData()
        nickNamePostData.a2ARequest?.header?.channel = "MO"
        // When isEmailPhone is true, the request is UpdateAliasIPS with the given aliasRecordId
        // and a null recordId. When it is false, the request is RegisterAliasIPS with the session
        // recordID and a null aliasRecordId, so saveAlias("ab1", "7", false) ignores "7".
        nickNamePostData.a2ARequest?.header?.srvID = if (isEmailPhone) "UpdateAliasIPS" else "RegisterAliasIPS"
        nickNamePostData.a2ARequest?.body?.custProfile?.subID = SessionHolder.profileStore.custProfile?.subID.toString()
        nickNamePostData.a2ARequest?.body?.custProfile?.aliasValue = alias
        nickNamePostData.a2ARequest?.body?.custProfile?.recordId = (if (!isEmailPhone) SessionHolder.profileStore.custProfile?.recordID else null)
        // The account type and account record id come from the profile's selected account in both
        // modes.
        nickNamePostData.a2ARequest?.body?.custProfile?.accounttype = SessionHolder.profileStore.custProfile?.accountSelect?.accountType
        nickNamePostData.a2ARequest?.body?.custProfile?.accountRecordId = SessionHolder.profileStore.custProfile?.accountSelect?.accRecordId
        nickNamePostData.a2ARequest?.body?.custProfile?.aliasRecordId = (if (!isEmailPhone) null else aliasRecordId)


        val disposable = DaoEndPoints.nickNameProcess(nickNamePostData)
            .compose(mapNetworkErrors())
            .compose(mapResponseErrors())
            .toFlowable()
            .map(ListBodyMapper2)
            .onErrorReturn(ListErrorMapper2)
            .startWith(ProfileRepository.ProfileFetchResult.Loading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { nickNameEvent.postValue(it) }
        disposable.addTo(disposables)

    }



    /**
     * Trims the input first, so " ab " is judged as "ab" and passes. postValue lets this run off
     * the main thread, and the result reaches observers later on the main thread.
     */
    fun validateNickName(nickName: String) {
        val pattern: Pattern = Pattern.compile(nickNamePattern)
        nickNameValid.postValue(pattern.matcher(nickName.trim()).find())
    }

    /**
     * Valid only when all four fields are non-empty, and whitespace counts as content, so " "
     * passes. It sets value directly, so it must be called on the main thread.
     */
    fun validateAddress(buildingNumber: String, streetName: String, poBox: String, zipCode: String){
        addressValid.value = buildingNumber.length > 0 && streetName.length > 0 && poBox.length > 0 && zipCode.length > 0
    }

    /**
     * The customer branch delegates to repository.getCustProfile. The merchant branch builds its
     * own GetCustProf request keyed by the session merchant's OPID.
     */
    fun loadProfile() {
        // "0" loads the customer profile, "1" the merchant profile; any other login type does nothing
        val disposable: Disposable = when(EmptyText.text){
            "0" ->
                repository.getCustProfile()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { accountsEvent.postValue(it) }
            "1" -> {
                val merchantPostData = GetCustProfileMerchantPostData()
                merchantPostData.a2ARequest?.header?.srvID = "GetCustProf"
                // A missing merchant profile or OPID leaves opid null, since the safe-call chain
                // stops before toString.
                merchantPostData.a2ARequest?.body?.custProfile?.opid = SessionHolder.profileStore.merchantProfile?.oPID?.toString()

                DaoEndPoints.getCustProfileMerchant(merchantPostData)
                    .compose(mapNetworkErrors())
                    .compose(mapResponseErrors())
                    .toFlowable()
                    .map(MerchantProfileBodyMapper)
                    .onErrorReturn(MerchantProfileErrorMapper)
                    .startWith(DocOutcomes.FetchOutcome.Loading)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { merchantProfileEvent.postValue(it) }
            }
            else -> return
        }
        // Reached only from the two matched branches, because the else branch returns before
        // anything is subscribed.
        disposable.addTo(disposables)
    }

    /**
     * Fills every field of an UpdateCustProf request from the arguments, plus the session subID
     * and the stored recordId, and reports on updateProfileEvent.
     */
    @Suppress("LocalVariableName")
    fun updateProfile(SubscriberName: String, Alias: String, NationalityId: String, ZipCode: String, DateOfBirth: String, Country: String, CreationDate: String,
                      Gender: String, Occupation: String, Email: String, SecondaryMobNo: String, Languge: String, Address: String, POBox: String, Street: String,
                      builNo: Int) {
        val updatePostData = UpdateCustProfilePostData()
        updatePostData.a2ARequest?.header?.channel = "MO"
        updatePostData.a2ARequest?.header?.srvID = "UpdateCustProf"
        updatePostData.a2ARequest?.body?.custProfile?.subID = SessionHolder.profileStore.custProfile?.subID?.toString()
        updatePostData.a2ARequest?.body?.custProfile?.recordId = this.recordId
        updatePostData.a2ARequest?.body?.custProfile?.subscriberName = SubscriberName
        updatePostData.a2ARequest?.body?.custProfile?.alias = Alias
        updatePostData.a2ARequest?.body?.custProfile?.nationalityId = NationalityId
        updatePostData.a2ARequest?.body?.custProfile?.zipCode = ZipCode
        updatePostData.a2ARequest?.body?.custProfile?.dateOfBirth = DateOfBirth
        updatePostData.a2ARequest?.body?.custProfile?.country = Country
        updatePostData.a2ARequest?.body?.custProfile?.creationDate = CreationDate
        updatePostData.a2ARequest?.body?.custProfile?.gender = Gender
        updatePostData.a2ARequest?.body?.custProfile?.occupation = Occupation
        updatePostData.a2ARequest?.body?.custProfile?.email = Email
        updatePostData.a2ARequest?.body?.custProfile?.secondaryMobNo = SecondaryMobNo
        updatePostData.a2ARequest?.body?.custProfile?.language = Languge
        updatePostData.a2ARequest?.body?.custProfile?.address = Address
        updatePostData.a2ARequest?.body?.custProfile?.poBox = POBox
        updatePostData.a2ARequest?.body?.custProfile?.street = Street
        // The building number arrives as an Int and is sent as its decimal text, so 12 becomes
        // "12".
        updatePostData.a2ARequest?.body?.custProfile?.buildingNumber = builNo.toString()
        // The footer signature is sent as null.
        updatePostData.a2ARequest?.footer?.signature = null

        // Follows the same pipeline as the alias calls, except that the disposable is added
        // straight from subscribe.
        DaoEndPoints.updateProfile(updatePostData)
            .compose(mapNetworkErrors())
            .compose(mapResponseErrors())
            .toFlowable()
            .map(UpdateProfileBodyMapper)
            .onErrorReturn(UpdateProfileErrorMapper)
            .startWith(ProfileRepository.UpdateProfileResult.Loading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { updateProfileEvent.postValue(it) }
            .addTo(disposables)
    }

    /**
     * Each tab carries a fixed int tag: 0 for personal information and 1 for account management.
     */
    enum class Tabs(val tag: Int) {
        PersonalInformation(0),
        AccountManagement(1)
    }

    /** The profile picture last loaded for my profile, as AvatarImageTarget encodes it. */
    @JvmField
    var avatarBitmap: String? = null

    private val sendTokenRepository = ResendTokenRepository()
    val sendTokenResult = SingleLiveEvent<ResendTokenRepository.ResendResult>()

    /** Sends the customer a new one-time code, as the add-account view model does; its outcome comes to sendTokenResult. */
    fun sendNewToken() {
        // A missing profile or mobile number falls back to an empty string, which is still sent.
        val mobileNumber = SessionHolder.profileStore.profile?.mobileNumber ?: ""
        sendTokenRepository.resendNewToken(mobileNumber, false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { sendTokenResult.postValue(it) }
            .addTo(disposables)
    }

    /** Sends the merchant's picture (merchantFaceImage) with its OPID; the outcome comes to custProfileEvent. */
    fun submit() {
        // Unlike updateProfile, this request sets no channel in the header and sends only the face
        // image and OPID.
        val postData = UpdateCustProfileMerchantPostData()
        postData.a2ARequest?.header?.srvID = "UpdateCustProf"
        postData.a2ARequest?.body?.custProfile?.faceImage = merchantFaceImage.value
        postData.a2ARequest?.body?.custProfile?.oPID = SessionHolder.profileStore.merchantProfile?.oPID

        // The stream starts with SubmitOutcome.Empty instead of a Loading item. It goes to a
        // ProfileStatusObserver built with this view model rather than to a lambda.
        ApiClient.processService.updateCustProfileMerchant(postData)
            .compose(mapNetworkErrors())
            .compose(mapResponseErrors())
            .toFlowable()
            .map(ItemBodyMapper)
            .onErrorReturn(ItemErrorMapper)
            .startWith(DocOutcomes.SubmitOutcome.Empty)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ProfileStatusObserver<Any>(this))
            .addTo(disposables)
    }

    /**
     * clear disposes every pending subscription, so no result is posted after the view model is
     * gone. super.onCleared runs afterwards.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
