/*
 * Describes the JSON request for editing a beneficiary, with the same wrapper, header and body
 * layout as the add request. Here Beneficiary is nested directly in A2ARequest beside Body rather
 * than inside it. It carries SubID but has no AccID or ServiceBIC keys, so this request never
 * sends them.
 */
package com.a2a.madfooatcom.managebeneficiaries.model

import app.model.header.Header
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import app.util.ViewUtils

data class EditBeneficiaryPostData(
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
        )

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
            var subId: String? = ""
        ) : Serializable {
            // Display text built from the English and Arabic descriptions
            override fun toString(): String {
                // Returns an empty string whenever eDesc is null, even if aDesc is set.
                return eDesc?.let { ViewUtils.localized(it, aDesc) } ?: ""
            }
        }
    }
}
