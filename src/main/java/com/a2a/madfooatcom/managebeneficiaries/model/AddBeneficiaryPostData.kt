/*
 * Describes the JSON request for adding a beneficiary: an outer wrapper holds an A2ARequest, which
 * pairs a header with a body carrying the beneficiary and a step number. Gson maps each property
 * by its SerializedName key. Every property defaults to a fresh instance or an empty string, so a
 * caller can fill only the fields it needs.
 */
package com.a2a.madfooatcom.managebeneficiaries.model

import app.model.header.Header
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import app.util.ViewUtils

data class AddBeneficiaryPostData(
    @SerializedName("a2ARequest")
    var a2ARequest: A2ARequest? = A2ARequest()
) {
    data class A2ARequest(
        @SerializedName("body")
        var body: Body? = Body(),
        @SerializedName("header")
        var header: Header? = Header()
    ) {
        data class Body(
            @SerializedName("Beneficiary")
            var beneficiary: Beneficiary? = Beneficiary(),
            @SerializedName("StepNumber")
            var stepNumber: String? = ""
        ) {
            /**
             * Carries the same JSON keys as the Beneficiary model plus SubID, and is Serializable
             * so it can be passed through Java serialization.
             */
            data class Beneficiary(
                @SerializedName("ADesc")
                var aDesc: String? = "",
                @SerializedName("Alias")
                var alias: String? = "",
                @SerializedName("EDesc")
                var eDesc: String? = "",
                @SerializedName("ID")
                var id: String? = "",
                @SerializedName("Image")
                var image: String? = "",
                @SerializedName("MobileNumber")
                var mobileNumber: String? = "",
                @SerializedName("Trusted")
                var trusted: Boolean = false,
                @SerializedName("SubID")
                var subId: String? = "",
                @SerializedName("AccID")
                var accId: String? = "",
                @SerializedName("ServiceBIC")
                var serviceBic: String? = ""
            ) : Serializable {
                // Display text built from the English and Arabic descriptions
                override fun toString(): String {
                    // If eDesc is null the result is an empty string and aDesc is never consulted;
                    // otherwise both go to ViewUtils.localized.
                    return eDesc?.let { ViewUtils.localized(it, aDesc) } ?: ""
                }
            }
        }
    }
}
