/*
 * Defines the loading, success and failure states of a bill-payment customer lookup, so that
 * observers can match them exhaustively.
 */
package app.net.rx

import app.bill.payment.BillPaymentCustomerResponse

class CustomerRepository {

    sealed class CustomerResult {

        object CustomerLoading : CustomerResult()

        data class CustomerSuccess(val response: BillPaymentCustomerResponse) : CustomerResult()

        data class CustomerFailure(val throwable: Throwable) : CustomerResult()
    }



}
