/*
 * Declares the callback through which the filter screen returns its chosen filter values.
 */
package com.a2a.madfooatcom.financialServices.requesthistory.callbackFilter

import java.io.Serializable

interface ResultFilterCallback : Serializable {

    fun onFilterApplied(trxChannel: String?, trxType: String?, dateFrom: String?,dateTo:String?,trxSendMoney : Boolean?)

}
