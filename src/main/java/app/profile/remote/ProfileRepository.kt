/*
 * Fetches and updates the signed-in customer's profile over the network and returns RxJava
 * Observables of sealed result states. Each request object gets channel "MO", a service ID and the
 * subID of the profile held in SessionHolder.session. The call then goes through the network and
 * response error mappers and is turned into an Observable. Each stream emits Loading first, then
 * one Success wrapping the response body, or one Failure, because onErrorReturn turns any error
 * into a value. getCustProfile reads the same shared session to decide whether to call the network
 * at all.
 */
package app.profile.remote

import a2a.custprofile.messages.GetCustFilePostData
import a2a.custprofile.messages.GetCustFileResponse
import a2a.custprofile.messages.NickNameResponse
import a2a.custprofile.messages.UpdateCustProfilePostData
import a2a.custprofile.messages.UpdateCustProfileResponse
import a2a.custprofile.messages.UpdateResponse
import com.google.gson.Gson
import app.network.api.ApiClient
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import com.a2a.madfooatcom.settings.myprofile.model.CustProfile
import io.reactivex.Observable
import io.reactivex.functions.Function
import retrofit2.Response
import unnamed.SessionHolder

@Suppress("unused")
class ProfileRepository {

    sealed class ProfileUpdateResult {
        object Loading : ProfileUpdateResult()
        data class Success(val response: UpdateResponse) : ProfileUpdateResult()
        data class Failure(val throwable: Throwable) : ProfileUpdateResult()
    }


    /* -------------------------------------------------------------------------------------------
        CustProfile
       ------------------------------------------------------------------------------------------- */
    sealed class ClearResult {
        object Loading : ClearResult()
        /**
         * The throwable is mutable and may be null, so readers must handle a Failure that carries
         * no cause.
         */
        data class Failure(var throwable: Throwable? = null) : ClearResult()
    }

    /**
     * A session without a custProfile gets a single GuestMode emission and no request or Loading;
     * otherwise the stream is Loading, then Success or Failure.
     */
    fun getCustProfile(): Observable<CustProfileResult> {
        val profile = SessionHolder.session.custProfile
        // GuestMode is a plain class, not an object or data class, so each call creates a new
        // instance and equality checks between instances fail; match it with "is".
        if (profile == null) return Observable.just(CustProfileResult.GuestMode())

        val filePostData = GetCustFilePostData()
        // The header fields are set through safe calls, so if a2ARequest or its header is null
        // these assignments are skipped without error.
        filePostData.a2ARequest?.header?.channel = "MO"
        filePostData.a2ARequest?.header?.srvID = "GetCustProf"
        filePostData.a2ARequest?.body?.custProfile?.subID = SessionHolder.session.custProfile?.subID?.toString()

        // return Observable
        return ApiClient.processService.getCustFile(filePostData)
            .mapNetworkErrors()
            .mapResponseErrors()
            .toObservable()
            .map(SuccessMapper)
            .onErrorReturn(FailureMapper)
            .startWith(CustProfileResult.Loading)
    }

    /**
     * This uses the same chain as updateCustProfile, differing only in the srvID sent.
     */
    fun updateSecondaryInfo(custProfile: CustProfile): Observable<UpdateProfileResult> {
        val postData = UpdateCustProfilePostData()
        postData.a2ARequest?.header?.channel = "MO"
        postData.a2ARequest?.header?.srvID = "UpdateSecondaryInfoCustMRZ"
        // The body now holds the caller's profile fields that the request declares, sent as
        // given, under the session's SubID.
        postData.a2ARequest?.body?.custProfile = Gson().run { fromJson(toJson(custProfile), UpdateCustProfilePostData.A2ARequest.Body.CustProfile::class.java) }
        // This overwrites any subID copied from the caller's profile, so the session's value is
        // always the one sent.
        postData.a2ARequest?.body?.custProfile?.subID = SessionHolder.session.custProfile?.subID?.toString()
        // The signature is set to null after the body is filled.
        postData.a2ARequest?.footer?.signature = null

        // return Observable
        return ApiClient.updateCustProfile(postData)
            .mapNetworkErrors()
            .mapResponseErrors()
            .toObservable()
            .map(UpdateSecondaryMrzSuccessMapper)
            .onErrorReturn(UpdateSecondaryMrzFailureMapper)
            .startWith(UpdateProfileResult.Loading)
    }

