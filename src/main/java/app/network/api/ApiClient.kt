/*
 * Declares the Retrofit contract for the calls the app makes to one server route, and a singleton
 * that holds the generated implementation. ApiClient builds ProcessService once through
 * ApiServiceFactory, when the object is first touched, and a few wrapper functions forward to it
 * unchanged. Each interface method posts its one argument, serialized by the factory's converter,
 * and returns a cold RxJava Single. That Single runs the HTTP call only when subscribed and emits
 * a Retrofit Response, so a non-2xx status arrives as a value to inspect rather than as an error.
 * Nearly every method posts to the same relative path, so the body type and the chosen method
 * decide the operation and the model the reply is read into.
 */
package app.network.api

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url
import retrofit2.Response
import io.reactivex.Single
import okhttp3.RequestBody
import app.network.retrofit.ApiServiceFactory

import com.a2a.madfooatcom.dashboard.model.DashboardMerchantResponse
import com.a2a.madfooatcom.dashboard.model.DashboardPostData
import com.a2a.madfooatcom.dashboard.model.DashboardResponse
import com.a2a.madfooatcom.donations.model.DonationsDetialsResponse
import com.a2a.madfooatcom.donations.model.DonationsResponse
import com.a2a.madfooatcom.efawateercom.model.BulkInquiryResponse
import com.a2a.madfooatcom.efawateercom.model.GetRegBillingResponse
import com.a2a.madfooatcom.efawateercom.model.PostpaidInquireResponse
import com.a2a.madfooatcom.efawateercom.model.PrepaidInquireResponse
import com.a2a.madfooatcom.financialServices.moneytransfer.model.CalculateFeesResponse
import com.a2a.madfooatcom.financialServices.moneytransfer.model.PaymentPurposesResponse
import com.a2a.madfooatcom.financialServices.pendingrequests.model.PendingTransactionResponse
import com.a2a.madfooatcom.login.model.GenerateTokenJwtPostData
import com.a2a.madfooatcom.login.model.GenerateTokenJwtResponse
import com.a2a.madfooatcom.login.model.MerchantSignInPostData
import com.a2a.madfooatcom.login.model.MerchantSignInResponse
import com.a2a.madfooatcom.login.model.SignInBiometricAuthenticationPostData
import com.a2a.madfooatcom.login.model.SignInPostData
import com.a2a.madfooatcom.login.model.SignInResponse
import com.a2a.madfooatcom.login.model.VersionPostData
import com.a2a.madfooatcom.login.model.VersionResponse
import com.a2a.madfooatcom.managebeneficiaries.model.AddBeneficiaryPostData
import com.a2a.madfooatcom.managebeneficiaries.model.EditBeneficiaryPostData
import com.a2a.madfooatcom.notifications.model.GetNotificationCustomerPostData
import com.a2a.madfooatcom.notifications.model.GetNotificationMerchantPostData
import com.a2a.madfooatcom.notifications.model.GetNotificationResponse
import com.a2a.madfooatcom.notifications.model.UpdateNotificationCustomerPostData
import com.a2a.madfooatcom.notifications.model.UpdateNotificationCustomerResponse
import com.a2a.madfooatcom.notifications.model.UpdateNotificationMerchantPostData
import com.a2a.madfooatcom.notifications.model.UpdateNotificationMerchantResponse
import com.a2a.madfooatcom.transaction.model.TransactionHistoryResponse

