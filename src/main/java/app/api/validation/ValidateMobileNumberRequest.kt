/*
 * Gson request that sends one MobileNumber in body.CustProfile with a Header, under lowercase
 * a2ARequest and body keys.
 */
package app.api.validation

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class ValidateMobileNumberRequest (

    @SerializedName("a2ARequest")
    var a2ARequest: A2ARequest = A2ARequest()

){
    /**
     * Unlike the other requests here, it has no footer, so no signature is sent.
     */
    data class A2ARequest (
        @SerializedName("body")
        var body: Body = Body(),

        @SerializedName("header")
        var header: Header = Header()
    ){

        data class Body (
            @SerializedName("CustProfile")
            var custProfile: CustProfile = CustProfile()
        ){
            data class CustProfile(
                @SerializedName("MobileNumber")
                var mobileNumber:String =""
            )
        }
    }
}
