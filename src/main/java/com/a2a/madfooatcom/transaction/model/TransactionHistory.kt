/*
 * Holds one transaction-history entry as parsed by Gson. Each property is bound to a server JSON
 * key by @SerializedName, and the class is Serializable so it can be passed in a Bundle or Intent.
 */
package com.a2a.madfooatcom.transaction.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON keys must match the server exactly, including "Reciver" and "ReferanceNumber". Because
 * every parameter has a default, a no-arg constructor exists, so keys absent from the JSON keep
 * their defaults. An explicit JSON null is still written by Gson, even into the non-null String
 * fields.
 */
data class TransactionHistory(
    @SerializedName("Amount")
    var amount: String? = "",
    @SerializedName("AmountAr")
    var amountAr: String? = "",
    @SerializedName("BillingNumber")
    var billingNumber: String? = "",
    @SerializedName("Date")
    var date: String? = "",
    @SerializedName("Fees")
    var fees: String? = "",
    @SerializedName("FeesAr")
    var feesAr: String? = "",
    @SerializedName("ID")
    var iD: Int? = 0,
    @SerializedName("Name")
    var name: String? = "",
    @SerializedName("NameAr")
    var nameAr: String? = "",
    @SerializedName("Reciver")
    var reciver: String? = "",
    @SerializedName("ReferanceNumber")
    var referanceNumber: String? = "",
    @SerializedName("Sender")
    var sender: String? = "",
    @SerializedName("Time")
    var time: String? = "",
    @SerializedName("Total")
    var total: String? = "",
    @SerializedName("TotalAr")
    var totalAr: String? = "",
    @SerializedName("TransactionType")
    var transactionType: String? = "",
    @SerializedName("MerchantName")
    var MerchantName: String? = "",
    @SerializedName("Status")
    var status: String = "",
    @SerializedName("StatusAR")
    var statusAr: String = "",
    @SerializedName("CdtrName")
    var cdtrName: String = "",
    @SerializedName("DbtrName")
    var dbtrName: String = "",
    @SerializedName("SrvCode")
    var srvCode: String = "",
    @SerializedName("CdtrBic")
    var cdtrBic: String = "",
    @SerializedName("CtgyPurp")
    var ctgyPurp: String = ""
) : Serializable