import app.about.data.AboutPostData
import app.about.data.AboutResponse
import app.biometric.registration.model.MerchantPostData
import app.biometric.registration.model.MerchantResponse
import app.biometric.registration.model.RegistrationBiometricAuthenticationPostData
import app.biometric.registration.model.RegistrationBiometricAuthenticationResponse
import app.changepin.model.ChangePinCustomerPostData
import app.changepin.model.ChangePinCustomerResponse
import app.changepin.model.ChangePinMerchantPostData
import app.changepin.model.ChangePinMerchantResponse
import app.changepassword.model.ChangePasswordCustomerPostData
import app.changepassword.model.ChangePasswordCustomerResponse
import app.changepassword.model.ChangePasswordMerchantPostData
import app.changepassword.model.ChangePasswordMerchantResponse
import app.a2a.language.sms.GetCustomerLanguageSmsRequest
import app.a2a.language.sms.GetCustomerLanguageSmsResponse
import app.a2a.language.sms.UpdateLanguageSmsRequest
import app.a2a.language.sms.UpdateLanguageSmsResponse
import app.contact.request.ContactUsPostData
import app.contact.request.ContactUsResponse
import app.merchant.notification.AllowNotificationMerchantPostData
import app.merchant.notification.AllowNotificationPostData
import app.merchant.notification.AllowNotificationResponse
import a2a.custprofile.messages.AddAccountPostData
import a2a.custprofile.messages.AliasesResponseData
import a2a.custprofile.messages.GetAliassesPostData
import a2a.custprofile.messages.GetCustFilePostData
import a2a.custprofile.messages.GetCustFileResponse
import a2a.custprofile.messages.GetCustProfileMerchantPostData
import a2a.custprofile.messages.GetCustProfileMerchantResponse
import a2a.custprofile.messages.NickNamePostData
import a2a.custprofile.messages.NickNameResponse
import a2a.custprofile.messages.SetAccountPrimaryPostData
import app.settings.profile.model.UpdateAccountPostData
import a2a.custprofile.messages.UpdateCustProfileMerchantPostData
import a2a.custprofile.messages.UpdateCustProfileMerchantResponse
import a2a.custprofile.messages.UpdateCustProfilePostData
import a2a.custprofile.messages.UpdateCustProfileResponse
import a2a.custprofile.messages.UpdateResponse
import a2a.custprofile.messages.UploadDocPostData
import app.privacy.policy.model.PrivacyPolicyPostData
import app.privacy.policy.model.PrivacyPolicyResponse
import auth.secondfactor.SecondFactorAuthenticationCustomerPostData
import auth.secondfactor.SecondFactorAuthenticationCustomerResponse
import auth.secondfactor.SecondFactorAuthenticationMerchantPostData
import auth.secondfactor.SecondFactorAuthenticationMerchantResponse
import app.agent.request.AgentListPostData
import app.agent.request.GetAgentListResponse
import app.agent.request.GetAtmListPostData
import app.agent.request.GetAtmListResponse
import app.agent.request.GetMerchantListPostData
import app.agent.request.GetMerchantListResponse
import app.bill.payment.CustomerPostData
import app.bill.payment.CustomerResponse
import app.bill.payment.MerchantPostData as BillMerchantPostData
import app.bill.payment.MirefenBillPaymentCustomerPostData
import app.bill.payment.BillPaymentCustomerResponse
import app.bill.payment.MirefenBillPaymentMerchantPostData
import app.bill.payment.MirefenBillServiceTypeLookupCustomerPostData
import app.bill.payment.MirefenBillServiceTypeLookupCustomerResponse
import app.beneficiary.model.CalculateFeesPostData
import app.financialservices.moneytransfer.model.PaymentPurposesPostData
import app.beneficiary.model.SendMoneyPostData
import app.beneficiary.model.SendMoneyResponse
import app.history.request.HistoryConfirmationPostData
import app.history.request.RequestTransactionHistoryPostData
import app.history.request.TransactionHistoryResponseData
import app.transaction.a2a.ApprovePendingRequestPostData
import app.transaction.a2a.PendingTransactionPostData
import app.requestmoney.model.RequestMoneyPostData
import app.transfer.request.BetweenMyAccountPostData
import a2a.beneficiary.merchant.AddBeneficiaryMerchantPostData
import a2a.beneficiary.merchant.AddBeneficiaryMerchantResponse
import a2a.beneficiary.merchant.AddBeneficiaryResponse
import a2a.beneficiary.merchant.DeleteBeneficiariesMerchantPostData
import a2a.beneficiary.merchant.DeleteBeneficiariesMerchantResponse
import a2a.beneficiary.merchant.DeleteBeneficiariesPostData
import a2a.beneficiary.merchant.DeleteBeneficiariesResponse
import a2a.beneficiary.merchant.EditBeneficiaryMerchantPostData
import a2a.beneficiary.merchant.EditBeneficiaryMerchantResponse
import a2a.beneficiary.merchant.EditBeneficiaryResponse
import a2a.beneficiary.merchant.GetBeneficaryPostData
import a2a.beneficiary.merchant.GetBeneficiaryResponse
import a2a.beneficiary.merchant.GetBeneficiaryMerchantPostData
import a2a.beneficiary.merchant.GetBeneficiaryMerchantResponse
import app.billing.request.AddBillMerchantPostData
import app.billing.request.PostpaidInquireMerchantPostData
import app.billing.request.AddBillPostData
import app.billing.request.PostpaidInquirePostData
import app.billing.request.AddBillResponse
import app.billing.request.PostpaidPayMerchantPostData
import app.billing.request.PostpaidPayPostData
import app.billing.request.PostpaidPayResponse
import app.billing.request.BillInquiryMerchantPostData
import app.billing.request.PrepaidInquireMerchantPostData
import app.billing.request.BillInquiryPostData
import app.billing.request.PrepaidInquirePostData
import app.billing.request.BillInquiryResponse
import app.billing.request.PrepaidPayMerchantPostData
import app.billing.request.PrepaidPayPostData
import app.billing.request.BillersListPostData
import app.billing.request.PrepaidPayResponse
import app.billing.request.BillersListResponse
import app.billing.request.RemoveBillMerchantPostData
import app.billing.request.RemoveBillPostData
import app.billing.request.BulkInquiryPostData
import app.billing.request.BulkPayListMerchantPostData
import app.billing.request.RemoveBillResponse
import app.billing.request.BulkPayListPostData
import app.billing.request.BulkPayListResponse
import app.billing.request.CategoryPostData
import app.billing.request.CategoryResponse
import app.billing.request.EditBillMerchantPostData
import app.billing.request.EditBillPostData
import app.billing.request.EditBillResponse
import app.billing.request.FeesCalcEWalletMerchantPostData
import app.billing.request.FeesCalcEWalletPostData
import app.billing.request.FeesCalcEWalletResponse
import app.billing.request.GetRegBillingMerchantPostData
import app.billing.request.GetRegBillingPostData
import app.signout.model.SignOutMerchantPostData
import app.signout.model.SignOutPostData
import app.signout.model.SignOutResponse
import app.model.ReturnPaymentPostData
import app.model.TransactionHistoryMerchantPostData
import app.model.TransactionHistoryMerchantResponse
import app.model.TransactionHistoryPostData
import app.a2a.model.ValidateOtpPostData
import app.otp.model.ValidateOtpResponse
import app.network.model.base.BaseResponse
import app.fees.model.Merchant2MerchantPostData
import app.fees.model.Merchant2MerchantQrPostData
import app.fees.model.Merchant2MerchantQrResponse
import app.fees.model.Person2MerchantPostData
import app.fees.model.Person2MerchantResponse
import app.business.post.Merchant2BusinessPostData
import app.business.post.Person2BusinessPostData
import app.business.post.Person2BusinessResponse
import app.transfer.person.model.ExpiryAfterPostData
import a2a.person2person.model.ExpiryAfterResponse
import a2a.person2person.model.Merchant2PersonPostData
import a2a.person2person.model.Person2PersonPostData
import a2a.person2person.model.Person2PersonResponse
import a2a.person2person.model.BeneficiaryResponse
import a2a.person2person.model.BeneficiaryMerchantResponse
import app.fees.model2.FeesCalcMerchantToBusinessPostData
import app.fees.model2.FeesCalcMerchantToMerchantPostData
import app.fees.model2.FeesCalcMerchantToPersonPostData
import app.fees.model2.FeesCalcResponse
import app.fees.model2.FeesCalcToBusinessPostData
import app.fees.model2.FeesCalcToMerchantPostData
import app.fees.model2.FeesCalcToPersonPostData
import app.qr.model.GenerateQrResponse
import app.qr.model.GenerateQrPostData
import app.payment.request.CompleteRequestPaymentPostData
import app.payment.request.CompleteRequestPaymentResponse
import app.payment.request.ConfirmRequestPaymentPostData
import app.payment.request.ConfirmRequestPaymentResponse
import app.payment.request.RequestPaymentPostData
import app.payment.request.RequestPaymentResponse
import app.dashboard.post.DashboardMerchantPostData
import app.api.validation.LookUpPostData
import app.api.validation.LookUpSpinnerResponse
import app.api.validation.RegisterPostData
import app.api.validation.RegisterResponse
import app.api.validation.TermsPostData
import app.api.validation.TermsResponse
import app.api.validation.ValidateMobileNumberRequest
import app.api.validation.ValidateMobileNumberResponse
import app.account.dto.CustomerAccountPostData
import app.account.dto.CustomerAccountResponse
import a2a.cashinatm.data.CashInAtmPostData
import a2a.cashinatm.data.CashInAtmResponse
import app.cashout.a2a.CalcFeesCashoutMerchantPostData
import app.cashout.a2a.CalcFeesCashoutMerchantResponse
import app.cashout.a2a.CalculateFeesCashOutPostData
import app.cashout.a2a.CalculateFeesCashOutResponseData
import app.cashout.a2a.CashOutATMMerchantPostData
import app.cashout.a2a.CashOutATMMerchantResponse
import app.cashout.a2a.CashOutATMPostData
import app.cashout.a2a.CashOutAtmResponseData
import app.cashout.a2a.CashOutAgentMerchantPostData
import app.cashout.a2a.CashOutAgentMerchantResponse
import app.cashout.a2a.CashOutAgentPostData
import app.cashout.a2a.CashOutAgentResponseData
import app.donations.model.DonationsConfirmationPostData
import app.donations.model.DonationsConfirmationResponse
import app.donations.model.DonationsDetailsPostData
import app.donations.model.DonationsPostData
import app.forgotpin.merchant.response.CreatePinCustomerPostData
import app.forgotpin.merchant.response.CreatePinCustomerResponse
import app.forgotpin.merchant.response.CreatePinMerchantPostData
import app.forgotpin.merchant.response.CreatePinMerchantResponse
import app.forgotpin.merchant.response.ForgotPinCustomerPostData
import app.forgotpin.merchant.response.ForgotPinCustomerResponse
import app.forgotpin.merchant.response.ForgotPinMerchantPostData
import app.forgotpin.merchant.response.ForgotPinMerchantResponse
import app.createpassword.model.CreatePasswordCustomerPostData
import app.createpassword.model.CreatePasswordCustomerResponse
import app.createpassword.model.CreatePasswordMerchantPostData
import app.createpassword.model.CreatePasswordMerchantResponse
import app.createpassword.model.ForgotPasswordCustomerPostData
import app.createpassword.model.ForgotPasswordCustomerResponse
import app.createpassword.model.ForgotPasswordMerchantPostData
import app.createpassword.model.ForgotPasswordMerchantResponse

