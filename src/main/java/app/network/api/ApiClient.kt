package app.network.api

import b3.g0.a
import b3.g0.l
import b3.g0.u
import b3.x
import t2.a.h
import y2.h0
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
import app.settings.biometric.model.MerchantPostData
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
import app.settings.profile.model.UpdateCustProfileMerchantPostData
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
import app.billpayment.model.BillMerchantPostData
import app.billpayment.model.BillPaymentCustomerPostData
import app.bill.payment.BillPaymentCustomerResponse
import app.billpayment.model.BillPaymentMerchantPostData
import app.billpayment.model.BillServiceTypeLookupCustomerPostData
import app.billpayment.model.BillServiceTypeLookupCustomerResponse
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
 * Single process-wide holder of the backend service plus a few pass-through helpers. Being a
 * Kotlin object, it is initialised on first access, and that is when processService is built. If
 * building it throws, the object fails to initialise and every later use of ApiClient fails too.
 */
object ApiClient {

    /**
     * Java sees this as a plain static field with no getter or setter. It is a var, so it can be
     * reassigned at runtime. The helpers below read it on every call rather than caching it, so a
     * new instance applies to every call made after the assignment.
     */
    @JvmField
    var processService: ProcessService = ApiServiceFactory().createService(ProcessService::class.java)

    /**
     * Overloaded on the argument type only. Kotlin picks the overload at compile time from the
     * static type of the argument. There is no overload for a shared supertype, so callers must
     * hold the concrete merchant or customer post data class.
     */
    fun postpaidPay(postpaidPayPostData: PostpaidPayMerchantPostData) = processService.postpaidPay(postpaidPayPostData)

    /**
     * Customer counterpart of the overload above. Both forward to the same-named overload in
     * ProcessService, and both yield the same PostpaidPayResponse wrapper. Only the request class
     * tells them apart.
     */
    fun postpaidPay(postpaidPayPostData: PostpaidPayPostData) = processService.postpaidPay(postpaidPayPostData)

    /**
     * Same split as postpaidPay: separate merchant and customer overloads, each forwarding to the
     * matching interface overload. Either way the result is read as PrepaidPayResponse.
     */
    fun prepaidPay(prepaidPayPostData: PrepaidPayMerchantPostData) = processService.prepaidPay(prepaidPayPostData)

    /**
     * The return type is inferred from the interface method. Changing the declared result there
     * changes this helper's signature for its callers as well.
     */
    fun prepaidPay(prepaidPayPostData: PrepaidPayPostData) = processService.prepaidPay(prepaidPayPostData)

