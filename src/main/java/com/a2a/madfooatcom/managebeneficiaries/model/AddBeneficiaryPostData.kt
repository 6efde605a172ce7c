package com.a2a.madfooatcom.managebeneficiaries.model

import app.model.header.Header
import e.g.c.w.b
import java.io.Serializable
import n2.a.a.b.g.i

/**
 * Every level defaults to a fresh instance, so a request built with defaults already holds a
 * header, a body and a beneficiary to fill in.
 */
data class AddBeneficiaryPostData(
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
        ) {
            /**
             * Unlike the edit request, this beneficiary also carries AccID and ServiceBIC.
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
                var subId: String? = "",
                @b("AccID")
                var accId: String? = "",
                @b("ServiceBIC")
                var serviceBic: String? = ""
            ) : Serializable {
                // Display text built from the English and Arabic descriptions
                override fun toString(): String {
                    // When eDesc is null the text is empty, even if aDesc is set.
                    return eDesc?.let { i.a(it, aDesc) } ?: ""
                }
            }
        }
    }
}