/**
 * A Kotlin object has one instance per class loader. Its initializer, and so the createService
 * call, runs on the first access to any member, not at app start.
 */
object ApiClient {

    @JvmField
    var processService: ProcessService = ApiServiceFactory().createService(ProcessService::class.java)

    /**
     * The Kotlin compiler picks this overload from the argument's declared type. It forwards a
     * merchant body to the interface overload with the same parameter type, so the merchant and
     * customer paths send identical requests apart from the body.
     */
    fun postpaidPay(postpaidPayPostData: PostpaidPayMerchantPostData) = processService.postpaidPay(postpaidPayPostData)

    /**
     * The customer counterpart of the wrapper above. Both overloads infer
     * Single<Response<PostpaidPayResponse>>, so one subscriber can handle the merchant reply and
     * the customer reply alike.
     */
    fun postpaidPay(postpaidPayPostData: PostpaidPayPostData) = processService.postpaidPay(postpaidPayPostData)

    /**
     * The return type is inferred from the interface method through the expression body. Changing
     * the declared response type in ProcessService therefore changes this function's signature as
     * well, and every caller has to compile against the new type.
     */
    fun prepaidPay(prepaidPayPostData: PrepaidPayMerchantPostData) = processService.prepaidPay(prepaidPayPostData)

    /**
     * The customer prepaid payment wrapper. The reply decodes into PrepaidPayResponse, the same
     * model the merchant overload uses.
     */
    fun prepaidPay(prepaidPayPostData: PrepaidPayPostData) = processService.prepaidPay(prepaidPayPostData)

    /**
     * Returns Single<Response<UpdateCustProfileResponse>>. The merchant variant,
     * updateCustProfileMerchant, has no wrapper here and can only be reached through
     * processService.
     */
    fun updateCustProfile(
        mUpdateCustProfilePostData: UpdateCustProfilePostData
    ) = processService.updateCustProfile(mUpdateCustProfilePostData)

    // ********************************************* Registration *********************************************** \\

    fun lookUpRegistrationSpinner(
        lookUpRegistrationSpinnerPostData: LookUpPostData
    ) = processService.lookUpRegistrationSpinner(lookUpRegistrationSpinnerPostData)

    // ********************************************* END Registration ********************************************* \\

    // ******************************************** Service ****************************************** \\
    interface ProcessService {
        // Every method that names this path has it resolved against the base URL of the Retrofit
        // instance that built the service. Because the path has no leading slash, it is appended
        // to any path segment the base URL already carries instead of replacing it.
        @POST("api/base/A2AProcess")
        fun dashboard(@Body postData: DashboardPostData): Single<Response<DashboardResponse>>

        // The token comes back only inside the returned model. Nothing in this interface stores
        // it, so whatever the reply carries must be kept by the subscriber if later calls need it.
        @POST("api/base/A2AProcess")
        fun generateTokenJwt(@Body generateTokenJwtPostData: GenerateTokenJwtPostData): Single<Response<GenerateTokenJwtResponse>>

        // The reply decodes into MerchantSignInResponse. merchantSignInBiometric, near the end of
        // the interface, reads the same model from a biometric body, so both merchant sign-in
        // paths can share one handler.
        @POST("api/base/A2AProcess")
        fun merchantSignIn(
            @Body merchantSignInPostData: MerchantSignInPostData
        ): Single<Response<MerchantSignInResponse>>


        // This method takes the same body type as merchantSignInBiometric. The two differ only in
        // the model they decode, so the method the caller picks decides whether the reply is
        // parsed as SignInResponse or MerchantSignInResponse.
        @POST("api/base/A2AProcess")
        fun signInBiometric(
            @Body signInPostData: SignInBiometricAuthenticationPostData
        ): Single<Response<SignInResponse>>

        // Shares SignInResponse with signInBiometric, so a customer sign-in by either route yields
        // the same result type.
        @POST("api/base/A2AProcess")
        fun signIn(
            @Body signInPostData: SignInPostData
        ): Single<Response<SignInResponse>>

        // The parameter has the same name as the method. Retrofit ignores parameter names for
        // @Body, so renaming it changes nothing on the wire.
        @POST("api/base/A2AProcess")
        fun version(
            @Body version: VersionPostData
        ): Single<Response<VersionResponse>>

        // The body is the customer AddBeneficiaryPostData, and the reply model,
        // AddBeneficiaryResponse, is imported from the merchant beneficiary package. The merchant
        // add call decodes into AddBeneficiaryMerchantResponse instead, so the two replies are
        // different types.
        @POST("api/base/A2AProcess")
        fun addBeneficiary(
            @Body addBeneficiaryPostData: AddBeneficiaryPostData
        ): Single<Response<AddBeneficiaryResponse>>

        // This method pairs with editBeneficiaryMerchant. Each side has its own body and response
        // type, so passing the other side's body will not compile.
        @POST("api/base/A2AProcess")
        fun editBeneficiary(
            @Body editBeneficiaryPostData: EditBeneficiaryPostData
        ): Single<Response<EditBeneficiaryResponse>>

        // The customer and merchant notification fetches send different bodies but decode into one
        // GetNotificationResponse, so the code that reads the list can be shared.
        @POST("api/base/A2AProcess")
        fun getNotificationCustomer(
            @Body getNotificationCustomerPostData: GetNotificationCustomerPostData
        ): Single<Response<GetNotificationResponse>>

        // The merchant fetch. Only the body type separates it from the customer fetch above,
        // because the path and the response model are the same.
        @POST("api/base/A2AProcess")
        fun getNotificationMerchant(
            @Body getNotificationMerchantPostData: GetNotificationMerchantPostData
        ): Single<Response<GetNotificationResponse>>

        // Unlike the fetches, the customer and merchant notification updates decode into separate
        // response types. A change to one update model does not affect the other.
        @POST("api/base/A2AProcess")
        fun updateNotificationCustomer(
            @Body updateNotificationCustomerPostData: UpdateNotificationCustomerPostData
        ): Single<Response<UpdateNotificationCustomerResponse>>

        // The merchant side of the notification update. Its reply is
        // UpdateNotificationMerchantResponse, not the customer model.
        @POST("api/base/A2AProcess")
        fun updateNotificationMerchant(
            @Body updateNotificationMerchantPostData: UpdateNotificationMerchantPostData
        ): Single<Response<UpdateNotificationMerchantResponse>>

        // Declared on one line with the same path as the rest. The reply decodes into
        // AboutResponse.
        @POST("api/base/A2AProcess")
        fun aboutUWallet(@Body postData: AboutPostData): Single<Response<AboutResponse>>

        // The name merchant is overloaded. This one takes the biometric registration
        // MerchantPostData, and another further down takes the bill payment type imported as
        // BillMerchantPostData. The import alias lets both types live in this file, and the
        // argument type chooses the method.
        @POST("api/base/A2AProcess")
        fun merchant(@Body postData: MerchantPostData): Single<Response<MerchantResponse>>

