/*
 * Forwards backend requests to the API service and returns each reply as that service gives it.
 * Nothing is stored here. Each function hands its request object, unchanged, to one method of
 * ApiClient.processService, so the return type, threading and errors are all that method's. The
 * five properties expose the service object itself. No call order is needed, because no function
 * depends on another.
 */
package app.network.api

import a2a.custprofile.messages.GetCustProfileMerchantPostData
import a2a.custprofile.messages.NickNamePostData
import a2a.custprofile.messages.UpdateCustProfilePostData
import app.api.validation.LookUpPostData
import app.api.validation.TermsPostData
import app.beneficiary.model.CalculateFeesPostData
import app.beneficiary.model.SendMoneyPostData
import app.billing.request.AddBillPostData
import app.billing.request.BillersListPostData
import app.billing.request.CategoryPostData
import app.billing.request.GetRegBillingPostData
import app.cashout.a2a.CashOutATMMerchantPostData
import app.cashout.a2a.CashOutATMPostData
import app.cashout.a2a.CashOutAgentMerchantPostData
import app.cashout.a2a.CashOutAgentPostData
import app.createpassword.model.CreatePasswordCustomerPostData
import app.createpassword.model.CreatePasswordMerchantPostData
import app.fees.model2.FeesCalcMerchantToBusinessPostData
import app.fees.model2.FeesCalcMerchantToPersonPostData
import app.fees.model2.FeesCalcToBusinessPostData
import app.fees.model2.FeesCalcToPersonPostData
import app.financialservices.moneytransfer.model.PaymentPurposesPostData
import app.forgotpin.merchant.response.CreatePinCustomerPostData
import app.forgotpin.merchant.response.CreatePinMerchantPostData
import app.forgotpin.merchant.response.ForgotPinCustomerPostData
import app.forgotpin.merchant.response.ForgotPinMerchantPostData
import app.requestmoney.model.RequestMoneyPostData
import app.transaction.a2a.ApprovePendingRequestPostData
import app.transfer.request.BetweenMyAccountPostData

/**
 * The backend calls under the names the view models use. Each one is the Retrofit call of
 * ApiClient.processService that takes the same request; api, apiService, service, processService
 * and mirefenEndPoints are that service itself.
 */
object DaoEndPoints {

    /**
     * This is a getter rather than a stored value, so each read looks up ApiClient.processService
     * again instead of keeping the first result. The four properties below do the same.
     */
    val processService: ApiClient.ProcessService
        get() = ApiClient.processService

    val api: ApiClient.ProcessService
        get() = ApiClient.processService

    val apiService: ApiClient.ProcessService
        get() = ApiClient.processService

    val service: ApiClient.ProcessService
        get() = ApiClient.processService

    val mirefenEndPoints: ApiClient.ProcessService
        get() = ApiClient.processService

    /**
     * Like every function in this object, it adds no checks, headers or scheduling. A null field
     * inside postData reaches the service just as it was set.
     */
    fun addBill(postData: AddBillPostData) = ApiClient.processService.addBill(postData)

    fun approvePendingRequest(postData: ApprovePendingRequestPostData) = ApiClient.processService.approvePendingRequest(postData)

    /**
     * The local name and the service name differ only in case (ATM and Atm).
     */
    fun cashOutATM(postData: CashOutATMPostData) = ApiClient.processService.cashOutAtm(postData)

    /**
     * This is the merchant form of cashOutATM. It goes to cashOutAtmMerchant and takes a
     * CashOutATMMerchantPostData.
     */
    fun cashOutATMM(postData: CashOutATMMerchantPostData) = ApiClient.processService.cashOutAtmMerchant(postData)

    fun cashOutAgent(postData: CashOutAgentPostData) = ApiClient.processService.cashOutAgent(postData)

    fun cashOutAgentMerchant(postData: CashOutAgentMerchantPostData) = ApiClient.processService.cashOutAgentMerchant(postData)

    fun createPasswordCustomer(postData: CreatePasswordCustomerPostData) = ApiClient.processService.createPasswordCustomer(postData)

    fun createPasswordMerchant(postData: CreatePasswordMerchantPostData) = ApiClient.processService.createPasswordMerchant(postData)

    fun createPinCustomer(postData: CreatePinCustomerPostData) = ApiClient.processService.createPinCustomer(postData)

    fun createPinMerchant(postData: CreatePinMerchantPostData) = ApiClient.processService.createPinMerchant(postData)

    fun forgotPINCustomer(postData: ForgotPinCustomerPostData) = ApiClient.processService.forgotPinCustomer(postData)

    fun forgotPinMerchant(postData: ForgotPinMerchantPostData) = ApiClient.processService.forgotPinMerchant(postData)

    /**
     * The local name differs from the service method. The request goes to paymentPurposes.
     */
    fun getAPurpose(postData: PaymentPurposesPostData) = ApiClient.processService.paymentPurposes(postData)

    /**
     * The request goes to the service's billersList.
     */
    fun getBalersList(postData: BillersListPostData) = ApiClient.processService.billersList(postData)

    /**
     * This takes the beneficiary model's CalculateFeesPostData and calls calculateFees. The four
     * fee calculations below use the app.fees.model2 types and call other service methods.
     */
    fun getCalcFees(postData: CalculateFeesPostData) = ApiClient.processService.calculateFees(postData)

    fun getCategory(postData: CategoryPostData) = ApiClient.processService.category(postData)

    fun getCustProfileMerchant(postData: GetCustProfileMerchantPostData) = ApiClient.processService.getCustProfileMerchant(postData)

    fun getRegBilling(postData: GetRegBillingPostData) = ApiClient.processService.getRegBilling(postData)

    /**
     * This forwards to feesCalcMerchantToBusiness. The next function forwards to
     * feesCalcMerchantToPerson.
     */
    fun m2bFeesCalc(postData: FeesCalcMerchantToBusinessPostData) = ApiClient.processService.feesCalcMerchantToBusiness(postData)

    fun m2pFeesCalc(postData: FeesCalcMerchantToPersonPostData) = ApiClient.processService.feesCalcMerchantToPerson(postData)

    fun lookUpRegistrationSpinner(postData: LookUpPostData) = ApiClient.processService.lookUpRegistrationSpinner(postData)

    /**
     * The request goes to the service's nickName.
     */
    fun nickNameProcess(postData: NickNamePostData) = ApiClient.processService.nickName(postData)

    /**
     * This forwards to feesCalcToBusiness. The next function forwards to feesCalcToPerson.
     */
    fun p2BFeesCalc(postData: FeesCalcToBusinessPostData) = ApiClient.processService.feesCalcToBusiness(postData)

    fun p2pFeesCalc(postData: FeesCalcToPersonPostData) = ApiClient.processService.feesCalcToPerson(postData)

    fun requestMoney(postData: RequestMoneyPostData) = ApiClient.processService.requestMoney(postData)

    fun sendMoney(postData: SendMoneyPostData) = ApiClient.processService.sendMoney(postData)

    /**
     * The request goes to the service's terms.
     */
    fun termsAndConditions(postData: TermsPostData) = ApiClient.processService.terms(postData)

    /**
     * The request goes to the service's betweenMyAccount.
     */
    fun transferBetweenAccounts(postData: BetweenMyAccountPostData) = ApiClient.processService.betweenMyAccount(postData)

    /**
     * The request goes to updateCustProfile.
     */
    fun updateProfile(postData: UpdateCustProfilePostData) = ApiClient.processService.updateCustProfile(postData)
}
