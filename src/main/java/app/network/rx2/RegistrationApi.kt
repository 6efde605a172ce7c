/*
 * Sends a pending-customer registration step and reports its progress as a Flowable of
 * RegistrationResult. Every call starts with Loading and ends with either Success holding the
 * response body or Failure holding the error. Step "2" goes to a separate endpoint as a multipart
 * form, with the JSON request as one part and two image files as the others. Every other step
 * posts the request object directly. Both paths run the same error composition and mapping.
 */
package app.network.rx2

import app.api.validation.RegisterPostData
import app.api.validation.RegisterResponse
import app.network.api.ApiClient
import app.util.CryptoHelper
import retrofit2.Response
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import com.a2a.madfooatcom.registration.model.RegisterCustProfile
import com.google.gson.Gson
import java.io.File
import java.nio.charset.StandardCharsets
import io.reactivex.Flowable
import io.reactivex.functions.Function
import unnamed.SessionHolder
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class RegistrationApi {

    fun register(custProfile: RegisterCustProfile, stepNumber: String): Flowable<RegistrationResult> {
        val postData = RegisterPostData()
        postData.request?.body?.custProfile = custProfile
        postData.request?.body?.stepNumber = stepNumber
        postData.request?.footer?.signature = ""
        postData.request?.header?.srvID = "PendingRegisterCust"
        // The step is compared as a string, so only exactly "2" takes the multipart path and any
        // other value, including "02", takes the plain register call.
        return if (stepNumber == "2") {
            // Step two passes PIN and password through CryptoHelper and uploads the ID images as multipart
            postData.request?.body?.custProfile?.let {
                // Encryption must run before Gson serializes postData below, or the body part
                // would carry the plain values. If getInstance returns null, the safe call yields
                // null and the field is set to null.
                it.pin = CryptoHelper.getInstance()
                    ?.encrypt(SessionHolder.profileStore.key, it.pin)
            }
            postData.request?.body?.custProfile?.let {
                it.password = CryptoHelper.getInstance()
                    ?.encrypt(SessionHolder.profileStore.key, it.password)
            }
            val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            // The whole request, including the now-encrypted profile, goes as a UTF-8 JSON part
            // named "body" with no filename and no media type.
            builder.addPart(MultipartBody.Part.createFormData("body", null,
                RequestBody.create(null, Gson().toJson(postData).toByteArray(StandardCharsets.UTF_8))))
            // The string template turns a null docImage into the path "null". The file's bytes are
            // read when OkHttp writes the request, not here, so a missing file fails at send time.
            builder.addFormDataPart("frontimage",
                File("${custProfile.docImage}").name,
                RequestBody.create(MediaType.parse("application/octet-stream"),
                    File("${custProfile.docImage}")))
            builder.addFormDataPart("backimage",
                File("${custProfile.backImage}").name,
                RequestBody.create(MediaType.parse("application/octet-stream"),
                    File("${custProfile.backImage}")))
            val requestBody = builder.build()
            // The system property overrides the endpoint, and the built-in default is used when
            // the property is unset.
            ApiClient.processService.registerWithUrl(System.getProperty("madfooatcom.registerUrl", "https://wallet.example//Payments.eWalletAPIEncryption/api/base/UpdateUserProfile"),
                    requestBody)
                .compose(mapNetworkErrors())
                .compose(mapResponseErrors())
                .toFlowable()
                .map(RegistrationResponseMapper.UPDATE)
                .onErrorReturn(RegistrationErrorMapper.UPDATE)
                .startWith(RegistrationResult.Loading)
        } else {
            ApiClient.processService.register(postData)
                .compose(mapNetworkErrors())
                .compose(mapResponseErrors())
                .toFlowable()
                .map(RegistrationResponseMapper.REGISTER)
                .onErrorReturn(RegistrationErrorMapper.REGISTER)
                .startWith(RegistrationResult.Loading)
        }
    }

    /**
     * Both constants run the same apply, so choosing UPDATE or REGISTER does not change the mapped
     * result.
     */
    private enum class RegistrationResponseMapper : Function<Response<RegisterResponse>,
        RegistrationResult> {
        UPDATE, REGISTER;

        override fun apply(t: Response<RegisterResponse>): RegistrationResult {
            return RegistrationResult.Success(t.body()!!)
        }
    }

    /**
     * Both constants wrap any Throwable in Failure. This includes the exception thrown when a null
     * body reaches the response mapper's !!.
     */
    private enum class RegistrationErrorMapper : Function<Throwable, RegistrationResult> {
        UPDATE,
        REGISTER;

        override fun apply(t: Throwable): RegistrationResult {
            return RegistrationResult.Failure(t)
        }
    }

    sealed class RegistrationResult {
        data class Success(val response: RegisterResponse) : RegistrationResult()
        data class Failure(val throwable: Throwable) : RegistrationResult()
        object Loading : RegistrationResult()
    }
}