        // The biometric registration call. It has its own body and response model, separate from
        // the biometric sign-in methods that use SignInBiometricAuthenticationPostData.
        @POST("api/base/A2AProcess")
        fun registrationBiometricAuthentication(@Body postData: RegistrationBiometricAuthenticationPostData): Single<Response<RegistrationBiometricAuthenticationResponse>>

        // The customer and merchant PIN changes are separate methods with separate response types,
        // unlike the password change, which overloads one name.
        @POST("api/base/A2AProcess")
        fun changePinCustomer(
            @Body changePinCustomerPostData: ChangePinCustomerPostData
        ): Single<Response<ChangePinCustomerResponse>>

        // The merchant PIN change. Its reply decodes into ChangePinMerchantResponse.
        @POST("api/base/A2AProcess")
        fun changePinMerchant(
            @Body changePinMerchantPostData: ChangePinMerchantPostData
        ): Single<Response<ChangePinMerchantResponse>>

        // changePassword is overloaded with the merchant version below. Retrofit caches each
        // method's parsed request settings by its reflected Method, so same-named methods with
        // different parameter types are handled independently.
        @POST("api/base/A2AProcess")
        fun changePassword(
            @Body changePasswordCustomerPostData: ChangePasswordCustomerPostData
        ): Single<Response<ChangePasswordCustomerResponse>>

        // The merchant overload. The caller's argument type alone decides whether the reply is
        // read as ChangePasswordMerchantResponse or as the customer model.
        @POST("api/base/A2AProcess")
        fun changePassword(
            @Body changePasswordMerchantPostData: ChangePasswordMerchantPostData
        ): Single<Response<ChangePasswordMerchantResponse>>

        // Named with Request and Response rather than PostData, but it travels the same way: one
        // JSON body posted to the shared path.
        @POST("api/base/A2AProcess")
        fun getCustomerLanguageSms(@Body request: GetCustomerLanguageSmsRequest): Single<Response<GetCustomerLanguageSmsResponse>>

        // The SMS language update. Its reply model is distinct from the one the language read
        // uses.
        @POST("api/base/A2AProcess")
        fun updateLanguageSms(@Body request: UpdateLanguageSmsRequest): Single<Response<UpdateLanguageSmsResponse>>

        // Posts the contact form body. The reply decodes into ContactUsResponse.
        @POST("api/base/A2AProcess")
        fun contactUs(
            @Body contactUsPostData: ContactUsPostData
        ): Single<Response<ContactUsResponse>>


        // The merchant and customer notification permission calls share AllowNotificationResponse,
        // so the same result handling fits both.
        @POST("api/base/A2AProcess")
        fun allowNotificationMerchant(
            @Body allowNotificationMerchantPostData: AllowNotificationMerchantPostData
        ): Single<Response<AllowNotificationResponse>>

        // The customer permission call. Only the body type separates it from
        // allowNotificationMerchant.
        @POST("api/base/A2AProcess")
        fun allowNotification(
            @Body allowNotificationPostData: AllowNotificationPostData
        ): Single<Response<AllowNotificationResponse>>

        // addAccount, setAccountPrimary, updateAccount, uploadDoc, approvePendingRequest,
        // betweenMyAccount and returnPayment all decode into UpdateResponse. A change to that
        // model touches every one of them.
        @POST("api/base/A2AProcess")
        fun addAccount(
            @Body addAccountPostData: AddAccountPostData
        ): Single<Response<UpdateResponse>>

        // The method name keeps its spelling as written. Retrofit does not send it, so only Kotlin
        // callers depend on it.
        @POST("api/base/A2AProcess")
        fun getAliasses(
            @Body getAliassesPostData: GetAliassesPostData
        ): Single<Response<AliasesResponseData>>

        // Fetches the customer file. The reply decodes into GetCustFileResponse.
        @POST("api/base/A2AProcess")
        fun getCustFile(
            @Body getCustFilePostData: GetCustFilePostData
        ): Single<Response<GetCustFileResponse>>


        // The merchant profile read. It pairs with updateCustProfileMerchant, which writes it back
        // with its own body and response types.
        @POST("api/base/A2AProcess")
        fun getCustProfileMerchant(
            @Body getCustProfileMerchantPostData: GetCustProfileMerchantPostData
        ): Single<Response<GetCustProfileMerchantResponse>>

        // Sends NickNamePostData. Unlike the other account calls, it reads its own
        // NickNameResponse rather than UpdateResponse.
        @POST("api/base/A2AProcess")
        fun nickName(
            @Body nickNamePostData: NickNamePostData
        ): Single<Response<NickNameResponse>>

        // Reads UpdateResponse, like the other account changes, so the caller checks the same
        // fields to tell whether the primary account changed.
        @POST("api/base/A2AProcess")
        fun setAccountPrimary(
            @Body setAccountPrimaryPostData: SetAccountPrimaryPostData
        ): Single<Response<UpdateResponse>>

        // The body type comes from app.settings.profile.model, while the neighbouring account
        // calls take types from a2a.custprofile.messages. All of them share the UpdateResponse
        // reply.
        @POST("api/base/A2AProcess")
        fun updateAccount(
            @Body updateAccountPostData: UpdateAccountPostData
        ): Single<Response<UpdateResponse>>

        // This call has no ApiClient wrapper, unlike updateCustProfile, and is reached through
        // processService directly.
        @POST("api/base/A2AProcess")
        fun updateCustProfileMerchant(
            @Body updateCustProfileMerchantPostData: UpdateCustProfileMerchantPostData
        ): Single<Response<UpdateCustProfileMerchantResponse>>


        // This is the target of the ApiClient.updateCustProfile wrapper. Changing its parameter or
        // return type changes that wrapper's signature too.
        @POST("api/base/A2AProcess")
        fun updateCustProfile(
            @Body updateCustProfilePostData: UpdateCustProfilePostData
        ): Single<Response<UpdateCustProfileResponse>>


        // The document travels inside the @Body object. There is no multipart annotation, so it
        // goes through the same converter as every other body.
        @POST("api/base/A2AProcess")
        fun uploadDoc(
            @Body uploadDocPostData: UploadDocPostData
        ): Single<Response<UpdateResponse>>

        // Posts PrivacyPolicyPostData and decodes the reply into PrivacyPolicyResponse.
        @POST("api/base/A2AProcess")
        fun privacyPolicy(
            @Body privacyPolicyPostData: PrivacyPolicyPostData
        ): Single<Response<PrivacyPolicyResponse>>

        // Customer second-factor check. Its merchant counterpart below uses different body and
        // response types, so the two cannot be interchanged.
        @POST("api/base/A2AProcess")
        fun secondFactorAuthenticationCustomer(
            @Body secondFactorAuthenticationCustomerPostData: SecondFactorAuthenticationCustomerPostData
        ):  Single<Response<SecondFactorAuthenticationCustomerResponse>>

        // The merchant second-factor check. Its reply is read as
        // SecondFactorAuthenticationMerchantResponse.
        @POST("api/base/A2AProcess")
        fun secondFactorAuthenticationMerchant(
            @Body secondFactorAuthenticationMerchantPostData: SecondFactorAuthenticationMerchantPostData
        ): Single<Response<SecondFactorAuthenticationMerchantResponse>>

        // Shares AgentListPostData with getAgents. The two send the same request and differ only
        // in the model the reply is decoded into.
        @POST("api/base/A2AProcess")
        fun getAgentList(
            @Body agentListPostData: AgentListPostData
        ): Single<Response<GetAgentListResponse>>

