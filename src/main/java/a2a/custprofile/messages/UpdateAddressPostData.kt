/*
 * Models the Gson request for updating a customer's address, using the same body, footer and
 * header envelope with lower-case wrapper keys and the address fields in CustProfile.
 */
package a2a.custprofile.messages

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class UpdateAddressPostData(
        @SerializedName("a2ARequest")
        var a2ARequest: A2ARequest? = A2ARequest()
) {
    data class A2ARequest(
            @SerializedName("body")
            var body: Body? = Body(),
            @SerializedName("footer")
            var footer: Footer? = Footer(),
            @SerializedName("header")
            var header: Header? = Header()
    ) {
        data class Body(
                @SerializedName("CustProfile")
                var custProfile: CustProfile? = CustProfile()
        ) {
            /**
             * BuildingNo and SubID are Int here, so they go out as JSON numbers and are 0 when
             * never set.
             */
            data class CustProfile(
                    @SerializedName("BuildingNo")
                    var buildingNo: Int? = 0,
                    @SerializedName("POBox")
                    var pOBox: String? = "",
                    @SerializedName("Street")
                    var street: String? = "",
                    @SerializedName("SubID")
                    var subID: Int? = 0,
                    @SerializedName("ZipCode")
                    var zipCode: String? = ""
            )
        }

        /**
         * Gson writes a bare Any() as an empty JSON object, so the footer always carries a
         * signature key unless it is set to null.
         */
        data class Footer(
                @SerializedName("signature")
                var signature: Any? = Any()
        )
    }
}