    fun updateCustProfile(custProfile: CustProfile): Observable<UpdateProfileResult> {
        val postData = UpdateCustProfilePostData()
        postData.a2ARequest?.header?.channel = "MO"
        postData.a2ARequest?.header?.srvID = "UpdateCustProfMRZ"
        // The Gson round trip copies only fields whose JSON names match the request's CustProfile
        // class and drops the rest. The subID on the next line then replaces whatever was copied.
        postData.a2ARequest?.body?.custProfile = Gson().run { fromJson(toJson(custProfile), UpdateCustProfilePostData.A2ARequest.Body.CustProfile::class.java) }
        postData.a2ARequest?.body?.custProfile?.subID = SessionHolder.session.custProfile?.subID?.toString()
        postData.a2ARequest?.footer?.signature = null

        // return Observable
        return ApiClient.updateCustProfile(postData)
            .mapNetworkErrors()
            .mapResponseErrors()
            .toObservable()
            .map(UpdateMrzSuccessMapper)
            .onErrorReturn(UpdateMrzFailureMapper)
            .startWith(UpdateProfileResult.Loading)
    }

    object SuccessMapper : Function<Response<GetCustFileResponse>, CustProfileResult> {
        override fun apply(response: Response<GetCustFileResponse>): CustProfileResult {
            // body() is null for an empty or unsuccessful response, and !! then throws. The
            // chain's onErrorReturn turns that into CustProfileResult.Failure.
            val body = response.body()!!
            return CustProfileResult.Success(body)
        }
    }

    object FailureMapper : Function<Throwable, CustProfileResult> {
        override fun apply(throwable: Throwable): CustProfileResult {
            return CustProfileResult.Failure(throwable)
        }
    }

    /**
     * This mapper and UpdateSecondaryMrzSuccessMapper have the same body, so both update streams
     * produce identical Success values.
     */
    object UpdateMrzSuccessMapper : Function<Response<UpdateCustProfileResponse>, UpdateProfileResult> {
        override fun apply(response: Response<UpdateCustProfileResponse>): UpdateProfileResult {
            val body = response.body()!!
            return UpdateProfileResult.Success(body)
        }
    }
    object UpdateMrzFailureMapper : Function<Throwable, UpdateProfileResult> {
        override fun apply(throwable: Throwable): UpdateProfileResult {
            return UpdateProfileResult.Failure(throwable)
        }
    }
    /**
     * This mapper throws the same way on a null body, which the secondary-info chain also turns
     * into a Failure.
     */
    object UpdateSecondaryMrzSuccessMapper : Function<Response<UpdateCustProfileResponse>, UpdateProfileResult> {
        override fun apply(response: Response<UpdateCustProfileResponse>): UpdateProfileResult {
            val body = response.body()!!
            return UpdateProfileResult.Success(body)
        }
    }
    object UpdateSecondaryMrzFailureMapper : Function<Throwable, UpdateProfileResult> {
        override fun apply(throwable: Throwable): UpdateProfileResult {
            return UpdateProfileResult.Failure(throwable)
        }
    }

    /**
     * These are the states emitted by getCustProfile; only this stream can emit GuestMode.
     */
    sealed class CustProfileResult {
        object Loading : CustProfileResult()
        class GuestMode : CustProfileResult()
        data class Success(val response: GetCustFileResponse) : CustProfileResult()
        data class Failure(val throwable: Throwable) : CustProfileResult()
    }

    /**
     * Both update methods emit these states, so a consumer cannot tell from the result which
     * service ID was called.
     */
    sealed class UpdateProfileResult {
        object Loading : UpdateProfileResult()
        data class Success(val response: UpdateCustProfileResponse) : UpdateProfileResult()
        data class Failure(val throwable: Throwable) : UpdateProfileResult()
    }

    sealed class ProfileFetchResult {
        object Loading : ProfileFetchResult()
        data class Success(val response: NickNameResponse) : ProfileFetchResult()
        data class Failure(val throwable: Throwable) : ProfileFetchResult()
    }

    sealed class ProfileSubmitResult {
        object Loading : ProfileSubmitResult()
        data class Success(val response: UpdateResponse) : ProfileSubmitResult()
        data class Failure(val throwable: Throwable) : ProfileSubmitResult()
    }
}
