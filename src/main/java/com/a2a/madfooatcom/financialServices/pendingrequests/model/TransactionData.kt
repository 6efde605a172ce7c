/*
 * Gson model of one pending transaction, with every field kept as the string the server sends.
 */
package com.a2a.madfooatcom.financialServices.pendingrequests.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Amount and both dates stay strings, so any arithmetic or date handling must parse them first,
 * for example "12.500" into a number. Serializable lets an instance travel in a Bundle, and
 * because every field is a String the whole object serializes. The "" defaults apply only to keys
 * missing from the JSON.
 */
data class TransactionData(
    @SerializedName("Amount")
    var amount: String? = "",
    @SerializedName("BankCode")
    var bankCode: String? = "",
    @SerializedName("BeneficiaryName")
    var beneficiaryName: String? = "",
    @SerializedName("DateTime")
    var dateTime: String? = "",
    @SerializedName("Direction")
    var direction: String? = "",
    @SerializedName("ProviderCode")
    var providerCode: String? = "",
    @SerializedName("ReceiverAccount")
    var receiverAccount: String? = "",
    @SerializedName("ReceiverName")
    var receiverName: String? = "",
    @SerializedName("ReferenceNumber")
    var referenceNumber: String? = "",
    @SerializedName("Sender")
    var sender: String? = "",
    @SerializedName("SenderName")
    var senderName: String? = "",
    @SerializedName("Status")
    var status: String? = "",
    @SerializedName("TransactionDate")
    var transactionDate: String? = "",
    @SerializedName("TransactionId")
    var transactionId: String? = "",
    @SerializedName("TransactionType")
    var transactionType: String? = ""
) : Serializable
