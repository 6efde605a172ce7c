/*
 * Gson-mapped model of a bill inquiry response, with a success flag, a data payload and an error
 * object. Each property is a nullable var with a default, so a no-argument construction yields a
 * filled instance. All nested classes implement Serializable, matching the outer class. The
 * SerializedName keys must match the JSON exactly, including the mixed-case "erroR_CODE" and
 * "erroR_DESC".
 */
package com.a2a.madfooatcom.mirefenServices.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BillInqueryCustomerBody(
    @SerializedName("data")
    var `data`: Data?=Data(),
    @SerializedName("error")
    var error: Error?=Error(),
    @SerializedName("success")
    var success: Boolean?=false
):Serializable {
    /**
     * The payload carries its own error code and description, separate from the outer Error
     * object.
     */
    data class Data(
        @SerializedName("amount")
        var amount: Double?=0.0,
        @SerializedName("billingNo")
        var billingNo: Any?=Any(),
        @SerializedName("denominations")
        var denominations: Denominations?=Denominations(),
        @SerializedName("erroR_CODE")
        var erroRCODE: Int?=0,
        @SerializedName("erroR_DESC")
        var erroRDESC: String?="",
        @SerializedName("extra")
        var extra: Any?=Any(),
        @SerializedName("issueDate")
        var issueDate: String?="",
        @SerializedName("renewal")
        var renewal: Any?=Any(),
        @SerializedName("requestDateTime")
        var requestDateTime: String?="",
        @SerializedName("serviceActions")
        var serviceActions: List<String>?= emptyList(),
        @SerializedName("serviceType")
        var serviceType: Int?=0,
        @SerializedName("validationCode")
        var validationCode: String?="",
        @SerializedName("walletID")
        var walletID: String?=""
    ):Serializable {
        data class Denominations(
            @SerializedName("cap")
            var cap: Any?=Any(),
            @SerializedName("prepaid")
            var prepaid: List<Prepaid>?= emptyList()
        ):Serializable {
            /**
             * Denominations' generated toString embeds this list, so two options priced 5.0 and
             * 10.0 appear as prepaid=[5.0, 10.0].
             */
            data class Prepaid(
                @SerializedName("price")
                var price: Double?=0.0,
                @SerializedName("priceTaxable")
                var priceTaxable: String?=""
            ): Serializable {
                // Only the price is rendered, or an empty string when it is missing.
                override fun toString(): String {
                    return price?.toString() ?: ""
                }
            }
        }

        /**
         * Lists the same fields in declaration order, so a field added to Data must also be added
         * here to appear in its text.
         */
        override fun toString(): String {
            return "Data(amount=$amount, billingNo=$billingNo, denominations=$denominations, erroRCODE=$erroRCODE, erroRDESC=$erroRDESC, extra=$extra, issueDate=$issueDate, renewal=$renewal, requestDateTime=$requestDateTime, serviceActions=$serviceActions, serviceType=$serviceType, validationCode=$validationCode, walletID=$walletID)"
        }

    }

    /**
     * Defaults to code 0 and an empty message when the response has no error block.
     */
    data class Error(
        @SerializedName("code")
        var code: Int?=0,
        @SerializedName("message")
        var message: String?=""
    ):Serializable
}
