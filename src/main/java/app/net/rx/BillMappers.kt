package app.net.rx

import app.bill.payment.CustomerResponse
import app.bill.payment.MirefenBillServiceTypeLookupCustomerResponse
import io.reactivex.functions.Function
import retrofit2.Response

/** A service-type look-up reply as the loaded result. */
object ServiceTypeResponseMapper : Function<Response<MirefenBillServiceTypeLookupCustomerResponse>, ServiceTypeRepository.ServiceTypeResult> {
    override fun apply(t: Response<MirefenBillServiceTypeLookupCustomerResponse>): ServiceTypeRepository.ServiceTypeResult =
        ServiceTypeRepository.ServiceTypeResult.ServiceTypeSuccess(t.body()!!)
}

/** A failed service-type look-up as its result. */
object ServiceTypeErrorMapper : Function<Throwable, ServiceTypeRepository.ServiceTypeResult> {
    override fun apply(t: Throwable): ServiceTypeRepository.ServiceTypeResult =
        ServiceTypeRepository.ServiceTypeResult.ServiceTypeFailure(t)
}

/** A customer's inquiry reply as the bill result. */
object CustomerBillResponseMapper : Function<Response<CustomerResponse>, BillRepository.BillResult> {
    override fun apply(t: Response<CustomerResponse>): BillRepository.BillResult = BillRepository.BillResult.BillSuccess(t.body()!!)
}

/** A failed customer inquiry as the bill result. */
object CustomerBillErrorMapper : Function<Throwable, BillRepository.BillResult> {
    override fun apply(t: Throwable): BillRepository.BillResult = BillRepository.BillResult.BillFailure(t)
}

/** A merchant's inquiry reply, read into the same class, as the bill result. */
val MerchantBillResponseMapper = CustomerBillResponseMapper

/** A failed merchant inquiry as the bill result. */
val MerchantBillErrorMapper = CustomerBillErrorMapper
