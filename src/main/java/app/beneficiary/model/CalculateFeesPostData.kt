/*
 * Defines the JSON request sent to calculate fees, with a Body, Footer and Header nested under one
 * A2ARequest key. Gson maps each Kotlin property to the PascalCase key in its @SerializedName
 * annotation.
 */
package app.beneficiary.model

import app.model.header.Header
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so a request can be built with no arguments and filled in later
 * through the var properties.
 */
data class CalculateFeesPostData(
    @SerializedName("A2ARequest")
    var a2ARequest: A2ARequest = A2ARequest()
) {
    data class A2ARequest(
        @SerializedName("Body")
        var body: Body = Body(),
        @SerializedName("Footer")
        var footer: Footer = Footer(),
        @SerializedName("Header")
        var header: Header = Header()
    ) {
        data class Body(
            @SerializedName("CustProfile")
            var custProfile: CustProfile = CustProfile(),
            @SerializedName("Transaction")
            var transaction: Transaction = Transaction(),
            @SerializedName("ServiceName")
            var serviceName: String = ""
        ) {
            /**
             * Each field defaults to an empty string or zero, so a blank profile still serializes
             * every key rather than leaving any out.
             */
            data class CustProfile(
                @SerializedName("CdtrAccID")
                var cdtrAccID: String = "",
                @SerializedName("CdtrAlias")
                var cdtrAlias: String = "",
                @SerializedName("CdtrValue")
                var cdtrValue: String = "",
                @SerializedName("SenderID")
                var senderID: Int = 0,
                @SerializedName("ServiceBIC")
                var serviceBIC: String = ""
            )

            /**
             * Amount is held as a String, so any number formatting must be done before it is
             * assigned here.
             */
            data class Transaction(
                @SerializedName("Amount")
                var amount: String = ""
            )
        }

        data class Footer(
            @SerializedName("Signature")
            var signature: String = ""
        )
    }
}
