/*
 * Gson-mapped JSON request holding a list of bills, a customer profile, payment totals and
 * authentication data inside an A2ARequest envelope with Body, Footer and a shared Header. Nested
 * objects default to fresh instances and most strings to empty, so a caller can build the root
 * with no arguments and set only what it needs before serializing.
 */
package app.billing.request

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class BulkPayListMerchantPostData(
    @SerializedName("A2ARequest")
    var a2ARequest: A2ARequest? = A2ARequest()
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
         * Bills reuses the item type from BulkPayListPostData, so changing that class also changes this
         * request's JSON.
         */
        data class Body(
            @SerializedName("Bills")
            var bills: List<BulkPayListPostData.A2ARequest.Body.Bill>? = listOf(),

            @SerializedName("CustProfile")
            var custProfile: CustProfile? = CustProfile(),

            @SerializedName("RequestType")
            var requestType: String? = "",

            @SerializedName("Transaction")
            var transaction: Transaction? = Transaction(),

            @SerializedName("Authenticate")
            var authenticate: Authenticate? = Authenticate()
        ) {
            /**
             * Unlike the other fields these default to null, and Gson omits null fields unless
             * built with serializeNulls, so an unset PIN or flag is left out rather than sent
             * empty.
             */
            data class Authenticate(
                @SerializedName("PIN")
                var pIN: String? = null,

                @SerializedName("LWTD")
                var lWTD: Boolean? = null,

                @SerializedName("LWPT")
                var lWPT: Boolean? = null
            )


            /**
             * With empty-string defaults, unset profile fields are still written as empty values,
             * each under its annotated name, so the mixed casing such as eMail and OPID must stay
             * exactly as written.
             */
            data class CustProfile(
                @SerializedName("Address")
                var address: String? = "",

                @SerializedName("Alias")
                var alias: String? = "",

                @SerializedName("CustID")
                var custID: String? = "",

                @SerializedName("CustInfoFlag")
                var custInfoFlag: String? = "",

                @SerializedName("DateFlag")
                var dateFlag: String? = "",

                @SerializedName("eMail")
                var eMail: String? = "",

                @SerializedName("ID")
                var iD: String? = "",

                @SerializedName("IdType")
                var idType: String? = "",

                @SerializedName("MobNoSender")
                var mobNoSender: String? = "",

                @SerializedName("Name")
                var name: String? = "",

                @SerializedName("Nation")
                var nation: String? = "",

                @SerializedName("Phone")
                var phone: String? = "",

                @SerializedName("OPID")
                var opId: String? = ""
            )

            /**
             * Both totals travel as strings, so their format and decimal places are whatever the
             * caller puts here.
             */
            data class Transaction(
                @SerializedName("TotalAmountPay")
                var totalAmountPay: String? = "",
                @SerializedName("TotalFeesAmount")
                var totalFeesAmount: String? = ""
            )
        }

        /**
         * The empty default means the footer always appears in the output, with an empty Signature
         * until one is set.
         */
        data class Footer(
            @SerializedName("Signature")
            var signature: String? = ""
        )

    }
}
