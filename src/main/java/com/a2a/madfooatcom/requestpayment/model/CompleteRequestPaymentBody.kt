/*
 * Holds one payment request's details, amounts as nullable Doubles and the rest as strings; Gson
 * maps fields to the keys in SerializedName, and Serializable lets it travel as a navigation
 * argument.
 */
package com.a2a.madfooatcom.requestpayment.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CompleteRequestPaymentBody(

    @SerializedName("Amount")
    var amount: Double? = 0.0,

    @SerializedName("Date")
    var date: String? = "",

    @SerializedName("Fees")
    var fees: Double? = 0.0,

    @SerializedName("MobileNumber")
    var mobileNumber: String? = "",

    @SerializedName("ReferanceNumber")
    var referanceNumber: String? = "",

    @SerializedName("Time")
    var time: String? = "",

    @SerializedName("TotalAmount")
    var totalAmount: Double? = 0.0
):Serializable
