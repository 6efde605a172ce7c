/*
 * Gson request model for a money request, whose nested data classes mirror the A2ARequest JSON: a
 * Body with authentication, customer profile and transaction parts, a Footer signature and a
 * shared Header type. Every field has a default, so an instance can be created empty and filled in
 * field by field before serialization.
 */
package app.requestmoney.model

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class RequestMoneyPostData(
    @SerializedName("A2ARequest")
    var a2ARequest: A2ARequest = A2ARequest()
    ) {
    data class A2ARequest(
        @SerializedName("Body")
        var body: Body = Body(),
        @SerializedName("Footer")
        var footer: Footer = Footer(),
        @SerializedName("Header")
        var header: Header = Header()) {

        data class Body(
            @SerializedName("Authenticate")
            var authenticate: Authenticate = Authenticate(),
            @SerializedName("CustProfile")
            var custProfile: CustProfile = CustProfile(),
            @SerializedName("Transaction")
            var transaction: Transaction = Transaction()) {

            /**
             * Unlike the other parts, these fields default to null, and Gson's default settings
             * leave null fields out of the JSON rather than sending empty values.
             */
            data class Authenticate(
                    @SerializedName("PIN")
                    var pIN:String?= null,
                    @SerializedName("LWTD")
                    var lWTD:Boolean? =  null,
                    @SerializedName("LWPT")
                    var lWPT:Boolean? = null)

            /**
             * Empty strings and zero are the defaults, so a field that is never set is still sent
             * with that value.
             */
            data class CustProfile(
                    @SerializedName("DbtrAlias")
                    var dbtrAlias: String = "",
                    @SerializedName("DbtrValue")
                    var dbtrValue: String = "",
                    @SerializedName("DdtrAccID")
                    var ddtrAccID: String = "",
                    @SerializedName("ServicerBIC")
                    var servicerBIC:String = "",
                    @SerializedName("SubID")
                    var subID: Int = 0)


            /**
             * Amount is kept as text, so its formatting is whatever the caller puts in.
             */
            data class Transaction(
                    @SerializedName("Amount")
                    var amount: String = "",
                    @SerializedName("TransferPurpose")
                    var transferPurpose:String = "",
                    @SerializedName("FullTTC")
                    var fullTTC:String=""
            )
        }
        data class Footer(
            @SerializedName("Signature")
            var signature: String = "")
    }
}
