package app.api.validation

import app.model.header.Header
import e.g.c.w.b

/**
 * Every field has a default, so an empty request can be built and only the mobile number set.
 */
data class ValidateMobileNumberPostData (

    @b("a2ARequest")
    var a2ARequest: A2ARequest = A2ARequest()

){
    data class A2ARequest (
        @b("body")
        var body: Body = Body(),

        @b("header")
        var header: Header = Header()
    ){

        data class Body (
            @b("CustProfile")
            var custProfile: CustProfile = CustProfile()
        ){
            data class CustProfile(
                @b("MobileNumber")
                var mobileNumber:String =""
            )
        }
    }
}
