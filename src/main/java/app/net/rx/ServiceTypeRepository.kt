/*
 * Defines the states a service-type lookup stream emits: a loading marker first, then either the
 * parsed response or the throwable that ended it.
 */
package app.net.rx

import app.bill.payment.MirefenBillServiceTypeLookupCustomerResponse

class ServiceTypeRepository {

    sealed class ServiceTypeResult {

        object ServiceTypeLoading : ServiceTypeResult()

        data class ServiceTypeSuccess(val response: MirefenBillServiceTypeLookupCustomerResponse) :
            ServiceTypeResult()

        data class ServiceTypeFailure(val throwable: Throwable) : ServiceTypeResult()
    }


}