        // The ATM list. getAtms sends the same body but decodes into the locator AtmsResponse.
        @POST("api/base/A2AProcess")
        fun getAtmList(
            @Body getAtmListPostData: GetAtmListPostData
        ): Single<Response<GetAtmListResponse>>

        // The merchant list. getMerchants posts the same body and reads the locator
        // MerchantsResponse.
        @POST("api/base/A2AProcess")
        fun getMerchantList(
            @Body getMerchantListPostData: GetMerchantListPostData
        ): Single<Response<GetMerchantListResponse>>

        // The same operations read into the map screen's models.
        @POST("api/base/A2AProcess")
        fun getAgents(@Body agentListPostData: AgentListPostData): Single<Response<com.a2a.madfooatcom.locator.model.AgentsResponse>>

        // The return type is written with its full package name because AtmsResponse is not
        // imported here.
        @POST("api/base/A2AProcess")
        fun getAtms(@Body getAtmListPostData: GetAtmListPostData): Single<Response<com.a2a.madfooatcom.locator.model.AtmsResponse>>

        // As with getAtms, the model is named in full. Only the response class distinguishes this
        // from getMerchantList.
        @POST("api/base/A2AProcess")
        fun getMerchants(@Body getMerchantListPostData: GetMerchantListPostData): Single<Response<com.a2a.madfooatcom.locator.model.MerchantsResponse>>

        // customer and customerAlt are identical in body type, path and response type. They send
        // the same request and parse the reply the same way, and the second name only separates
        // call sites.
        @POST("api/base/A2AProcess")
        fun customer(
            @Body customerPostData: CustomerPostData
        ): Single<Response<CustomerResponse>>

        // The bill payment merchant lookup. It reads CustomerResponse, the same model as customer,
        // so both user kinds yield one result type.
        @POST("api/base/A2AProcess")
        fun merchant(
            @Body merchantPostData: BillMerchantPostData
        ): Single<Response<CustomerResponse>>

        // The customer and merchant bill payments both decode into BillPaymentCustomerResponse,
        // despite the name of that model.
        @POST("api/base/A2AProcess")
        fun billPaymentCustomer(
            @Body billPaymentCustomerPostData: MirefenBillPaymentCustomerPostData
        ): Single<Response<BillPaymentCustomerResponse>>

        // The merchant payment. The body type alone separates it from billPaymentCustomer.
        @POST("api/base/A2AProcess")
        fun billPaymentMerchant(
            @Body billPaymentMerchantPostData: MirefenBillPaymentMerchantPostData
        ): Single<Response<BillPaymentCustomerResponse>>

        // The service type lookup. Only a customer variant is declared in this interface.
        @POST("api/base/A2AProcess")
        fun billServiceTypeLookupCustomer(
            @Body billServiceTypeLookupCustomerPostData: MirefenBillServiceTypeLookupCustomerPostData
        ): Single<Response<MirefenBillServiceTypeLookupCustomerResponse>>

        // The body type comes from app.beneficiary.model and the response from the money transfer
        // package. Nothing here links a fee quote to a later sendMoney call, so any link has to
        // travel in the bodies themselves.
        @POST("api/base/A2AProcess")
        fun calculateFees(
            @Body calculateFeesPostData: CalculateFeesPostData
        ): Single<Response<CalculateFeesResponse>>

        // Fetches payment purposes. The reply decodes into PaymentPurposesResponse.
        @POST("api/base/A2AProcess")
        fun paymentPurposes(
            @Body paymentPurposesPostData: PaymentPurposesPostData
        ): Single<Response<PaymentPurposesResponse>>

        // Sends a transfer built from SendMoneyPostData and reads SendMoneyResponse.
        @POST("api/base/A2AProcess")
        fun sendMoney(
            @Body sendMoneyPostData: SendMoneyPostData
        ): Single<Response<SendMoneyResponse>>

        // The reply is read only for its header's result, the message the app shows.
        @POST("api/base/A2AProcess")
        fun historyConfirmation(
            @Body historyConfirmationPostData: HistoryConfirmationPostData
        ): Single<Response<app.model.header.A2AResponseWrapper>>

        // This is one of three history calls, alongside transactionHistory and
        // transactionHistoryMerchant. Each has its own body and response model, so their results
        // are not interchangeable.
        @POST("api/base/A2AProcess")
        fun requestTransactionHistory(
            @Body requestTransactionHistoryPostData: RequestTransactionHistoryPostData
        ): Single<Response<TransactionHistoryResponseData>>

        // The approval is read as UpdateResponse, while the pending list itself comes from
        // pendingTransaction.
        @POST("api/base/A2AProcess")
        fun approvePendingRequest(
            @Body approvePendingRequestPostData: ApprovePendingRequestPostData
        ): Single<Response<UpdateResponse>>

        // Lists pending transactions into PendingTransactionResponse. An approval goes through
        // approvePendingRequest with its own body.
        @POST("api/base/A2AProcess")
        fun pendingTransaction(
            @Body pendingTransactionPostData: PendingTransactionPostData
        ): Single<Response<PendingTransactionResponse>>

        // This is the only method that reads BaseResponse. Callers get only the fields that base
        // model defines.
        @POST("api/base/A2AProcess")
        fun requestMoney(
            @Body requestMoneyPostData: RequestMoneyPostData
        ): Single<Response<BaseResponse>>

        // A transfer between the user's own accounts. Its reply is the shared UpdateResponse.
        @POST("api/base/A2AProcess")
        fun betweenMyAccount(
            @Body betweenMyAccountPostData: BetweenMyAccountPostData
        ): Single<Response<UpdateResponse>>

        // The merchant add has its own response type, AddBeneficiaryMerchantResponse, unlike the
        // customer add.
        @POST("api/base/A2AProcess")
        fun addBeneficiaryMerchant(
            @Body addBeneficiaryMerchantPostData: AddBeneficiaryMerchantPostData
        ): Single<Response<AddBeneficiaryMerchantResponse>>

        // The merchant and customer deletes have parallel but separate body and response types.
        @POST("api/base/A2AProcess")
        fun deleteBeneficiariesMerchant(
            @Body deleteBeneficiariesMerchantPostData: DeleteBeneficiariesMerchantPostData
        ): Single<Response<DeleteBeneficiariesMerchantResponse>>

        // The customer delete. It reads DeleteBeneficiariesResponse.
        @POST("api/base/A2AProcess")
        fun deleteBeneficiaries(
            @Body deleteBeneficiariesPostData: DeleteBeneficiariesPostData
        ): Single<Response<DeleteBeneficiariesResponse>>

        // The merchant edit. It reads EditBeneficiaryMerchantResponse, not the customer
        // EditBeneficiaryResponse.
        @POST("api/base/A2AProcess")
        fun editBeneficiaryMerchant(
            @Body editBeneficiaryMerchantPostData: EditBeneficiaryMerchantPostData
        ): Single<Response<EditBeneficiaryMerchantResponse>>

        // Decodes into BeneficiaryResponse from the person2person package. getBeneficiaryAlt sends
        // the same body and decodes into GetBeneficiaryResponse, so the method called decides the
        // model.
        @POST("api/base/A2AProcess")
        fun getBeneficary(
            @Body getBeneficisPostData: GetBeneficaryPostData
        ): Single<Response<BeneficiaryResponse>>

