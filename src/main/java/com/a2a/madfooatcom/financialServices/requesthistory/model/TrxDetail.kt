/*
 * Gson model of one transaction in the request history, passed around as a Serializable.
 */
package com.a2a.madfooatcom.financialServices.requesthistory.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TrxDetail(
    @SerializedName("Amount")
    var amount: Double? = 0.0,
    @SerializedName("FromAccount")
    var fromAccount: String? = "",
    @SerializedName("PaymentDirection")
    var paymentDirection: String? = "",
    @SerializedName("PaymentPurpose")
    var paymentPurpose: String? = "",
    @SerializedName("PaymentStatus")
    @JvmField var paymentStatus: String? = "",
    @SerializedName("ProviderCode")
    @JvmField var providerCode: String? = "",
    @SerializedName("ReceiverDetails")
    var receiverDetails: String? = "",
    @SerializedName("ReceiverName")
    var receiverName: String? = "",
    @SerializedName("RejectReason")
    var rejectReason: String? = "",
    @SerializedName("SenderDetails")
    var senderDetails: String? = "",
    @SerializedName("SenderName")
    var senderName: String? = "",
    @SerializedName("Status")
    var status: String? = "",
    @SerializedName("ToAccount")
    var toAccount: String? = "",
    @SerializedName("TransactionDate")
    var transactionDate: String? = "",
    @SerializedName("TransactionId")
    var transactionId: String? = "",
    @SerializedName("TransactionType")
    @JvmField var transactionType: String? = ""
) : Serializable
