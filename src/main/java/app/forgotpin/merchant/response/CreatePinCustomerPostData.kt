/*
 * Models a JSON request for Gson: an outer object wraps an envelope whose body carries a customer
 * profile of mobile number, PIN and SubID, plus a shared Header and a footer signature. Each
 * property is nullable but defaults to a fresh instance or an empty string, so a no-argument
 * construction yields a full tree to fill in.
 */
package app.forgotpin.merchant.response

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class CreatePinCustomerPostData(

        @SerializedName("a2ARequest")
        var request: A2ARequest? = A2ARequest()
) {


    data class A2ARequest(
            @SerializedName("body")
                   var body: Body? = Body(),
            @SerializedName("footer")
            var footer: Footer? = Footer(),
            @SerializedName("header")
                   var header: Header? =  Header()
    )

    {
        data class Footer(
                @SerializedName("signature")
                var signature: Any? = Any()
        )

        data class Body(
                @SerializedName("CustProfile")
                var data: CustProfile? = CustProfile()
        )
        {
            data class CustProfile(
                    @SerializedName("MobileNumber")
                    var mobileNumber: String? = "",
                    @SerializedName("PIN")
                    var pin: String? = "",
                    @SerializedName("SubID")
                    var subId: String? = ""
            )
        }
    }
}