        // Reads GetBeneficiaryMerchantResponse. getBeneficiaryMerchantAlt sends the same body into
        // BeneficiaryMerchantResponse.
        @POST("api/base/A2AProcess")
        fun getBeneficiaryMerchant(
            @Body getBeneficaryMerchantPostData: GetBeneficiaryMerchantPostData
        ): Single<Response<GetBeneficiaryMerchantResponse>>

        // The merchant and customer postpaid inquiries share PostpaidInquireResponse.
        @POST("api/base/A2AProcess")
        fun postpaidInquireMerchant(
            @Body postpaidInquireMerchantPostData: PostpaidInquireMerchantPostData
        ): Single<Response<PostpaidInquireResponse>>

        // The merchant and customer bill adds both decode into AddBillResponse.
        @POST("api/base/A2AProcess")
        fun addBillMerchant(
            @Body addBillMerchantPostData: AddBillMerchantPostData
        ): Single<Response<AddBillResponse>>

        // The customer postpaid inquiry. Only the body type separates it from the merchant one.
        @POST("api/base/A2AProcess")
        fun postpaidInquire(
            @Body postpaidInquirePostData: PostpaidInquirePostData
        ): Single<Response<PostpaidInquireResponse>>

        // The customer bill add. It reads the shared AddBillResponse.
        @POST("api/base/A2AProcess")
        fun addBill(
            @Body addBillPostData: AddBillPostData
        ): Single<Response<AddBillResponse>>

        // This is the target of the merchant postpaidPay wrapper in ApiClient. Both postpaidPay
        // overloads read PostpaidPayResponse.
        @POST("api/base/A2AProcess")
        fun postpaidPay(@Body postData: PostpaidPayMerchantPostData): Single<Response<PostpaidPayResponse>>

        // The customer overload, and the target of the other postpaidPay wrapper.
        @POST("api/base/A2AProcess")
        fun postpaidPay(@Body postData: PostpaidPayPostData): Single<Response<PostpaidPayResponse>>

        // The merchant and customer prepaid inquiries share PrepaidInquireResponse.
        @POST("api/base/A2AProcess")
        fun prepaidInquireMerchant(
            @Body prepaidInquireMerchantPostData: PrepaidInquireMerchantPostData
        ): Single<Response<PrepaidInquireResponse>>

        // The bill inquiries, merchant and customer, share BillInquiryResponse.
        @POST("api/base/A2AProcess")
        fun billInquiryMerchant(
            @Body billInquiryMerchantPostData: BillInquiryMerchantPostData
        ): Single<Response<BillInquiryResponse>>

        // The customer prepaid inquiry. It reads the shared PrepaidInquireResponse.
        @POST("api/base/A2AProcess")
        fun prepaidInquire(
            @Body prepaidInquirePostData: PrepaidInquirePostData
        ): Single<Response<PrepaidInquireResponse>>

        // The customer bill inquiry. Only the body type separates it from billInquiryMerchant.
        @POST("api/base/A2AProcess")
        fun billInquiry(
            @Body billInquiryPostData: BillInquiryPostData
        ): Single<Response<BillInquiryResponse>>


        // This is the target of the merchant prepaidPay wrapper. Both overloads decode into
        // PrepaidPayResponse.
        @POST("api/base/A2AProcess")
        fun prepaidPay(@Body postData: PrepaidPayMerchantPostData): Single<Response<PrepaidPayResponse>>

        // The customer overload, and the target of the other prepaidPay wrapper.
        @POST("api/base/A2AProcess")
        fun prepaidPay(@Body postData: PrepaidPayPostData): Single<Response<PrepaidPayResponse>>

        // Fetches the billers list into BillersListResponse. Only a single variant is declared.
        @POST("api/base/A2AProcess")
        fun billersList(
            @Body billersListPostData: BillersListPostData
        ): Single<Response<BillersListResponse>>

        // The merchant and customer bill removals share RemoveBillResponse.
        @POST("api/base/A2AProcess")
        fun removeBillMerchant(
            @Body removeBillMerchantPostData: RemoveBillMerchantPostData
        ): Single<Response<RemoveBillResponse>>

        // The customer removal. It reads RemoveBillResponse.
        @POST("api/base/A2AProcess")
        fun removeBill(
            @Body removeBillPostData: RemoveBillPostData
        ): Single<Response<RemoveBillResponse>>

        // The bulk inquiry has a single variant that serves both caller kinds through one body
        // type.
        @POST("api/base/A2AProcess")
        fun bulkInquiry(
            @Body bulkInquiryPostData: BulkInquiryPostData
        ): Single<Response<BulkInquiryResponse>>

        // The merchant and customer bulk pay lists share BulkPayListResponse.
        @POST("api/base/A2AProcess")
        fun bulkPayListMerchant(
            @Body bulkPayListMerchantPostData: BulkPayListMerchantPostData
        ): Single<Response<BulkPayListResponse>>

        // The customer bulk pay list. Only the body type separates it from the merchant call.
        @POST("api/base/A2AProcess")
        fun bulkPayList(
            @Body bulkPayListPostData: BulkPayListPostData
        ): Single<Response<BulkPayListResponse>>

        // Fetches categories. The reply decodes into CategoryResponse.
        @POST("api/base/A2AProcess")
        fun category(
            @Body categoryPostData: CategoryPostData
        ): Single<Response<CategoryResponse>>


        // The merchant and customer bill edits share EditBillResponse.
        @POST("api/base/A2AProcess")
        fun editBillMerchant(
            @Body editBillMerchantPostData: EditBillMerchantPostData
        ): Single<Response<EditBillResponse>>


        // The customer bill edit. It reads EditBillResponse.
        @POST("api/base/A2AProcess")
        fun editBill(
            @Body editBillPostData: EditBillPostData
        ): Single<Response<EditBillResponse>>

        // The merchant and customer e-wallet fee calculations share FeesCalcEWalletResponse.
        @POST("api/base/A2AProcess")
        fun feesCalcEWalletMerchant(
            @Body feesCalcEWalletMerchantPostData: FeesCalcEWalletMerchantPostData
        ): Single<Response<FeesCalcEWalletResponse>>


        // The customer variant. Only its body type differs from feesCalcEWalletMerchant.
        @POST("api/base/A2AProcess")
        fun feesCalcEWallet(
            @Body feesCalcEWalletPostData: FeesCalcEWalletPostData
        ): Single<Response<FeesCalcEWalletResponse>>

        // The merchant and customer registered billing reads share GetRegBillingResponse.
        @POST("api/base/A2AProcess")
        fun getRegBillingMerchant(
            @Body getRegBillingMerchantPostData: GetRegBillingMerchantPostData
        ): Single<Response<GetRegBillingResponse>>


        // The customer read of registered billings.
        @POST("api/base/A2AProcess")
        fun getRegBilling(
            @Body getRegBillingPostData: GetRegBillingPostData
        ): Single<Response<GetRegBillingResponse>>

        // The merchant and customer sign-outs both decode into SignOutResponse.
        @POST("api/base/A2AProcess")
        fun signOutMerchant(
            @Body signOutMerchantPostData: SignOutMerchantPostData
        ): Single<Response<SignOutResponse>>

        // The customer sign-out. Nothing here clears local state, so that is left to the
        // subscriber.
        @POST("api/base/A2AProcess")
        fun signOut(
            @Body signOutPostData: SignOutPostData
        ): Single<Response<SignOutResponse>>


