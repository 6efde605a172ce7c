package app.net.rx

import app.bill.payment.MirefenBillServiceTypeLookupCustomerResponse

class ServiceTypeRepository {

    /**
     * Posted by loadServiceTypes: loading, success with the lookup response, or failure.
     */
    sealed class ServiceTypeResult {

        object ServiceTypeLoading : ServiceTypeResult()

        data class Success(val response: MirefenBillServiceTypeLookupCustomerResponse) :
            ServiceTypeResult()

        data class Failure(val throwable: Throwable) : ServiceTypeResult()
    }


}
