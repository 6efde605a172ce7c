package com.a2a.madfooatcom.managebeneficiaries.model

import app.model.header.Header
import e.g.c.w.b
import java.io.Serializable
import n2.a.a.b.g.i

data class EditBeneficiaryPostData(
    @b("a2ARequest")
    var a2ARequest: A2ARequest? = A2ARequest()
) {
    data class A2ARequest(
        @b("body")
        var body: Body? = Body(),
        @b("header")
        var header: Header? = Header()
    ) {
        data class Body(
            @b("Beneficiary")
            var beneficiary: Beneficiary? = Beneficiary(),
            @b("StepNumber")
            var stepNumber: String? = ""
        )

        /**
         * Declared beside Body rather than inside it, so Body.beneficiary refers to this class. It
         * lacks the AccID and ServiceBIC fields of the add request.
         */
        data class Beneficiary(
            @b("ADesc")
            var aDesc: String? = "",
            @b("Alias")
            var alias: String? = "",
            @b("EDesc")
            var eDesc: String? = "",
            @b("ID")
            var id: String? = "",
            @b("Image")
            var image: String? = "",
            @b("MobileNumber")
            var mobileNumber: String? = "",
            @b("Trusted")
            var trusted: Boolean = false,
            @b("SubID")
            var subId: String? = ""
        ) : Serializable {
            // Display text built from the English and Arabic descriptions
            override fun toString(): String {
                // Yields an empty string when eDesc is null, whatever aDesc holds.
                return eDesc?.let { i.a(it, aDesc) } ?: ""
            }
        }
    }
}
