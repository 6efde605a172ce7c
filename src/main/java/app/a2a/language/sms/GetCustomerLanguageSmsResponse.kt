/*
 * Maps a JSON reply onto nested Kotlin data classes, each key bound by @SerializedName, so a Gson
 * parse fills the tree from the outer response down to the customer's language string. Every
 * constructor parameter has a default, so Kotlin also emits a no-arg constructor; Gson can use it,
 * and keys missing from the JSON then keep those defaults. The language value is read as
 * a2AResponse.body.custProfile.language. Status can arrive in two places: the top-level ErrorMsg
 * and a2AResponse.header.result.
 */
package app.a2a.language.sms

import com.google.gson.annotations.SerializedName

/**
 * Both A2AResponse and ErrorMsg default to fresh objects, so neither is null after construction,
 * and an untouched part is told apart only by its field values.
 */
data class GetCustomerLanguageSmsResponse(

        @SerializedName("A2AResponse")
        var a2AResponse: A2AResponse = A2AResponse(),

        @SerializedName("ErrorMsg")
        var errorMsg: ErrorMsg = ErrorMsg()
) {
        /**
         * Groups Body, Footer and Header; each starts as a fresh instance, so
         * a2AResponse.body.custProfile is reachable without null checks when keys are absent.
         */
        data class A2AResponse(

                @SerializedName("Body")
                var body: A2AResponse.Body = A2AResponse.Body(),

                @SerializedName("Footer")
                var footer: A2AResponse.Footer = A2AResponse.Footer(),

                @SerializedName("Header")
                var header: A2AResponse.Header = A2AResponse.Header()
        ) {

                /**
                 * Holds only CustProfile, so the language sits two levels below Body.
                 */
                data class Body(

                        @SerializedName("CustProfile")
                        var custProfile: CustProfile = CustProfile()
                ) {

                        /**
                         * Language is kept as a raw String, with no check that it names a known
                         * language.
                         */
                        data class CustProfile(
                                @SerializedName("Language")
                                var language: String = ""
                        )
                }

                /**
                 * Signature is stored as received; nothing in these classes checks it.
                 */
                data class Footer(
                        @SerializedName("Signature")
                        var signature: String = ""
                )

                /**
                 * Declared here rather than reusing app.model.header.Header, which the request
                 * sends.
                 */
                data class Header(

                        @SerializedName("GuidID")
                        var guidID: String = "",

                        @SerializedName("ReferanceNumber")
                        var referanceNumber: Any? = Any(),

                        @SerializedName("Result")
                        var result: A2AResponse.Header.Result = A2AResponse.Header.Result(),

                        @SerializedName("SessionID")
                        var sessionID: Any? = Any(),

                        @SerializedName("SrvID")
                        var srvID: Int = 0,

                        @SerializedName("TimeStamp")
                        var timeStamp: String = ""
                ){

                        /**
                         * Same three fields as ErrorMsg; errorCode defaults to 0, so an unset code
                         * reads the same as a supplied 0.
                         */
                        data class Result(

                                @SerializedName("ADesc")
                                var aDesc: String = "",

                                @SerializedName("EDesc")
                                var eDesc: String = "",

                                @SerializedName("ErrorCode")
                                var errorCode: Int = 0
                        )
                }
        }

        /**
         * Sits beside A2AResponse rather than inside it, so a caller checking for failure must
         * read both this and header.result.
         */
        data class ErrorMsg(

                @SerializedName("ADesc")
                var aDesc: String = "",

                @SerializedName("EDesc")
                var eDesc: String = "",

                @SerializedName("ErrorCode")
                var errorCode: Int = 0
        )
}