    /**
     * The expression body gives this helper no declared return type. It follows
     * ProcessService.updateCustProfile, so editing the response type there silently changes what
     * callers of this helper receive.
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
        // Every method in this interface carries the identical relative path
        // "api/base/A2AProcess". The path never distinguishes one operation from another. The only
        // per-method differences in these declarations are the argument type and the type the
        // reply is read into. Keep that in mind before merging or splitting methods.
        @l("api/base/A2AProcess")
        fun dashboard(@a postData: DashboardPostData): h<x<DashboardResponse>>

        @l("api/base/A2AProcess")
        fun generateTokenJwt(@a generateTokenJwtPostData: GenerateTokenJwtPostData): h<x<GenerateTokenJwtResponse>>

        // Its reply type is shared with merchantSignInBiometric further down. A field change in
        // MerchantSignInResponse affects both the password and biometric merchant sign-in.
        @l("api/base/A2AProcess")
        fun merchantSignIn(
            @a merchantSignInPostData: MerchantSignInPostData
        ): h<x<MerchantSignInResponse>>


        // Reads the same SignInResponse as signIn below. merchantSignInBiometric sends this exact
        // request type but reads MerchantSignInResponse, so the method name alone decides which
        // model the reply becomes.
        @l("api/base/A2AProcess")
        fun signInBiometric(
            @a signInPostData: SignInBiometricAuthenticationPostData
        ): h<x<SignInResponse>>

        // Shares SignInResponse with signInBiometric. A change to that class must suit both
        // sign-in paths.
        @l("api/base/A2AProcess")
        fun signIn(
            @a signInPostData: SignInPostData
        ): h<x<SignInResponse>>

        @l("api/base/A2AProcess")
        fun version(
            @a version: VersionPostData
        ): h<x<VersionResponse>>

        @l("api/base/A2AProcess")
        fun addBeneficiary(
            @a addBeneficiaryPostData: AddBeneficiaryPostData
        ): h<x<AddBeneficiaryResponse>>

        @l("api/base/A2AProcess")
        fun editBeneficiary(
            @a editBeneficiaryPostData: EditBeneficiaryPostData
        ): h<x<EditBeneficiaryResponse>>

        // The customer and merchant notification lists are both read as GetNotificationResponse.
        // Changing that class affects both, even though their request classes differ.
        @l("api/base/A2AProcess")
        fun getNotificationCustomer(
            @a getNotificationCustomerPostData: GetNotificationCustomerPostData
        ): h<x<GetNotificationResponse>>

        @l("api/base/A2AProcess")
        fun getNotificationMerchant(
            @a getNotificationMerchantPostData: GetNotificationMerchantPostData
        ): h<x<GetNotificationResponse>>

        // Unlike the getters above, the two update calls have separate customer and merchant
        // response classes. Each can change on its own.
        @l("api/base/A2AProcess")
        fun updateNotificationCustomer(
            @a updateNotificationCustomerPostData: UpdateNotificationCustomerPostData
        ): h<x<UpdateNotificationCustomerResponse>>

        @l("api/base/A2AProcess")
        fun updateNotificationMerchant(
            @a updateNotificationMerchantPostData: UpdateNotificationMerchantPostData
        ): h<x<UpdateNotificationMerchantResponse>>

        @l("api/base/A2AProcess")
        fun about(@a postData: AboutPostData): h<x<AboutResponse>>

        // There are two methods named merchant: this one and the one taking BillMerchantPostData.
        // They differ in argument and return type. The static type of the argument chooses between
        // them, and they read unrelated reply models.
        @l("api/base/A2AProcess")
        fun merchant(@a postData: MerchantPostData): h<x<MerchantResponse>>

        @l("api/base/A2AProcess")
        fun registrationBiometricAuthentication(@a postData: RegistrationBiometricAuthenticationPostData): h<x<RegistrationBiometricAuthenticationResponse>>

        // The PIN and password changes each come as a customer/merchant pair with fully separate
        // request and response classes. Nothing is shared between the four.
        @l("api/base/A2AProcess")
        fun changePinCustomer(
            @a changePinCustomerPostData: ChangePinCustomerPostData
        ): h<x<ChangePinCustomerResponse>>

        @l("api/base/A2AProcess")
        fun changePinMerchant(
            @a changePinMerchantPostData: ChangePinMerchantPostData
        ): h<x<ChangePinMerchantResponse>>

        @l("api/base/A2AProcess")
        fun changePasswordCustomer(
            @a changePasswordCustomerPostData: ChangePasswordCustomerPostData
        ): h<x<ChangePasswordCustomerResponse>>

        @l("api/base/A2AProcess")
        fun changePasswordMerchant(
            @a changePasswordMerchantPostData: ChangePasswordMerchantPostData
        ): h<x<ChangePasswordMerchantResponse>>

        @l("api/base/A2AProcess")
        fun getCustomerLanguageSms(@a request: GetCustomerLanguageSmsRequest): h<x<GetCustomerLanguageSmsResponse>>

        @l("api/base/A2AProcess")
        fun updateLanguageSms(@a request: UpdateLanguageSmsRequest): h<x<UpdateLanguageSmsResponse>>

        @l("api/base/A2AProcess")
        fun contactUs(
            @a contactUsPostData: ContactUsPostData
        ): h<x<ContactUsResponse>>


        @l("api/base/A2AProcess")
        fun allowNotificationMerchant(
            @a allowNotificationMerchantPostData: AllowNotificationMerchantPostData
        ): h<x<AllowNotificationResponse>>

        @l("api/base/A2AProcess")
        fun allowNotification(
            @a allowNotificationPostData: AllowNotificationPostData
        ): h<x<AllowNotificationResponse>>

        // UpdateResponse is the reply type for addAccount, setAccountPrimary, updateAccount,
        // uploadDoc, approvePendingRequest, betweenMyAccount and returnPayment. Any edit to it
        // changes how all seven replies are read.
        @l("api/base/A2AProcess")
        fun addAccount(
            @a addAccountPostData: AddAccountPostData
        ): h<x<UpdateResponse>>

        @l("api/base/A2AProcess")
        fun getAliasses(
            @a getAliassesPostData: GetAliassesPostData
        ): h<x<AliasesResponseData>>

        @l("api/base/A2AProcess")
        fun getCustFile(
            @a getCustFilePostData: GetCustFilePostData
        ): h<x<GetCustFileResponse>>


        // The merchant profile read and update have their own classes. updateCustProfile is the
        // customer counterpart and is also exposed through the ApiClient helper.
        @l("api/base/A2AProcess")
        fun getCustProfileMerchant(
            @a getCustProfileMerchantPostData: GetCustProfileMerchantPostData
        ): h<x<GetCustProfileMerchantResponse>>

        @l("api/base/A2AProcess")
        fun nickName(
            @a nickNamePostData: NickNamePostData
        ): h<x<NickNameResponse>>

        @l("api/base/A2AProcess")
        fun setAccountPrimary(
            @a setAccountPrimaryPostData: SetAccountPrimaryPostData
        ): h<x<UpdateResponse>>

        @l("api/base/A2AProcess")
        fun updateAccount(
            @a updateAccountPostData: UpdateAccountPostData
        ): h<x<UpdateResponse>>

        @l("api/base/A2AProcess")
        fun updateCustProfileMerchant(
            @a updateCustProfileMerchantPostData: UpdateCustProfileMerchantPostData
        ): h<x<UpdateCustProfileMerchantResponse>>


        // Also reached through ApiClient.updateCustProfile, whose return type is inferred from
        // this declaration.
        @l("api/base/A2AProcess")
        fun updateCustProfile(
            @a updateCustProfilePostData: UpdateCustProfilePostData
        ): h<x<UpdateCustProfileResponse>>


        @l("api/base/A2AProcess")
        fun uploadDoc(
            @a uploadDocPostData: UploadDocPostData
        ): h<x<UpdateResponse>>

        @l("api/base/A2AProcess")
        fun privacyPolicy(
            @a privacyPolicyPostData: PrivacyPolicyPostData
        ): h<x<PrivacyPolicyResponse>>

        // The customer and merchant second-factor calls use separate request and response classes.
        // Neither can be passed where the other is expected.
        @l("api/base/A2AProcess")
        fun secondFactorAuthenticationCustomer(
            @a secondFactorAuthenticationCustomerPostData: SecondFactorAuthenticationCustomerPostData
        ):  h<x<SecondFactorAuthenticationCustomerResponse>>

        @l("api/base/A2AProcess")
        fun secondFactorAuthenticationMerchant(
            @a secondFactorAuthenticationMerchantPostData: SecondFactorAuthenticationMerchantPostData
        ): h<x<SecondFactorAuthenticationMerchantResponse>>

        @l("api/base/A2AProcess")
        fun getAgentList(
            @a agentListPostData: AgentListPostData
        ): h<x<GetAgentListResponse>>

        @l("api/base/A2AProcess")
        fun getAtmList(
            @a getAtmListPostData: GetAtmListPostData
        ): h<x<GetAtmListResponse>>

        @l("api/base/A2AProcess")
        fun getMerchantList(
            @a getMerchantListPostData: GetMerchantListPostData
        ): h<x<GetMerchantListResponse>>

        // Reads CustomerResponse, as does merchant with BillMerchantPostData. customerAlt and
        // merchantAlt declare the same argument and reply types under other names.
        @l("api/base/A2AProcess")
        fun customer(
            @a customerPostData: CustomerPostData
        ): h<x<CustomerResponse>>

        // The bill-payment merchant lookup reads the customer reply model. A field change in
        // CustomerResponse affects this call too.
        @l("api/base/A2AProcess")
        fun merchant(
            @a merchantPostData: BillMerchantPostData
        ): h<x<CustomerResponse>>

        @l("api/base/A2AProcess")
        fun billPaymentCustomer(
            @a billPaymentCustomerPostData: BillPaymentCustomerPostData
        ): h<x<BillPaymentCustomerResponse>>

        // The merchant bill payment is read into BillPaymentCustomerResponse, the same class as
        // billPaymentCustomer.
        @l("api/base/A2AProcess")
        fun billPaymentMerchant(
            @a billPaymentMerchantPostData: BillPaymentMerchantPostData
        ): h<x<BillPaymentCustomerResponse>>

        @l("api/base/A2AProcess")
        fun billServiceTypeLookupCustomer(
            @a billServiceTypeLookupCustomerPostData: BillServiceTypeLookupCustomerPostData
        ): h<x<BillServiceTypeLookupCustomerResponse>>

        @l("api/base/A2AProcess")
        fun calculateFees(
            @a calculateFeesPostData: CalculateFeesPostData
        ): h<x<CalculateFeesResponse>>

        @l("api/base/A2AProcess")
        fun paymentPurposes(
            @a paymentPurposesPostData: PaymentPurposesPostData
        ): h<x<PaymentPurposesResponse>>

        @l("api/base/A2AProcess")
        fun sendMoney(
            @a sendMoneyPostData: SendMoneyPostData
        ): h<x<SendMoneyResponse>>

        // The reply is read only as BaseResponse, so callers get the base fields and nothing else.
        // requestMoney is declared the same way.
        @l("api/base/A2AProcess")
        fun historyConfirmation(
            @a historyConfirmationPostData: HistoryConfirmationPostData
        ): h<x<BaseResponse>>

        @l("api/base/A2AProcess")
        fun requestTransactionHistory(
            @a requestTransactionHistoryPostData: RequestTransactionHistoryPostData
        ): h<x<TransactionHistoryResponseData>>

        @l("api/base/A2AProcess")
        fun approvePendingRequest(
            @a approvePendingRequestPostData: ApprovePendingRequestPostData
        ): h<x<UpdateResponse>>

        @l("api/base/A2AProcess")
        fun pendingTransaction(
            @a pendingTransactionPostData: PendingTransactionPostData
        ): h<x<PendingTransactionResponse>>

        // Like historyConfirmation, only the fields of BaseResponse are available from this reply.
        @l("api/base/A2AProcess")
        fun requestMoney(
            @a requestMoneyPostData: RequestMoneyPostData
        ): h<x<BaseResponse>>

        @l("api/base/A2AProcess")
        fun betweenMyAccount(
            @a betweenMyAccountPostData: BetweenMyAccountPostData
        ): h<x<UpdateResponse>>

        // The merchant beneficiary add, delete and edit each have their own response class. Only
        // the customer variants use the response classes named without Merchant.
        @l("api/base/A2AProcess")
        fun addBeneficiaryMerchant(
            @a addBeneficiaryMerchantPostData: AddBeneficiaryMerchantPostData
        ): h<x<AddBeneficiaryMerchantResponse>>

        @l("api/base/A2AProcess")
        fun deleteBeneficiariesMerchant(
            @a deleteBeneficiariesMerchantPostData: DeleteBeneficiariesMerchantPostData
        ): h<x<DeleteBeneficiariesMerchantResponse>>

        @l("api/base/A2AProcess")
        fun deleteBeneficiaries(
            @a deleteBeneficiariesPostData: DeleteBeneficiariesPostData
        ): h<x<DeleteBeneficiariesResponse>>

        @l("api/base/A2AProcess")
        fun editBeneficiaryMerchant(
            @a editBeneficiaryMerchantPostData: EditBeneficiaryMerchantPostData
        ): h<x<EditBeneficiaryMerchantResponse>>

        // Reads BeneficiaryResponse. getBeneficiaryAlt takes the same GetBeneficaryPostData but
        // reads GetBeneficiaryResponse. Choose the method by the reply model the caller expects,
        // not by the request.
        @l("api/base/A2AProcess")
        fun getBeneficary(
            @a getBeneficisPostData: GetBeneficaryPostData
        ): h<x<BeneficiaryResponse>>

        // Reads GetBeneficiaryMerchantResponse. getBeneficiaryMerchantAlt sends the same post data
        // and reads BeneficiaryMerchantResponse instead.
        @l("api/base/A2AProcess")
        fun getBeneficiaryMerchant(
            @a getBeneficaryMerchantPostData: GetBeneficiaryMerchantPostData
        ): h<x<GetBeneficiaryMerchantResponse>>

        // The merchant and customer postpaid inquiries share PostpaidInquireResponse. The prepaid
        // inquiries likewise share PrepaidInquireResponse.
        @l("api/base/A2AProcess")
        fun postpaidInquireMerchant(
            @a postpaidInquireMerchantPostData: PostpaidInquireMerchantPostData
        ): h<x<PostpaidInquireResponse>>

        // addBillMerchant and addBill share AddBillResponse. editBill, removeBill, bulkPayList,
        // feesCalcEWallet, getRegBilling and signOut follow the same pattern: one reply class for
        // both variants.
        @l("api/base/A2AProcess")
        fun addBillMerchant(
            @a addBillMerchantPostData: AddBillMerchantPostData
        ): h<x<AddBillResponse>>

        @l("api/base/A2AProcess")
        fun postpaidInquire(
            @a postpaidInquirePostData: PostpaidInquirePostData
        ): h<x<PostpaidInquireResponse>>

        @l("api/base/A2AProcess")
        fun addBill(
            @a addBillPostData: AddBillPostData
        ): h<x<AddBillResponse>>

        // One of two overloads with identical annotations. The overloads differ only in argument
        // type, and ApiClient.postpaidPay forwards to whichever one matches.
        @l("api/base/A2AProcess")
        fun postpaidPay(@a postData: PostpaidPayMerchantPostData): h<x<PostpaidPayResponse>>

        // Customer overload. Its reply class is the same as the merchant overload's.
        @l("api/base/A2AProcess")
        fun postpaidPay(@a postData: PostpaidPayPostData): h<x<PostpaidPayResponse>>

        @l("api/base/A2AProcess")
        fun prepaidInquireMerchant(
            @a prepaidInquireMerchantPostData: PrepaidInquireMerchantPostData
        ): h<x<PrepaidInquireResponse>>

        @l("api/base/A2AProcess")
        fun billInquiryMerchant(
            @a billInquiryMerchantPostData: BillInquiryMerchantPostData
        ): h<x<BillInquiryResponse>>

        @l("api/base/A2AProcess")
        fun prepaidInquire(
            @a prepaidInquirePostData: PrepaidInquirePostData
        ): h<x<PrepaidInquireResponse>>

        @l("api/base/A2AProcess")
        fun billInquiry(
            @a billInquiryPostData: BillInquiryPostData
        ): h<x<BillInquiryResponse>>


        // One of two prepaidPay overloads. As with postpaidPay, only the argument type separates
        // them, and ApiClient.prepaidPay forwards to the matching one.
        @l("api/base/A2AProcess")
        fun prepaidPay(@a postData: PrepaidPayMerchantPostData): h<x<PrepaidPayResponse>>

        @l("api/base/A2AProcess")
        fun prepaidPay(@a postData: PrepaidPayPostData): h<x<PrepaidPayResponse>>

        @l("api/base/A2AProcess")
        fun billersList(
            @a billersListPostData: BillersListPostData
        ): h<x<BillersListResponse>>

        @l("api/base/A2AProcess")
        fun removeBillMerchant(
            @a removeBillMerchantPostData: RemoveBillMerchantPostData
        ): h<x<RemoveBillResponse>>

        @l("api/base/A2AProcess")
        fun removeBill(
            @a removeBillPostData: RemoveBillPostData
        ): h<x<RemoveBillResponse>>

        // bulkInquiry has a single declaration used for both customers and merchants. There is no
        // merchant-specific request class for it.
        @l("api/base/A2AProcess")
        fun bulkInquiry(
            @a bulkInquiryPostData: BulkInquiryPostData
        ): h<x<BulkInquiryResponse>>

        @l("api/base/A2AProcess")
        fun bulkPayListMerchant(
            @a bulkPayListMerchantPostData: BulkPayListMerchantPostData
        ): h<x<BulkPayListResponse>>

        @l("api/base/A2AProcess")
        fun bulkPayList(
            @a bulkPayListPostData: BulkPayListPostData
        ): h<x<BulkPayListResponse>>

        @l("api/base/A2AProcess")
        fun category(
            @a categoryPostData: CategoryPostData
        ): h<x<CategoryResponse>>


        @l("api/base/A2AProcess")
        fun editBillMerchant(
            @a editBillMerchantPostData: EditBillMerchantPostData
        ): h<x<EditBillResponse>>


        @l("api/base/A2AProcess")
        fun editBill(
            @a editBillPostData: EditBillPostData
        ): h<x<EditBillResponse>>

        // The merchant and customer e-wallet fee calculations both read FeesCalcEWalletResponse.
        @l("api/base/A2AProcess")
        fun feesCalcEWalletMerchant(
            @a feesCalcEWalletMerchantPostData: FeesCalcEWalletMerchantPostData
        ): h<x<FeesCalcEWalletResponse>>


        @l("api/base/A2AProcess")
        fun feesCalcEWallet(
            @a feesCalcEWalletPostData: FeesCalcEWalletPostData
        ): h<x<FeesCalcEWalletResponse>>

        @l("api/base/A2AProcess")
        fun getRegBillingMerchant(
            @a getRegBillingMerchantPostData: GetRegBillingMerchantPostData
        ): h<x<GetRegBillingResponse>>


        @l("api/base/A2AProcess")
        fun getRegBilling(
            @a getRegBillingPostData: GetRegBillingPostData
        ): h<x<GetRegBillingResponse>>

        // Both sign-out calls read SignOutResponse.
        @l("api/base/A2AProcess")
        fun signOutMerchant(
            @a signOutMerchantPostData: SignOutMerchantPostData
        ): h<x<SignOutResponse>>

        @l("api/base/A2AProcess")
        fun signOut(
            @a signOutPostData: SignOutPostData
        ): h<x<SignOutResponse>>


        @l("api/base/A2AProcess")
        fun returnPayment(
            @a returnPaymentPostData: ReturnPaymentPostData
        ): h<x<UpdateResponse>>

        @l("api/base/A2AProcess")
        fun transactionHistoryMerchant(
            @a transactionHistoryMerchantPostData: TransactionHistoryMerchantPostData
        ): h<x<TransactionHistoryMerchantResponse>>

        @l("api/base/A2AProcess")
        fun transactionHistory(
            @a transactionHistoryPostData: TransactionHistoryPostData
        ): h<x<TransactionHistoryResponse>>

        @l("api/base/A2AProcess")
        fun validateOtp(@a request: ValidateOtpPostData): h<x<ValidateOtpResponse>>

        // Reads Person2MerchantResponse, the same class as person2Merchant. merchant2MerchantQr
        // has its own reply class.
        @l("api/base/A2AProcess")
        fun merchant2Merchant(@a merchant2MerchantPostData: Merchant2MerchantPostData): h<x<Person2MerchantResponse>>

        @l("api/base/A2AProcess")
        fun merchant2MerchantQr(@a merchant2MerchantQrPostData: Merchant2MerchantQrPostData): h<x<Merchant2MerchantQrResponse>>

        @l("api/base/A2AProcess")
        fun person2Merchant(@a merchant2MerchantPostData: Person2MerchantPostData): h<x<Person2MerchantResponse>>

        // Reads Person2BusinessResponse, shared with person2Business.
        @l("api/base/A2AProcess")
        fun merchant2Business(@a merchant2BusinessPostData: Merchant2BusinessPostData): h<x<Person2BusinessResponse>>

        @l("api/base/A2AProcess")
        fun person2Business(@a person2BusinessPostData: Person2BusinessPostData): h<x<Person2BusinessResponse>>

        @l("api/base/A2AProcess")
        fun expiryAfter(@a expiryAfterPostData: ExpiryAfterPostData): h<x<ExpiryAfterResponse>>

        // Reads Person2PersonResponse, shared with person2Person.
        @l("api/base/A2AProcess")
        fun merchant2Person(@a merchant2PersonPostData: Merchant2PersonPostData): h<x<Person2PersonResponse>>

        @l("api/base/A2AProcess")
        fun person2Person(@a person2PersonPostData: Person2PersonPostData): h<x<Person2PersonResponse>>

        // All six fee calculations from here on read FeesCalcResponse. The request class is the
        // only thing that selects the transfer kind, so a change to FeesCalcResponse affects all
        // six.
        @l("api/base/A2AProcess")
        fun feesCalcMerchantToBusiness(@a feesCalcMerchantToBusinessPostData: FeesCalcMerchantToBusinessPostData): h<x<FeesCalcResponse>>

        @l("api/base/A2AProcess")
        fun feesCalcMerchantToMerchant(@a feesCalcMerchantToMerchantPostData: FeesCalcMerchantToMerchantPostData): h<x<FeesCalcResponse>>

        @l("api/base/A2AProcess")
        fun feesCalcMerchantToPerson(@a feesCalcMerchantToPersonPostData: FeesCalcMerchantToPersonPostData): h<x<FeesCalcResponse>>

        @l("api/base/A2AProcess")
        fun feesCalcToBusiness(@a feesCalcToBusinessPostData: FeesCalcToBusinessPostData): h<x<FeesCalcResponse>>

        @l("api/base/A2AProcess")
        fun feesCalcToMerchant(@a feesCalcToMerchantPostData: FeesCalcToMerchantPostData): h<x<FeesCalcResponse>>

        @l("api/base/A2AProcess")
        fun feesCalcToPerson(@a feesCalcToPersonPostData: FeesCalcToPersonPostData): h<x<FeesCalcResponse>>

        @l("api/base/A2AProcess")
        fun generateQr(@a generateQrPostData: GenerateQrPostData): h<x<GenerateQrResponse>>

        // The payment-request calls each have their own request and response classes. The
        // parameter names are shared with generateQr but carry no meaning.
        @l("api/base/A2AProcess")
        fun completeRequestPayment(@a generateQrPostData: CompleteRequestPaymentPostData): h<x<CompleteRequestPaymentResponse>>

        @l("api/base/A2AProcess")
        fun confirmRequestPayment(@a generateQrPostData: ConfirmRequestPaymentPostData): h<x<ConfirmRequestPaymentResponse>>

        @l("api/base/A2AProcess")
        fun requestPayment(@a generateQrPostData: RequestPaymentPostData): h<x<RequestPaymentResponse>>

        @l("api/base/A2AProcess")
        fun dashboardMerchant(@a merchantDashboardPostData: DashboardMerchantPostData): h<x<DashboardMerchantResponse>>

        // Reached through ApiClient.lookUpRegistrationSpinner, which only forwards its argument.
        @l("api/base/A2AProcess")
        fun lookUpRegistrationSpinner(
            @a postData: LookUpPostData
        ): h<x<LookUpSpinnerResponse>>

        // register and registerWithUrl both read RegisterResponse. A change there affects both.
        @l("api/base/A2AProcess")
        fun register(
            @a postData: RegisterPostData
        ): h<x<RegisterResponse>>

        @l("api/base/A2AProcess")
        fun terms(@a postData: TermsPostData): h<x<TermsResponse>>

        @l("api/base/A2AProcess")
        fun validateMobileNumber(
            @a request: ValidateMobileNumberRequest
        ): h<x<ValidateMobileNumberResponse>>

        @l("api/base/A2AProcess")
        fun customerAccount(
            @a postData: CustomerAccountPostData
        ): h<x<CustomerAccountResponse>>

        @l("api/base/A2AProcess")
        fun cashInAtm(
            @a postData: CashInAtmPostData
        ): h<x<CashInAtmResponse>>

        // Reads CalculateFeesCashOutResponseData, the same class as calculateFeesCashOut.
        // calcFeesCashoutMerchantAlt sends the same post data but reads
        // CalcFeesCashoutMerchantResponse.
        @l("api/base/A2AProcess")
        fun calcFeesCashoutMerchant(
            @a postData: CalcFeesCashoutMerchantPostData
        ): h<x<CalculateFeesCashOutResponseData>>

        @l("api/base/A2AProcess")
        fun calculateFeesCashOut(
            @a postData: CalculateFeesCashOutPostData
        ): h<x<CalculateFeesCashOutResponseData>>

        // The merchant ATM and agent cash-outs have their own reply classes. Only the customer
        // variants use the ...ResponseData classes.
        @l("api/base/A2AProcess")
        fun cashOutAtmMerchant(
            @a postData: CashOutATMMerchantPostData
        ): h<x<CashOutATMMerchantResponse>>


        @l("api/base/A2AProcess")
        fun cashOutAtm(
            @a postData: CashOutATMPostData
        ): h<x<CashOutAtmResponseData>>

        @l("api/base/A2AProcess")
        fun cashOutAgentMerchant(
            @a postData: CashOutAgentMerchantPostData
        ): h<x<CashOutAgentMerchantResponse>>


        @l("api/base/A2AProcess")
        fun cashOutAgent(
            @a postData: CashOutAgentPostData
        ): h<x<CashOutAgentResponseData>>

        @l("api/base/A2AProcess")
        fun donationsConfirmation(
            @a postData: DonationsConfirmationPostData
        ): h<x<DonationsConfirmationResponse>>

        @l("api/base/A2AProcess")
        fun donationsDetails(
            @a postData: DonationsDetailsPostData
        ): h<x<DonationsDetialsResponse>>

        @l("api/base/A2AProcess")
        fun donations(@a postData: DonationsPostData): h<x<DonationsResponse>>

        // PIN creation and recovery come as customer/merchant pairs with fully separate request
        // and response classes.
        @l("api/base/A2AProcess")
        fun createPinCustomer(@a postData: CreatePinCustomerPostData): h<x<CreatePinCustomerResponse>>

        @l("api/base/A2AProcess")
        fun createPinMerchant(@a postData: CreatePinMerchantPostData): h<x<CreatePinMerchantResponse>>

        @l("api/base/A2AProcess")
        fun forgotPinCustomer(@a postData: ForgotPinCustomerPostData): h<x<ForgotPinCustomerResponse>>

        @l("api/base/A2AProcess")
        fun forgotPinMerchant(@a postData: ForgotPinMerchantPostData): h<x<ForgotPinMerchantResponse>>

        // Password creation and recovery follow the same pattern as the PIN calls above: four
        // methods with no shared types.
        @l("api/base/A2AProcess")
        fun createPasswordCustomer(@a postData: CreatePasswordCustomerPostData): h<x<CreatePasswordCustomerResponse>>

        @l("api/base/A2AProcess")
        fun createPasswordMerchant(@a postData: CreatePasswordMerchantPostData): h<x<CreatePasswordMerchantResponse>>

        @l("api/base/A2AProcess")
        fun forgotPasswordCustomer(
            @a postData: ForgotPasswordCustomerPostData
        ): h<x<ForgotPasswordCustomerResponse>>

        @l("api/base/A2AProcess")
        fun forgotPasswordMerchant(
            @a postData: ForgotPasswordMerchantPostData
        ): h<x<ForgotPasswordMerchantResponse>>

        // Same request sent to a full URL given by the caller
        @l
        fun registerWithUrl(
            @u url: String,
            @a body: h0
        ): h<x<RegisterResponse>>
        // Sends the same SignInBiometricAuthenticationPostData as signInBiometric but reads
        // MerchantSignInResponse, the reply class of merchantSignIn.
        @l("api/base/A2AProcess")
        fun merchantSignInBiometric(
            @a signInPostData: SignInBiometricAuthenticationPostData
        ): h<x<MerchantSignInResponse>>

        // Same argument and reply types as customer. Only the method name differs.
        @l("api/base/A2AProcess")
        fun customerAlt(
            @a customerPostData: CustomerPostData
        ): h<x<CustomerResponse>>

        // Same argument and reply types as the merchant overload that takes BillMerchantPostData.
        @l("api/base/A2AProcess")
        fun merchantAlt(
            @a merchantPostData: BillMerchantPostData
        ): h<x<CustomerResponse>>

        // Same request class as getBeneficary, but the reply is read as GetBeneficiaryResponse
        // instead of BeneficiaryResponse.
        @l("api/base/A2AProcess")
        fun getBeneficiaryAlt(
            @a getBeneficisPostData: GetBeneficaryPostData
        ): h<x<GetBeneficiaryResponse>>

        // Same request class as getBeneficiaryMerchant, but the reply is read as
        // BeneficiaryMerchantResponse.
        @l("api/base/A2AProcess")
        fun getBeneficiaryMerchantAlt(
            @a getBeneficaryMerchantPostData: GetBeneficiaryMerchantPostData
        ): h<x<BeneficiaryMerchantResponse>>


        // Same request class as calcFeesCashoutMerchant, but the reply is read as
        // CalcFeesCashoutMerchantResponse instead of CalculateFeesCashOutResponseData.
        @l("api/base/A2AProcess")
        fun calcFeesCashoutMerchantAlt(
            @a postData: CalcFeesCashoutMerchantPostData
        ): h<x<CalcFeesCashoutMerchantResponse>>

    }
}