        // Reads the shared UpdateResponse, so a change to that model affects this call too.
        @POST("api/base/A2AProcess")
        fun returnPayment(
            @Body returnPaymentPostData: ReturnPaymentPostData
        ): Single<Response<UpdateResponse>>

        // The merchant history. It reads TransactionHistoryMerchantResponse.
        @POST("api/base/A2AProcess")
        fun transactionHistoryMerchant(
            @Body transactionHistoryMerchantPostData: TransactionHistoryMerchantPostData
        ): Single<Response<TransactionHistoryMerchantResponse>>

        // The customer history. It reads TransactionHistoryResponse from the transaction model
        // package.
        @POST("api/base/A2AProcess")
        fun transactionHistory(
            @Body transactionHistoryPostData: TransactionHistoryPostData
        ): Single<Response<TransactionHistoryResponse>>

        // Shares ValidateOtpPostData with validateNewToken. This method reads ValidateOtpResponse.
        @POST("api/base/A2AProcess")
        fun validateOtp(@Body request: ValidateOtpPostData): Single<Response<ValidateOtpResponse>>

        // Posts the same body as validateOtp but reads app.a2a.model.A2AResponseWrapper. That
        // class differs from the app.model.header wrapper used by historyConfirmation, so both are
        // named in full.
        @POST("api/base/A2AProcess")
        fun validateNewToken(@Body request: ValidateOtpPostData): Single<Response<app.a2a.model.A2AResponseWrapper>>

        // Reads Person2MerchantResponse, the same model person2Merchant uses.
        @POST("api/base/A2AProcess")
        fun merchant2Merchant(@Body merchant2MerchantPostData: Merchant2MerchantPostData): Single<Response<Person2MerchantResponse>>

        // The QR variant. It has its own body and Merchant2MerchantQrResponse.
        @POST("api/base/A2AProcess")
        fun merchant2MerchantQr(@Body merchant2MerchantQrPostData: Merchant2MerchantQrPostData): Single<Response<Merchant2MerchantQrResponse>>

        // The parameter is named merchant2MerchantPostData, but its type is
        // Person2MerchantPostData. The name has no effect on the request.
        @POST("api/base/A2AProcess")
        fun person2Merchant(@Body merchant2MerchantPostData: Person2MerchantPostData): Single<Response<Person2MerchantResponse>>

        // The merchant and person business transfers both decode into Person2BusinessResponse.
        @POST("api/base/A2AProcess")
        fun merchant2Business(@Body merchant2BusinessPostData: Merchant2BusinessPostData): Single<Response<Person2BusinessResponse>>

        // The person business transfer. It reads the shared Person2BusinessResponse.
        @POST("api/base/A2AProcess")
        fun person2Business(@Body person2BusinessPostData: Person2BusinessPostData): Single<Response<Person2BusinessResponse>>

        // The body comes from app.transfer.person.model and the reply from
        // a2a.person2person.model.
        @POST("api/base/A2AProcess")
        fun expiryAfter(@Body expiryAfterPostData: ExpiryAfterPostData): Single<Response<ExpiryAfterResponse>>

        // The merchant and person transfers to a person both read Person2PersonResponse.
        @POST("api/base/A2AProcess")
        fun merchant2Person(@Body merchant2PersonPostData: Merchant2PersonPostData): Single<Response<Person2PersonResponse>>

        // The person-to-person transfer. Only the body type separates it from merchant2Person.
        @POST("api/base/A2AProcess")
        fun person2Person(@Body person2PersonPostData: Person2PersonPostData): Single<Response<Person2PersonResponse>>

        // This is the first of six fee calculations: three with Merchant in the name and three
        // without. All decode into FeesCalcResponse.
        @POST("api/base/A2AProcess")
        fun feesCalcMerchantToBusiness(@Body feesCalcMerchantToBusinessPostData: FeesCalcMerchantToBusinessPostData): Single<Response<FeesCalcResponse>>

        // Fee calculation for a merchant-to-merchant transfer. It reads FeesCalcResponse.
        @POST("api/base/A2AProcess")
        fun feesCalcMerchantToMerchant(@Body feesCalcMerchantToMerchantPostData: FeesCalcMerchantToMerchantPostData): Single<Response<FeesCalcResponse>>

        // Fee calculation for merchant to person. Its body type alone tells it apart from the
        // others.
        @POST("api/base/A2AProcess")
        fun feesCalcMerchantToPerson(@Body feesCalcMerchantToPersonPostData: FeesCalcMerchantToPersonPostData): Single<Response<FeesCalcResponse>>

        // A fee calculation without Merchant in its name, for a transfer to a business.
        @POST("api/base/A2AProcess")
        fun feesCalcToBusiness(@Body feesCalcToBusinessPostData: FeesCalcToBusinessPostData): Single<Response<FeesCalcResponse>>

        // A fee calculation to a merchant. It has its own body and the shared reply.
        @POST("api/base/A2AProcess")
        fun feesCalcToMerchant(@Body feesCalcToMerchantPostData: FeesCalcToMerchantPostData): Single<Response<FeesCalcResponse>>

        // A fee calculation to a person. It reads the shared FeesCalcResponse.
        @POST("api/base/A2AProcess")
        fun feesCalcToPerson(@Body feesCalcToPersonPostData: FeesCalcToPersonPostData): Single<Response<FeesCalcResponse>>

        // Sends GenerateQrPostData and reads GenerateQrResponse. Because the path is shared, only
        // the body content separates this call on the wire.
        @POST("api/base/A2AProcess")
        fun validateQr(@Body generateQrPostData: GenerateQrPostData): Single<Response<GenerateQrResponse>>

        // The parameter is named generateQrPostData, but its type is
        // CompleteRequestPaymentPostData. Parameter names are not sent.
        @POST("api/base/A2AProcess")
        fun completeRequestPayment(@Body generateQrPostData: CompleteRequestPaymentPostData): Single<Response<CompleteRequestPaymentResponse>>

        // Confirm, complete and request payment each have their own body and response types, and
        // none of them shares a model.
        @POST("api/base/A2AProcess")
        fun confirmRequestPayment(@Body generateQrPostData: ConfirmRequestPaymentPostData): Single<Response<ConfirmRequestPaymentResponse>>

        // Sends RequestPaymentPostData and reads RequestPaymentResponse.
        @POST("api/base/A2AProcess")
        fun requestPayment(@Body generateQrPostData: RequestPaymentPostData): Single<Response<RequestPaymentResponse>>

        // The merchant dashboard reads DashboardMerchantResponse, a separate model from the
        // DashboardResponse that dashboard returns.
        @POST("api/base/A2AProcess")
        fun dashboardMerchant(@Body merchantDashboardPostData: DashboardMerchantPostData): Single<Response<DashboardMerchantResponse>>

        // This is the target of the ApiClient.lookUpRegistrationSpinner wrapper, which takes the
        // same LookUpPostData.
        @POST("api/base/A2AProcess")
        fun lookUpRegistrationSpinner(
            @Body postData: LookUpPostData
        ): Single<Response<LookUpSpinnerResponse>>

        // The reply decodes into RegisterResponse, the same model registerWithUrl reads for its
        // raw body.
        @POST("api/base/A2AProcess")
        fun register(
            @Body postData: RegisterPostData
        ): Single<Response<RegisterResponse>>

