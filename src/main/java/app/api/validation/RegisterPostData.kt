/*
 * Builds a registration request: Body pairs a RegisterCustProfile with a StepNumber string, and
 * Header and Footer wrap it under A2ARequest.
 */
package app.api.validation

import app.model.header.Header
import com.a2a.madfooatcom.registration.model.RegisterCustProfile
import com.google.gson.annotations.SerializedName

data class RegisterPostData(
    @SerializedName("A2ARequest")
    var request: A2ARequest? = A2ARequest()
) {
    data class A2ARequest(
        @SerializedName("Body")
        var body: Body? = Body(),
        @SerializedName("Footer")
        var footer: Footer? = Footer(),
        @SerializedName("Header")
        var header: Header? = Header()
    ) {
        /**
         * StepNumber is text, so the caller sends e.g. "2" rather than 2; left unset it goes out
         * as "".
         */
        data class Body(
            @SerializedName("CustProfile")
            var custProfile: RegisterCustProfile? = RegisterCustProfile(),
            @SerializedName("StepNumber")
            var stepNumber: String? = ""
        )

        data class Footer(
            @SerializedName("Signature")
            var signature: Any? = Any()
        )
    }
}