        // Fetches terms. The reply decodes into TermsResponse.
        @POST("api/base/A2AProcess")
        fun terms(@Body postData: TermsPostData): Single<Response<TermsResponse>>

        // Mobile number validation, with Request and Response naming. It is posted like every
        // other call here.
        @POST("api/base/A2AProcess")
        fun validateMobileNumber(
            @Body request: ValidateMobileNumberRequest
        ): Single<Response<ValidateMobileNumberResponse>>

        // Reads the customer's accounts into CustomerAccountResponse.
        @POST("api/base/A2AProcess")
        fun customerAccount(
            @Body postData: CustomerAccountPostData
        ): Single<Response<CustomerAccountResponse>>

        // Cash in at an ATM. It has a single variant with its own body and response.
        @POST("api/base/A2AProcess")
        fun cashInAtm(
            @Body postData: CashInAtmPostData
        ): Single<Response<CashInAtmResponse>>

        // Reads CalculateFeesCashOutResponseData, the same model calculateFeesCashOut uses.
        // calcFeesCashoutMerchantAlt sends the same body into CalcFeesCashoutMerchantResponse
        // instead.
        @POST("api/base/A2AProcess")
        fun calcFeesCashoutMerchant(
            @Body postData: CalcFeesCashoutMerchantPostData
        ): Single<Response<CalculateFeesCashOutResponseData>>

        // The customer cash-out fee calculation. Its reply model is shared with
        // calcFeesCashoutMerchant.
        @POST("api/base/A2AProcess")
        fun calculateFeesCashOut(
            @Body postData: CalculateFeesCashOutPostData
        ): Single<Response<CalculateFeesCashOutResponseData>>

        // The merchant and customer ATM cash-outs decode into separate response types.
        @POST("api/base/A2AProcess")
        fun cashOutAtmMerchant(
            @Body postData: CashOutATMMerchantPostData
        ): Single<Response<CashOutATMMerchantResponse>>


        // The customer ATM cash-out. It reads CashOutAtmResponseData.
        @POST("api/base/A2AProcess")
        fun cashOutAtm(
            @Body postData: CashOutATMPostData
        ): Single<Response<CashOutAtmResponseData>>

        // The merchant and customer agent cash-outs each have their own response type.
        @POST("api/base/A2AProcess")
        fun cashOutAgentMerchant(
            @Body postData: CashOutAgentMerchantPostData
        ): Single<Response<CashOutAgentMerchantResponse>>


        // The customer agent cash-out. It reads CashOutAgentResponseData.
        @POST("api/base/A2AProcess")
        fun cashOutAgent(
            @Body postData: CashOutAgentPostData
        ): Single<Response<CashOutAgentResponseData>>

        // The donation confirmation. It reads DonationsConfirmationResponse.
        @POST("api/base/A2AProcess")
        fun donationsConfirmation(
            @Body postData: DonationsConfirmationPostData
        ): Single<Response<DonationsConfirmationResponse>>

        // The donation details. The reply model is named DonationsDetialsResponse, as imported.
        @POST("api/base/A2AProcess")
        fun donationsDetails(
            @Body postData: DonationsDetailsPostData
        ): Single<Response<DonationsDetialsResponse>>

        // The donations list. It reads DonationsResponse.
        @POST("api/base/A2AProcess")
        fun donations(@Body postData: DonationsPostData): Single<Response<DonationsResponse>>

        // Creating a PIN has separate customer and merchant methods, each with its own types.
        @POST("api/base/A2AProcess")
        fun createPinCustomer(@Body postData: CreatePinCustomerPostData): Single<Response<CreatePinCustomerResponse>>

        // The merchant PIN creation. It reads CreatePinMerchantResponse.
        @POST("api/base/A2AProcess")
        fun createPinMerchant(@Body postData: CreatePinMerchantPostData): Single<Response<CreatePinMerchantResponse>>

        // A forgotten PIN is handled by separate customer and merchant methods rather than an
        // overload.
        @POST("api/base/A2AProcess")
        fun forgotPinCustomer(@Body postData: ForgotPinCustomerPostData): Single<Response<ForgotPinCustomerResponse>>

        // The merchant forgot-PIN call. It reads ForgotPinMerchantResponse.
        @POST("api/base/A2AProcess")
        fun forgotPinMerchant(@Body postData: ForgotPinMerchantPostData): Single<Response<ForgotPinMerchantResponse>>

        // Creating a password uses distinct customer and merchant names, while forgotPassword
        // below overloads one name.
        @POST("api/base/A2AProcess")
        fun createPasswordCustomer(@Body postData: CreatePasswordCustomerPostData): Single<Response<CreatePasswordCustomerResponse>>

        // The merchant password creation. It reads CreatePasswordMerchantResponse.
        @POST("api/base/A2AProcess")
        fun createPasswordMerchant(@Body postData: CreatePasswordMerchantPostData): Single<Response<CreatePasswordMerchantResponse>>

        // An overload chosen by argument type. This one reads ForgotPasswordCustomerResponse.
        @POST("api/base/A2AProcess")
        fun forgotPassword(
            @Body postData: ForgotPasswordCustomerPostData
        ): Single<Response<ForgotPasswordCustomerResponse>>

        // The merchant overload. It reads ForgotPasswordMerchantResponse.
        @POST("api/base/A2AProcess")
        fun forgotPassword(
            @Body postData: ForgotPasswordMerchantPostData
        ): Single<Response<ForgotPasswordMerchantResponse>>

        // Same request sent to a full URL given by the caller
        @POST
        fun registerWithUrl(
            @Url url: String,
            @Body body: RequestBody
        ): Single<Response<RegisterResponse>>
        // Takes SignInBiometricAuthenticationPostData, like signInBiometric, but reads
        // MerchantSignInResponse.
        @POST("api/base/A2AProcess")
        fun merchantSignInBiometric(
            @Body signInPostData: SignInBiometricAuthenticationPostData
        ): Single<Response<MerchantSignInResponse>>

        // Identical in body, path and response type to customer.
        @POST("api/base/A2AProcess")
        fun customerAlt(
            @Body customerPostData: CustomerPostData
        ): Single<Response<CustomerResponse>>

        // Identical in body, path and response type to the bill merchant method.
        @POST("api/base/A2AProcess")
        fun merchantAlt(
            @Body merchantPostData: BillMerchantPostData
        ): Single<Response<CustomerResponse>>

        // The same body as getBeneficary, decoded into GetBeneficiaryResponse instead of
        // BeneficiaryResponse.
        @POST("api/base/A2AProcess")
        fun getBeneficiaryAlt(
            @Body getBeneficisPostData: GetBeneficaryPostData
        ): Single<Response<GetBeneficiaryResponse>>

        // The same body as getBeneficiaryMerchant, decoded into BeneficiaryMerchantResponse.
        @POST("api/base/A2AProcess")
        fun getBeneficiaryMerchantAlt(
            @Body getBeneficaryMerchantPostData: GetBeneficiaryMerchantPostData
        ): Single<Response<BeneficiaryMerchantResponse>>


        // The same body as calcFeesCashoutMerchant, decoded into CalcFeesCashoutMerchantResponse.
        @POST("api/base/A2AProcess")
        fun calcFeesCashoutMerchantAlt(
            @Body postData: CalcFeesCashoutMerchantPostData
        ): Single<Response<CalcFeesCashoutMerchantResponse>>

    }
}
